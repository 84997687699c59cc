/*
 * Builds the rating prompt's sprites once onto a scene with no background: a panel centred on
 * (400, 240) and two buttons 20 px in from its lower corners. Both buttons show tile 1 while
 * pressed and tile 0 on release, then close the prompt through a posted runnable.
 */
package com.zaldaren.PandasBattleBaseball.Scenes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The rating prompt GameScene opens over a level as a modal child. Rate opens the game's market
 * page and is never asked again; Cancel only closes the prompt.
 */
public class RateScene {

	public RateScene(final Scene rateScene, final Activity activity) {
		// No background, so the level stays visible behind the prompt.
		rateScene.setBackgroundEnabled(false);
		// Half-size offsets centre the panel on (400, 240); for example, a panel 300 px wide
		// starts at x = 250.
		Sprite rateBack = new Sprite(400 - PandasBattleBaseball.texturesManager.getRateBackRgn().getWidth() / 2,
				240 - PandasBattleBaseball.texturesManager.getRateBackRgn().getHeight() / 2,
				PandasBattleBaseball.texturesManager.getRateBackRgn());
		// Both buttons share this top edge, which puts their bottoms 20 px above the panel's
		// bottom. For example, a panel at y = 100 with height 280 and a tile height of 60 gives
		// 100 + 280 - 60 - 20 = 300.
		float buttonsY = rateBack.getY() + rateBack.getHeight() - PandasBattleBaseball.texturesManager.getRateSubmitBtn().getTileHeight() - 20;

		TiledSprite rateButton = new TiledSprite(rateBack.getX() + 20, buttonsY, PandasBattleBaseball.texturesManager.getRateSubmitBtn()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setCurrentTileIndex(1);
					return true;
				case TouchEvent.ACTION_UP:
					setCurrentTileIndex(0);
					Intent marketIntent;
					// One build flag selects a dedicated rate action carrying the product extra;
					// every other build views the rate URL with ACTION_VIEW.
					if (PBBConstants.FOR_NOOK) {
						marketIntent = new Intent(PBBConstants.NOOK_RATE_URL);
						marketIntent.putExtra("product_details_ean", PBBConstants.NOOK_APP_EAN);
					} else {
						marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(PBBConstants.MARKET_RATE_URL));
					}
					activity.startActivity(marketIntent);
					// commit stores the flag synchronously, before the prompt is closed.
					activity.getSharedPreferences("Pbb_prefs", Context.MODE_PRIVATE).edit().putBoolean("rated", true).commit();
					close(rateScene);
					return true;
				}
				// Other actions, such as a move, go unhandled and leave the tile as it is.
				return false;
			}
		};
		TiledSprite cancelButton = new TiledSprite(rateBack.getX() + rateBack.getWidth() - PandasBattleBaseball.texturesManager.getRateCancelBtn().getTileWidth() - 20,
				buttonsY, PandasBattleBaseball.texturesManager.getRateCancelBtn()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setCurrentTileIndex(1);
					return true;
				case TouchEvent.ACTION_UP:
					setCurrentTileIndex(0);
					close(rateScene);
					return true;
				}
				return false;
			}
		};
		rateScene.attachChild(rateBack);
		rateScene.attachChild(rateButton);
		rateScene.attachChild(cancelButton);
		// Only the two buttons take touches; the panel is drawn but never registered.
		rateScene.registerTouchArea(rateButton);
		rateScene.registerTouchArea(cancelButton);
	}

	/**
	 * The prompt is taken off the level on the next update, outside the touch dispatch.
	 */
	private static void close(Scene rateScene) {
		// Clearing GameScene's child scene removes the prompt, because this scene is that child.
		rateScene.postRunnable(new Runnable() {
			@Override
			public void run() {
				PandasBattleBaseball.scenesManager.getGameScene().clearChildScene();
			}
		});
	}
}
