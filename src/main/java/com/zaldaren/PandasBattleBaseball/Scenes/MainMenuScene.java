/*
 * Fills a caller-supplied Scene with the main menu: a full-screen background sprite and five
 * touchable buttons. Four buttons go to the level-scenario picker, the about screen, the options
 * screen or the OpenFeint dashboard, and the last one quits. Textures, the engine, the scene
 * manager and the music manager are all read from static fields on PandasBattleBaseball, so those
 * must be set before this constructor runs. Scene switches are handed to postRunnable, so they
 * happen on the scene's next update rather than inside the touch callback.
 */
package com.zaldaren.PandasBattleBaseball.Scenes;

import android.app.Activity;
import android.view.View;

import com.openfeint.api.ui.Dashboard;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class MainMenuScene {

	public MainMenuScene(final Scene mainMenuScene, final Activity mActivity) {
		Sprite mainMenuBackground = new Sprite(
				0, 0, 
				PandasBattleBaseball.texturesManager.getMainMenuBackground());	
		
		// The OpenFeint button takes DOWN and MOVE without acting, so the gesture stays with it
		// until UP opens the dashboard.
		Sprite openFeint = new Sprite(
				664, 
				159.84f, 
				PandasBattleBaseball.texturesManager.getOpenFeintBtn()) {
		
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				switch(pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					return true;
				case TouchEvent.ACTION_MOVE:
					return true;
				case TouchEvent.ACTION_UP:
					Dashboard.open();
					return true;
				}
				// Other actions, such as a cancelled gesture, are left unhandled.
				return false;
			}				
		};
		
		// Each tiled button is built on its own deepCopy of the shared region, so this button's
		// tile index is tracked apart from any other sprite using the same texture.
		final TiledSprite selectScenarioButtonSprite = new TiledSprite(
				272,
				268.8f,
				PandasBattleBaseball.texturesManager.getPlayButton().deepCopy()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				switch(pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// Tile 1 is the pressed frame and tile 0 the resting one, so a drag (MOVE)
					// turns the highlight off again.
					this.setCurrentTileIndex(1);
					return true;
				case TouchEvent.ACTION_MOVE:
					this.setCurrentTileIndex(0);
					return true;
				case TouchEvent.ACTION_UP:
					this.setCurrentTileIndex(0);
					mainMenuScene.postRunnable(new Runnable() {

						@Override
						public void run() {
							// The scenario scene refreshes which scenarios are open before it is
							// shown, so it reflects progress made since it was last visited.
							PandasBattleBaseball.scenesManager.getCurrentSelectScenarioScene().checkOpenedScenario();
							PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getSelectScenarioScene());							
						}
					});
					return true;
				}
				return false;
			}
		};
		
		TiledSprite aboutButtonSprite = new TiledSprite(
				10,
				480 - PandasBattleBaseball.texturesManager.getAboutButton().getTileHeight() - 10,
				PandasBattleBaseball.texturesManager.getAboutButton().deepCopy()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				switch(pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setCurrentTileIndex(1);
					return true;
				case TouchEvent.ACTION_MOVE:
					this.setCurrentTileIndex(0);
					return true;
				case TouchEvent.ACTION_UP:
					// These Android views are made visible straight from the touch handler, while
					// the scene change waits for the posted runnable.
					PandasBattleBaseball.scrollArea.setVisibility(View.VISIBLE);
					PandasBattleBaseball.aboutGameText.setVisibility(View.VISIBLE);
					this.setCurrentTileIndex(1);
					mainMenuScene.postRunnable(new Runnable() {
							
						@Override
						public void run() {
							// The pressed frame set on release stays up until the runnable runs,
							// then resets just as the about scene takes over.
							setCurrentTileIndex(0);
							PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getAboutScene());			
						}
					});						
					return true;
				}
				return false;
			}
		};
		
		TiledSprite optionsButtonSprite = new TiledSprite(
				800 - PandasBattleBaseball.texturesManager.getOptionsButton().getTileWidth() - 10,
				480 - PandasBattleBaseball.texturesManager.getOptionsButton().getTileHeight() - 10,
				PandasBattleBaseball.texturesManager.getOptionsButton().deepCopy()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				switch(pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setCurrentTileIndex(1);
					return true;
				case TouchEvent.ACTION_MOVE:
					this.setCurrentTileIndex(0);
					return true;
				case TouchEvent.ACTION_UP:
					this.setCurrentTileIndex(1);
					mainMenuScene.postRunnable(new Runnable() {
							
						@Override
						public void run() {
							setCurrentTileIndex(0);
							PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getOptionScene());			
						}
					});						
					return true;
				}
				return false;
			}
		};
		
		TiledSprite exitButtonSprite = new TiledSprite(
				800 - PandasBattleBaseball.texturesManager.getExitButton().getTileWidth() - 10,
				10,
				PandasBattleBaseball.texturesManager.getExitButton().deepCopy()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				switch(pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setCurrentTileIndex(1);
					return true;
				case TouchEvent.ACTION_MOVE:
					this.setCurrentTileIndex(0);
					return true;
				case TouchEvent.ACTION_UP:
					// Theme music is stopped before the activity finishes.
					PandasBattleBaseball.musicManager.getGameThemeMusic().stop();
					mActivity.finish();
					return true;
				}
				return false;
			}
		};
		mainMenuScene.attachChild(mainMenuBackground);
		// getLastChild now returns the background just attached, so all buttons become its
		// children and draw on top of it.
		mainMenuScene.getLastChild().attachChild(selectScenarioButtonSprite);
		mainMenuScene.getLastChild().attachChild(aboutButtonSprite);
		mainMenuScene.getLastChild().attachChild(optionsButtonSprite);
		mainMenuScene.getLastChild().attachChild(exitButtonSprite);
		mainMenuScene.getLastChild().attachChild(openFeint);
		// Only registered areas receive onAreaTouched calls.
		mainMenuScene.registerTouchArea(selectScenarioButtonSprite);
		mainMenuScene.registerTouchArea(aboutButtonSprite);
		mainMenuScene.registerTouchArea(optionsButtonSprite);
		mainMenuScene.registerTouchArea(exitButtonSprite);
		mainMenuScene.registerTouchArea(openFeint);
		
	}

}
