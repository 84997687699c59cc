/*
 * Fills a caller-supplied Scene with the options screen: background, paper, title and labels, a
 * back button, and two on/off switch pairs, one for sound and one for music. Tile 0 marks the
 * selected switch of a pair. Releasing a switch sets its own tile to 0 and its partner's to 1,
 * posts a master-volume change of 1 (on) or 0 (off) to the engine's sound or music manager, and
 * saves that level with saveOptions. Every sprite goes onto the scene's last child, so the Scene
 * must already have a child when it is passed in. The closing block reads the current master
 * volumes so the switches match the engine's state when the screen opens.
 */
package com.zaldaren.PandasBattleBaseball.Scenes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class OptionsScene {
	
	/**
	 * Switch sprites are kept as fields so each switch's handler can update its partner's tile.
	 */
	private TiledSprite offSound;
	private TiledSprite onSound;
	
	private TiledSprite offMusic;
	private TiledSprite onMusic;
	

	public OptionsScene(final Scene optionsScene, final Activity activity) {
		Sprite mainMenuBackground = new Sprite(
				0, 
				0, 
				PandasBattleBaseball.texturesManager.getMainMenuBackground());
		
		optionsScene.getLastChild().attachChild(mainMenuBackground);
		
		Sprite paperRegion = new Sprite(
				0, 
				0, 
				PandasBattleBaseball.texturesManager.getPaperRegion());
		
		optionsScene.getLastChild().attachChild(paperRegion);
		
		TiledSprite backButton = new TiledSprite(
				0,
				0, 
				PandasBattleBaseball.texturesManager.getBackButton().deepCopy()){
			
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
					this.setCurrentTileIndex(0);
					optionsScene.postRunnable(new Runnable() {
							
						@Override
						public void run() {
							PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getMainMenuScene());
						}
					});					
					return true;
				}	
				return false;
			}			
		};
				
		// The button is scaled before it is positioned, because the centring uses the scaled size;
		// for example, a scaled width of 200 gives x = 400 - 100 = 300, flush with the bottom
		// edge.
		backButton.setScale(0.9f);
		backButton.setPosition(
				400 - backButton.getWidthScaled() / 2, 
				480 - backButton.getHeightScaled());
		
		this.offSound = new TiledSprite(
				0, 
				0, 
				PandasBattleBaseball.texturesManager.getOffSwitcherRegion().deepCopy()){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				switch(pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					return true;
				case TouchEvent.ACTION_MOVE:				
					return true;
				case TouchEvent.ACTION_UP:
					this.setCurrentTileIndex(0);
					onSound.setCurrentTileIndex(1);
					// The volume change is posted to the scene's update, but the preference is
					// written right away on the touch path.
					optionsScene.postRunnable(new Runnable() {
							
						@Override
						public void run() {
							PandasBattleBaseball.pEngine.getSoundManager().setMasterVolume(0);
						}
					});
					// Saved under "soundLevel" as a float, so 0 here becomes 0.0f in the
					// preferences.
					saveOptions(activity, "soundLevel", 0);
					return true;
				}	
				return false;
			}			
		};
		
		// Each switch pair shares one y coordinate, with "on" at x 445.6 and "off" at x 539.2.
		this.offSound.setPosition(539.2f, 147.84f);
		
		this.onSound = new TiledSprite(
				0,
				0, 
				PandasBattleBaseball.texturesManager.getOnSwitcherRegion().deepCopy()){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				switch(pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					
					return true;
				case TouchEvent.ACTION_MOVE:
					
					return true;
				case TouchEvent.ACTION_UP:
					this.setCurrentTileIndex(0);
					offSound.setCurrentTileIndex(1);
					optionsScene.postRunnable(new Runnable() {
							
						@Override
						public void run() {
							PandasBattleBaseball.pEngine.getSoundManager().setMasterVolume(1);
						}
					});
					// This mirrors the off switch, storing 1 for full volume.
					saveOptions(activity, "soundLevel", 1);
					return true;
				}	
				return false;
			}			
		};
		
		this.onSound.setPosition(445.59998f, 147.84f);
		
		this.offMusic = new TiledSprite(
				0, 
				0, 
				PandasBattleBaseball.texturesManager.getOffSwitcherRegion().deepCopy()){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				switch(pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					
					return true;
				case TouchEvent.ACTION_MOVE:
				
					return true;
				case TouchEvent.ACTION_UP:
					this.setCurrentTileIndex(0);
					onMusic.setCurrentTileIndex(1);
					optionsScene.postRunnable(new Runnable() {
							
						@Override
						public void run() {
							PandasBattleBaseball.pEngine.getMusicManager().setMasterVolume(0);
						}
					});
					saveOptions(activity, "musicLevel", 0);
					return true;
				}	
				return false;
			}			
		};
		
		this.offMusic.setPosition(539.2f, 260.16f);
		
		this.onMusic = new TiledSprite(
				0, 
				0, 
				PandasBattleBaseball.texturesManager.getOnSwitcherRegion().deepCopy()){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				switch(pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					
					return true;
				case TouchEvent.ACTION_MOVE:
				
					return true;
				case TouchEvent.ACTION_UP:
					this.setCurrentTileIndex(0);
					offMusic.setCurrentTileIndex(1);
					optionsScene.postRunnable(new Runnable() {
							
						@Override
						public void run() {
							PandasBattleBaseball.pEngine.getMusicManager().setMasterVolume(1);
						}
					});
					saveOptions(activity, "musicLevel", 1);
					return true;
				}	
				return false;
			}			
		};
		
		this.onMusic.setPosition(445.59998f, 260.16f);
		
		Sprite optionText = new Sprite(
				0, 0, 
				PandasBattleBaseball.texturesManager.getOptionTextRegion());
		
		Sprite soundVolumeText = new Sprite(
				0, 0, 
				PandasBattleBaseball.texturesManager.getSoundTextRegion());
		
		Sprite musicVolumeText = new Sprite(
				0, 0, 
				PandasBattleBaseball.texturesManager.getMusicTextRegion());
		
		// The title is centred on x 400 using its unscaled width.
		optionText.setPosition(
				400 - optionText.getWidth() / 2, 
				55.68f);
		
		soundVolumeText.setPosition(116.799995f, 159.84f);		
		musicVolumeText.setPosition(116.799995f, 271.68f);
		
				
		optionsScene.getLastChild().attachChild(optionText);
		optionsScene.getLastChild().attachChild(musicVolumeText);
		optionsScene.getLastChild().attachChild(soundVolumeText);
		// All sprites share the scene's last child, so attach order decides draw order and the
		// back button is drawn last.
		optionsScene.getLastChild().attachChild(this.onSound);
		optionsScene.getLastChild().attachChild(this.offSound);
		optionsScene.getLastChild().attachChild(this.onMusic);
		optionsScene.getLastChild().attachChild(this.offMusic);
		optionsScene.getLastChild().attachChild(backButton);
		optionsScene.registerTouchArea(backButton);
		optionsScene.registerTouchArea(this.onSound);
		optionsScene.registerTouchArea(this.offSound);
		optionsScene.registerTouchArea(this.onMusic);
		optionsScene.registerTouchArea(this.offMusic);		
		
		// Only an exact master volume of 1 shows as "on"; any other value, including volumes
		// between 0 and 1, shows the "off" switch selected.
		if(PandasBattleBaseball.pEngine.getSoundManager().getMasterVolume() == 1) {
			onSound.setCurrentTileIndex(0);
			offSound.setCurrentTileIndex(1);
		} else {
			onSound.setCurrentTileIndex(1);
			offSound.setCurrentTileIndex(0);
		}
		
		if(PandasBattleBaseball.pEngine.getMusicManager().getMasterVolume() == 1) {
			onMusic.setCurrentTileIndex(0);
			offMusic.setCurrentTileIndex(1);
		} else {
			onMusic.setCurrentTileIndex(1);
			offMusic.setCurrentTileIndex(0);
		}
	}	
	
	/**
	 * Flips tiledSpriteA between tiles 0 and 1 and always gives tiledSpriteB the opposite tile, so
	 * the pair never shows the same state.
	 */
	private void switchTileIndex(TiledSprite tiledSpriteA, TiledSprite tiledSpriteB) {
		if(tiledSpriteA.getCurrentTileIndex() == 0) {
			tiledSpriteA.setCurrentTileIndex(1);
			tiledSpriteB.setCurrentTileIndex(0);
		} else {
			tiledSpriteA.setCurrentTileIndex(0);
			tiledSpriteB.setCurrentTileIndex(1);
		}
	}
	
	/**
	 * Writes one float under key in the private "Pbb_prefs" preferences; commit writes before
	 * returning, so the value is stored by the time the handler returns true.
	 */
	private void saveOptions(Activity activity, String key, float level) {
		SharedPreferences preferences = activity.getSharedPreferences("Pbb_prefs", Context.MODE_PRIVATE);
        
        SharedPreferences.Editor prefsEditor = preferences.edit();

        prefsEditor.putFloat(key, level);
        prefsEditor.commit();
	}
}
