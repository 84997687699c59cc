/*
 * Tests the rating prompt on level 3 with the market package installed. Before each test, setup
 * installs that package in Robolectric's package manager and stores preferences that open level 3
 * and skip the help pages. prompted plays the level, waits 5 s and reports whether the rating
 * scene is the game scene's child. Rate must open the market page, store "rated" and keep the
 * prompt away after a restart. Cancel must leave "rated" unset and let the ninjas walk on.
 */
package com.zaldaren.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.zaldaren.PandasBattleBaseball.Enemies.EnemySpawnManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rating prompt on level 3 with the market app installed (touch areas: rate, cancel). */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
	/**
	 * The game's stored preferences, kept so the tests can read "rated" after the taps.
	 */
	private SharedPreferences preferences;

	@Before
	public void installTheMarketAndOpenLevelThree() {
		final PackageInfo market = new PackageInfo();
		market.packageName = PBBConstants.GOOGLE_PLAY_URL;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
		preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Pbb_prefs", Context.MODE_PRIVATE);
		// commit writes synchronously, so the values are in place before Player.start. The stored
		// values open level 3 and leave the help pages out, so the rate scene is the first child
		// the level can show.
		preferences.edit().putBoolean("level1-3", true).putBoolean("isNeedToShowHelpScene", false).commit();
	}

	private static boolean prompted(final Player player) {
		player.play(1, 3);
		// Five seconds of clock give the level time to show the prompt.
		player.idle(5);
		return PandasBattleBaseball.scenesManager.getGameScene().getChildScene() == PandasBattleBaseball.scenesManager.getRateScene();
	}

	@Test
	public void rateOpensTheMarketPageAndThePromptNeverReturns() {
		Player player = Player.start();
		assertTrue(prompted(player));
		player.tapArea(PandasBattleBaseball.scenesManager.getRateScene(), 0);
		// The activity the rate button started must carry MARKET_RATE_URL as its data.
		final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PBBConstants.MARKET_RATE_URL, intent.getDataString());
		assertTrue(preferences.getBoolean("rated", false));
		assertNull(PandasBattleBaseball.scenesManager.getGameScene().getChildScene());

		// After a restart, the stored "rated" flag must keep the prompt from showing again.
		player.controller.pause().stop().destroy();
		player = Player.start();
		assertFalse(prompted(player));
	}

	@Test
	public void cancelLetsTheLevelGoOn() {
		final Player player = Player.start();
		assertTrue(prompted(player));
		player.tapArea(PandasBattleBaseball.scenesManager.getRateScene(), 1);
		assertNull(PandasBattleBaseball.scenesManager.getGameScene().getChildScene());
		assertFalse(preferences.getBoolean("rated", false));
		// The last spawned ninja's x must change within 0.5 s, which shows the level runs on after
		// cancel.
		final float x = EnemySpawnManager.enemysList.get(EnemySpawnManager.enemysList.size() - 1).getX();
		player.idle(0.5);
		assertTrue(EnemySpawnManager.enemysList.get(EnemySpawnManager.enemysList.size() - 1).getX() != x);
	}
}
