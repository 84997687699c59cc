/*
 * Checks how ads behave once the game is built with ads switched on. Each test's setup turns the
 * static ad flag on before any game starts, and its teardown puts the build flags back, because
 * those statics outlive a single test. Most tests win level 1-1 with seed 1 and then tap numbered
 * touch areas of the end scene. The paid case puts its own billing service into Billing's private
 * field by reflection, so a purchase is granted the moment it is requested.
 */
package com.zaldaren.PandasBattleBaseball.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Player;
import com.zaldaren.PandasBattleBaseball.Scenes.AdvManager;

import java.lang.reflect.Field;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Ads in a build with WITH_ADV on: the popup after "next level" and the remove-ads button of the
 * end screen (touch areas: restart, next level, exit, leaderboard, remove ads).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/** The market granting the purchase: test code only, the stand-in itself always answers unpaid. */
	private static class PaidBillingService extends BillingService {
		@Override
		public boolean requestPurchase() {
			// The response is delivered synchronously inside requestPurchase, so the paid result
			// has already been applied when the tap that asked for it returns.
			ResponseHandler.purchaseResponse(Consts.PurchaseState.PURCHASED, "remove_ads", System.currentTimeMillis());
			return true;
		}
	}

	@Before
	public void adsBuild() {
		// This has to be set before Player.start, since the flag is read while the game builds its
		// views. The stored help flag skips the help pages, so the level starts straight away.
		PBBConstants.WITH_ADV = true;
		Player.prefs().edit().putBoolean("isNeedToShowHelpScene", false).commit();
	}

	@After
	public void googlePlayBuild() {
		// All three flags are static, so they are reset here; otherwise the Amazon test's store
		// choice would carry into later tests.
		PBBConstants.WITH_ADV = false;
		PBBConstants.FOR_GOOGLE_PLAY = true;
		PBBConstants.FOR_AMAZON_APP_WORLD = false;
	}

	private static Scene end() {
		return PandasBattleBaseball.scenesManager.getFinalScene();
	}

	/**
	 * Seed 1 makes the level play the same way every run, and after the win the end scene is the
	 * game scene's child.
	 */
	private static Player wonLevel() {
		final Player player = Player.start(1);
		player.play(1, 1);
		player.win();
		return player;
	}

	@Test
	public void thePopupComesAfterNextLevelAndSkipHidesTheBanner() {
		final Player player = wonLevel();
		// Area 1 is next level; the 1.5 s idle gives the popup time to appear.
		player.tapArea(end(), 1);
		player.idle(1.5);
		assertSame(PandasBattleBaseball.scenesManager.getAdvPopupScene(), PandasBattleBaseball.scenesManager.getGameScene().getChildScene());
		assertEquals(View.VISIBLE, PandasBattleBaseball.getAdvLayout().getVisibility());
		// While the popup is shown, the banner layout is centred. Skipping returns it to bottom
		// alignment, which the last assertion checks.
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) PandasBattleBaseball.getAdvLayout().getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT]);

		player.tapArea(PandasBattleBaseball.scenesManager.getAdvPopupScene(), 0);
		assertNull(PandasBattleBaseball.scenesManager.getGameScene().getChildScene());
		assertEquals(View.GONE, PandasBattleBaseball.getAdvLayout().getVisibility());
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) PandasBattleBaseball.getAdvLayout().getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}

	@Test
	public void removeAdsUnpaidLeavesTheAdsOn() {
		final Player player = wonLevel();
		player.tapArea(end(), 4);
		// The default is true, so this also passes if the flag was never written; the layout and
		// button checks are what show the ads stayed on.
		assertTrue(Player.prefs().getBoolean("giveMeAdvPlz", true));
		assertTrue(AdvManager.getAdvState());
		assertTrue(PandasBattleBaseball.advRemBtn.hasParent());
		// A restore ran at the start and succeeded.
		assertTrue(Player.prefs().getBoolean("restoreTransactionSuccessfully", false));
	}

	@Test
	public void removeAdsPaidTurnsThemOffForGood() throws Exception {
		final Player player = wonLevel();
		// The private billing service is replaced on the game's own Billing instance, so the end
		// scene's button goes through the paid path.
		final Field service = Billing.class.getDeclaredField("mBillingService");
		service.setAccessible(true);
		final PaidBillingService paid = new PaidBillingService();
		paid.setContext(player.activity());
		service.set(PandasBattleBaseball.billing, paid);
		player.tapArea(end(), 4);
		// Because the default is true, reading false proves the flag was actually written as
		// false.
		assertFalse(Player.prefs().getBoolean("giveMeAdvPlz", true));
		assertFalse(AdvManager.getAdvState());
		assertEquals(View.GONE, PandasBattleBaseball.getAdvLayout().getVisibility());
		assertFalse(PandasBattleBaseball.advRemBtn.hasParent());

		// The activity is fully destroyed and a new one is started. A banner that is still hidden
		// shows the choice is read back from preferences.
		player.controller.pause().stop().destroy();
		Player.start();
		assertEquals(View.GONE, PandasBattleBaseball.getAdvLayout().getVisibility());
	}

	@Test
	public void anAmazonBuildAsksTheAmazonStore() {
		PBBConstants.FOR_GOOGLE_PLAY = false;
		PBBConstants.FOR_AMAZON_APP_WORLD = true;
		final Player player = wonLevel();
		// requestedSkus persists across tests, so the test counts it first and checks only the
		// entry this tap adds.
		final int asked = PurchasingManager.requestedSkus.size();
		player.tapArea(end(), 4);
		assertEquals(asked + 1, PurchasingManager.requestedSkus.size());
		assertEquals("remove_ads", PurchasingManager.requestedSkus.get(asked));
		assertTrue(AdvManager.getAdvState());
	}

	@Test
	public void aTapOnTheBannerIsSeenOnlyFromItsPress() {
		final Player player = Player.start();
		PandasBattleBaseball.isTouchUp = false;
		final long now = SystemClock.uptimeMillis();
		// An up event with no press before it must leave the flag false; only a down followed by
		// an up sets it.
		PandasBattleBaseball.getAdvLayout().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		assertFalse(PandasBattleBaseball.isTouchUp);
		PandasBattleBaseball.getAdvLayout().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		PandasBattleBaseball.getAdvLayout().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		assertTrue(PandasBattleBaseball.isTouchUp);
	}
}
