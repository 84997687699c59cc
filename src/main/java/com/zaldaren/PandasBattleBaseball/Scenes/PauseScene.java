/*
 * Builds a pause overlay into a caller-supplied Scene: a half-transparent black 800x480 rectangle,
 * buttons to resume, restart, return to level select or the main menu, and an OpenFeint button.
 * Resuming clears the child scene of the engine's current scene and shows the camera HUD again, so
 * the overlay is expected to be shown as a child scene of the running game. Both exits pause the
 * current scenario's music, restart the theme music and replace the camera HUD with an empty new
 * one before switching scenes. Restart goes through the loading scene and rebuilds the game from a
 * timer callback.
 */
package com.zaldaren.PandasBattleBaseball.Scenes;

import android.app.Activity;

import com.openfeint.api.ui.Dashboard;
import com.zaldaren.PandasBattleBaseball.GameState;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class PauseScene {
	
	/**
	 * The buttons are kept as fields but are only used inside this constructor.
	 */
	private AnimatedSprite backToGameSprite;
	private AnimatedSprite backToSelectLevelSprite;
	private AnimatedSprite backToMainMenuSprite;
	private AnimatedSprite restartGameSprite;

	public PauseScene(final Scene pauseScene, final Activity mActivity) {
		// With its background off, the paused game stays visible beneath and is dimmed by the
		// 50%-alpha rectangle.
		pauseScene.setBackgroundEnabled(false);
		Rectangle fadeRectangle = new Rectangle(0, 0, 800, 480);
		fadeRectangle.setColor(0,0,0,0.5f);
		
		Sprite openFeint = new Sprite(
				100, 
				200, 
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
				return false;
			}				
		};
		backToGameSprite = new AnimatedSprite(
				273.6f, 
				0, 
				PandasBattleBaseball.texturesManager.getBackToGameButton()) {
			
			@Override
			public boolean onAreaTouched (TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						this.setCurrentTileIndex(1);
						return true;
					case TouchEvent.ACTION_MOVE:
						this.setCurrentTileIndex(0);
						return true;
					case TouchEvent.ACTION_UP:
						this.setCurrentTileIndex(0);
						pauseScene.postRunnable(new Runnable() {
							@Override
							public void run() {
								// This removes the overlay from whichever scene the engine is
								// showing and makes the HUD visible again.
								PandasBattleBaseball.pEngine.getScene().clearChildScene();
								PandasBattleBaseball.mCamera.getHUD().setVisible(true);
							}
						});
						// Walk music resumes only when the flag was set; the flag is cleared
						// first, so a later resume doesn't start it again.
						if (PandasBattleBaseball.musicManager.isNeedToPlayMusicAfter()) {
							PandasBattleBaseball.musicManager.setNeedToPlayMusicAfter(false);
							PandasBattleBaseball.musicManager.setWalkMusicPlaying(true);
							PandasBattleBaseball.musicManager.getNinjaWalkMusic().play();
						}
						// The banner is shown only in builds where FOR_AMAZON_APP_WORLD is true.
						if (PBBConstants.FOR_AMAZON_APP_WORLD) {
							PandasBattleBaseball.advManager.showBannerOnGameScreen();
						}
						return true;
				}
				return false;
			}
			
		};
		
		backToSelectLevelSprite = new AnimatedSprite(
				275.2f, 
				231.36f, 
				PandasBattleBaseball.texturesManager.getBackToSelectLevelButton()) {
			
			@Override
			public boolean onAreaTouched (TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						this.setCurrentTileIndex(1);
						return true;
					case TouchEvent.ACTION_MOVE:
						this.setCurrentTileIndex(0);
						return true;
					case TouchEvent.ACTION_UP:	
						this.setCurrentTileIndex(0);
						// The music for GameState.currentScenarioIndex is paused, not stopped.
						PandasBattleBaseball.musicManager.getScenarioMusic(GameState.currentScenarioIndex).pause();
						PandasBattleBaseball.musicManager.getGameThemeMusic().getMediaPlayer().start();
						pauseScene.postRunnable(new Runnable(){
					
							@Override
							public void run() {								
								// The new empty HUD drops the game's HUD before leaving the game.
								PandasBattleBaseball.mCamera.setHUD(new HUD());
								// A fresh one-layer Scene and a new SelectLevelScene are built
								// each time, so level select is rebuilt from current state instead
								// of reusing an earlier instance.
								PandasBattleBaseball.scenesManager.setSelectLevelScene(new Scene(1));
								PandasBattleBaseball.scenesManager.setCurrentSelectLevelScene(
										new SelectLevelScene(PandasBattleBaseball.scenesManager.getSelectLevelScene(), mActivity));
								PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getSelectLevelScene());
							}						
						});	
						return true;
				}
				return false;
			}	

		};
		
		backToMainMenuSprite = new AnimatedSprite(
				273.6f, 
				328.8f, 
				PandasBattleBaseball.texturesManager.getBackToMainMenuButton()) {
			
			@Override
			public boolean onAreaTouched (TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						this.setCurrentTileIndex(1);
						return true;
					case TouchEvent.ACTION_MOVE:
						this.setCurrentTileIndex(0);
						return true;
					case TouchEvent.ACTION_UP:
						PandasBattleBaseball.musicManager.getScenarioMusic(GameState.currentScenarioIndex).pause();
						this.setCurrentTileIndex(0);
						PandasBattleBaseball.musicManager.getGameThemeMusic().play();
						pauseScene.postRunnable(new Runnable(){
					
							@Override
							public void run() {								
								// The HUD is reset here too, but the stored main menu scene is
								// reused rather than rebuilt.
								PandasBattleBaseball.mCamera.setHUD(new HUD());
								PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getMainMenuScene());
							}						
						});	
						return true;
				}
				return false;
			}	

		};
		
		restartGameSprite = new AnimatedSprite(
				274.4f, 
				130.08f, 
				PandasBattleBaseball.texturesManager.getRestartGameButton()) {
			
			@Override
			public boolean onAreaTouched (TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						this.setCurrentTileIndex(1);
						return true;
					case TouchEvent.ACTION_MOVE:
						this.setCurrentTileIndex(0);
						return true;
					case TouchEvent.ACTION_UP:	
						this.setCurrentTileIndex(0);
						// The engine switches to the loading scene now; 0.1 s later the callback
						// removes its own handler, clears physics before a new GameScene is built,
						// and passes that new GameScene to changeGame.
						TimerHandler loader = new TimerHandler(0.1f, new ITimerCallback()                      
				        {
				            public void onTimePassed(final TimerHandler pTimerHandler)
				            {
				            	PandasBattleBaseball.scenesManager.getLoadingLevelScene().unregisterUpdateHandler(pTimerHandler);
				            	GameScene.clearPhysics();
				            	PandasBattleBaseball.scenesManager.changeGame(new GameScene(mActivity));
				            }
				        });
				        PandasBattleBaseball.scenesManager.getLoadingLevelScene().registerUpdateHandler(loader);
				        PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getLoadingLevelScene());
						return true;
				}
				return false;
			}	

		};		
		
		// Attach order is draw order, so the dimming rectangle sits under every button.
		pauseScene.attachChild(fadeRectangle);
		pauseScene.attachChild(backToGameSprite);
		pauseScene.attachChild(backToSelectLevelSprite);
		pauseScene.attachChild(backToMainMenuSprite);
		pauseScene.attachChild(restartGameSprite);
		pauseScene.attachChild(openFeint);
		// Only these registered sprites get touch callbacks; the rectangle stays inert.
		pauseScene.registerTouchArea(backToGameSprite);
		pauseScene.registerTouchArea(backToSelectLevelSprite);
		pauseScene.registerTouchArea(backToMainMenuSprite);
		pauseScene.registerTouchArea(restartGameSprite);
		pauseScene.registerTouchArea(openFeint);
		
	}

}
