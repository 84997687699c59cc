/*
 * Tests scenario selection (six scenarios and back) and level selection (25 lanterns and back).
 * Locks are read from the visibility of sprites in the scenario scene. Stored preferences must
 * open scenario 2 and level 2, and locked entries must leave the screen unchanged. Level 1 must
 * reach its game scene through the loading scene. The last test builds every level of scenarios 1
 * and 2 straight from GameState, bypassing the menus.
 */
package com.zaldaren.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import com.zaldaren.PandasBattleBaseball.Enemies.Ranged.RangedEnemy;
import com.zaldaren.PandasBattleBaseball.Obstacles.Obstacle;
import com.zaldaren.PandasBattleBaseball.Scenes.GameScene;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scenario selection (touch areas: six scenarios, back) and level selection (25 lanterns, back). */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

	private static boolean isLocked(final int scenario) {
		// Scenario n's lock is child 4 + 2n of the scene's last child: scenario 0 maps to child 4
		// and scenario 5 to child 14. A visible lock means locked.
		final Sprite lock = (Sprite) PandasBattleBaseball.scenesManager.getSelectScenarioScene().getLastChild().getChild(4 + 2 * scenario);
		return lock.isVisible();
	}

	@Test
	public void playShowsScenarioOneOpenAndTheOthersLocked() throws Exception {
		final Player player = Player.start();
		player.tapArea(0);
		assertEquals("selectScenarioScene", Player.screen());
		assertFalse(isLocked(0));
		for (int scenario = 1; scenario < 6; scenario++) {
			assertTrue(isLocked(scenario));
		}
		// Tapping locked scenario 2 (area 1) keeps the screen, and area 6, after the six
		// scenarios, goes back.
		player.tapArea(1);
		assertEquals("selectScenarioScene", Player.screen());
		player.tapArea(6);
		assertEquals("mainMenuScene", Player.screen());
	}

	@Test
	public void storedProgressOpensScenarioTwoAndLevelTwo() throws Exception {
		// commit stores the progress synchronously, before start reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("Pbb_prefs", Context.MODE_PRIVATE).edit()
				.putBoolean("isScenarioTwoOpened", true).putBoolean("level1-2", true).commit();
		final Player player = Player.start();
		player.tapArea(0);
		assertFalse(isLocked(1));
		assertTrue(isLocked(2));
		player.tapArea(1);
		assertEquals("selectLevelScene", Player.screen());
		assertEquals(2, GameState.currentScenarioIndex);
		// Area 25, after the 25 lanterns, is back. Area 0 then opens scenario 1 and sets the index
		// to 1.
		player.tapArea(25);
		player.tapArea(0);
		assertEquals(1, GameState.currentScenarioIndex);

		// Level 3 is locked: the screen stays as it was.
		player.tapArea(2);
		assertEquals("selectLevelScene", Player.screen());
		// Level 2 (area 1) is open, so it sets the level index to 2 and shows the game scene.
		player.tapArea(1);
		assertEquals(2, GameState.currentLevelIndex);
		assertEquals("gameScene", Player.screen());
	}

	@Test
	public void levelOneLeadsThroughTheLoadingScreenToItsLevel() throws Exception {
		final Player player = Player.start();
		player.tapArea(0);
		player.tapArea(0);
		// A raw touch at (176, 88) with no clock after it, so the loading scene is seen before 0.5
		// s of clock replaces it.
		player.touch(MotionEvent.ACTION_DOWN, 176, 88);
		player.touch(MotionEvent.ACTION_UP, 176, 88);
		assertEquals("loadingLevelScene", Player.screen());
		player.idle(0.5);
		assertEquals("gameScene", Player.screen());
		assertSame(PandasBattleBaseball.scenesManager.getGameScene(), PandasBattleBaseball.pEngine.getScene());
		// Level 1 must hold at least three obstacles and exactly one ranged enemy.
		assertTrue(Player.count(Obstacle.class) >= 3);
		assertEquals(1, Player.count(RangedEnemy.class));
	}

	@Test
	public void everyLevelFileBuildsItsLevel() throws Exception {
		final Player player = Player.start();
		// Builds all 50 levels, 2 scenarios of 25 each. For each one it sets the GameState
		// indexes, constructs a new GameScene and changes to it. The assertion message, for
		// example "2-17", names the level that failed, and every level needs at least one obstacle
		// and one ranged enemy.
		for (int scenario = 1; scenario <= 2; scenario++) {
			for (int level = 1; level <= 25; level++) {
				GameState.currentScenarioIndex = scenario;
				GameState.currentLevelIndex = level;
				PandasBattleBaseball.scenesManager.setGameScene(new GameScene(player.activity()));
				PandasBattleBaseball.scenesManager.changeGame(PandasBattleBaseball.scenesManager.getGameScene());
				player.idle(0.1);
				assertTrue(scenario + "-" + level, Player.count(Obstacle.class) > 0 && Player.count(RangedEnemy.class) > 0);
			}
		}
	}
}
