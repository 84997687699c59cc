/*
 * Fills a given scene with a centered game-complete panel and an OK button. Releasing that button
 * while still over it refreshes scenario selection and returns the engine to the
 * scenario-selection scene.
 */
package com.zaldaren.PandasBattleBaseball.Scenes;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class GameCompleteScene {
	public GameCompleteScene(Scene gameCompleteScene) {
		
		
		gameCompleteScene.setBackgroundEnabled(false);
		// Binding sends later move and up events to the button that got the down event, even after
		// the finger leaves it, so isTouch can be cleared.
		gameCompleteScene.setTouchAreaBindingEnabled(true);
		
		// Centered on 800x480: a 600x300 image lands at x 100, y 90.
		Sprite gameCompleteBack = new Sprite(400 - PandasBattleBaseball.texturesManager.getGameCompleteBack().getWidth()/2, 240 - PandasBattleBaseball.texturesManager.getGameCompleteBack().getHeight()/2,
				PandasBattleBaseball.texturesManager.getGameCompleteBack());
		TiledSprite okBtn = new TiledSprite(400 - PandasBattleBaseball.texturesManager.getGameCompleteOkBtn().getTileWidth()/2, 410,
				PandasBattleBaseball.texturesManager.getGameCompleteOkBtn()) {
			
			// Tracks whether the finger is still on the button; each move rechecks with contains,
			// so releasing after dragging off does nothing.
			boolean isTouch = false;
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN :
					setCurrentTileIndex(1);
					isTouch = true;
					break; 
				case TouchEvent.ACTION_UP :
					if (isTouch) {
						setCurrentTileIndex(0);
						// checkOpenedScenario is called on the scenario-selection object before
						// its scene is set on the engine.
						PandasBattleBaseball.scenesManager.getCurrentSelectScenarioScene().checkOpenedScenario();
						PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getSelectScenarioScene());
					}
					break;
				case TouchEvent.ACTION_MOVE : 
					setCurrentTileIndex(0);
					isTouch = contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
					break;
				default : 
					return false;
				}
				return true;
			}
		};
		gameCompleteScene.attachChild(gameCompleteBack);
		gameCompleteScene.attachChild(okBtn);
		
		
		gameCompleteScene.registerTouchArea(okBtn);
		
	}
}
