package com.zaldaren.PandasBattleBaseball.Scenes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zaldaren.PandasBattleBaseball.GameState;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Level selection for GameState.currentScenarioIndex: the scenario's background, 25 numbered
 * lanterns in a 5x5 grid and a back button to the scenario selection. Level 1 is always open;
 * level L is open once FinalScene has stored "level{scenario}-{L}" as true. Locked lanterns are
 * dimmed and take no touch.
 */
public class SelectLevelScene {

	private static final int COLUMNS = 5;
	// Alpha of a locked lantern and its number
	private static final float LOCKED_ALPHA = 0.35f;

	private Scene mScene;
	private Activity mActivity;
	private Sprite background;
	private TiledSprite[] levelButtons = new TiledSprite[PBBConstants.LEVELS_COUNT];
	private TiledSprite backButton;

	/**
	 * Everything is attached to the scene's last child. FinalScene builds this again on the scene
	 * it was built on before, so the previous build's sprites and touch areas are taken off first.
	 * The select-level, about and options textures and the select-level font must be loaded.
	 */
	public SelectLevelScene(final Scene selectLevelScene, final Activity activity) {
		mScene = selectLevelScene;
		mActivity = activity;
		
		SelectLevelScene previous = PandasBattleBaseball.scenesManager.getCurrentSelectLevelScene();
		if (previous != null && previous.mScene == selectLevelScene) {
			previous.clear();
		}
		PandasBattleBaseball.scenesManager.setCurrentSelectLevelScene(this);
		
		background = new Sprite(0, 0, getBackgroundRegion(GameState.currentScenarioIndex));
		selectLevelScene.getLastChild().attachChild(background);
		
		final SharedPreferences preferences = activity.getSharedPreferences("Pbb_prefs", Context.MODE_PRIVATE);
		final int scenario = GameState.currentScenarioIndex;
		
		float tileWidth = PandasBattleBaseball.texturesManager.getLevelButton().getTileWidth();
		float tileHeight = PandasBattleBaseball.texturesManager.getLevelButton().getTileHeight();
		// Cells are 112 x 76 px over x 120..680 and y 50..430, which leaves the bottom strip to
		// the back button. A lantern larger than its cell is scaled down about its centre.
		float scale = Math.min(1f, Math.min(104f / tileWidth, 70f / tileHeight));
		
		for (int i = 0; i < PBBConstants.LEVELS_COUNT; i++) {
			final int level = i + 1;
			// The key FinalScene.openNextLevelAndScenario writes, e.g. "level1-7"
			final boolean isOpened = level == 1 || preferences.getBoolean("level" + scenario + "-" + level, false);
			float centerX = 176 + (i % COLUMNS) * 112;
			float centerY = 88 + (i / COLUMNS) * 76;
			
			levelButtons[i] = new TiledSprite(
					centerX - tileWidth / 2,
					centerY - tileHeight / 2,
					PandasBattleBaseball.texturesManager.getLevelButton().deepCopy()){
				
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
				{
					if (!isOpened) {
						return false;
					}
					switch(pSceneTouchEvent.getAction()) {
					// Tile 1 is the pressed look.
					case TouchEvent.ACTION_DOWN:
						this.setCurrentTileIndex(1);
						return true;
					case TouchEvent.ACTION_MOVE:
						this.setCurrentTileIndex(0);
						return true;
					case TouchEvent.ACTION_UP:
						this.setCurrentTileIndex(0);
						startLevel(level);
						return true;
					}
					return false;
				}
			};
			levelButtons[i].setScale(scale);
			
			// The number is a child of its lantern, centred on it, so it moves and scales with it.
			Text levelNumber = new Text(0, 0, PandasBattleBaseball.fontsManager.getSelectLevelFont(), "" + level);
			levelNumber.setPosition(
					tileWidth / 2 - levelNumber.getWidth() / 2,
					tileHeight / 2 - levelNumber.getHeight() / 2);
			levelButtons[i].attachChild(levelNumber);
			
			if (!isOpened) {
				levelButtons[i].setAlpha(LOCKED_ALPHA);
				levelNumber.setAlpha(LOCKED_ALPHA);
			}
			
			selectLevelScene.getLastChild().attachChild(levelButtons[i]);
			selectLevelScene.registerTouchArea(levelButtons[i]);
		}
		
		backButton = new TiledSprite(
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
					selectLevelScene.postRunnable(new Runnable() {
						
						@Override
						public void run() {
							// Refreshed first, as the main menu does, since a scenario may have
							// opened while playing.
							PandasBattleBaseball.scenesManager.getCurrentSelectScenarioScene().checkOpenedScenario();
							PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getSelectScenarioScene());
						}
					});
					return true;
				}
				return false;
			}
		};
		// Bottom-centred and scaled like the options screen's back button.
		backButton.setScale(0.9f);
		backButton.setPosition(
				400 - backButton.getWidthScaled() / 2, 
				480 - backButton.getHeightScaled());
		selectLevelScene.getLastChild().attachChild(backButton);
		selectLevelScene.registerTouchArea(backButton);
	}
	
	/**
	 * Backgrounds 3 to 6 are not loaded (initSelectLevelSceneTextures loads two), so those
	 * scenarios, and any index out of 1..6, fall back to the first one.
	 */
	private TextureRegion getBackgroundRegion(int scenario) {
		TextureRegion region = null;
		switch (scenario) {
		case 2: region = PandasBattleBaseball.texturesManager.getSelectLevel2Background(); break;
		case 3: region = PandasBattleBaseball.texturesManager.getSelectLevel3Background(); break;
		case 4: region = PandasBattleBaseball.texturesManager.getSelectLevel4Background(); break;
		case 5: region = PandasBattleBaseball.texturesManager.getSelectLevel5Background(); break;
		case 6: region = PandasBattleBaseball.texturesManager.getSelectLevel6Background(); break;
		}
		if (region == null) {
			region = PandasBattleBaseball.texturesManager.getSelectLevel1Background();
		}
		return region;
	}
	
	/**
	 * Same sequence as FinalScene's restart: the loading scene is shown first, and the GameScene
	 * is built in a runnable posted to that scene, so the build runs on a later update and not
	 * inside this touch callback. The theme music stops for the scenario music GameScene starts.
	 */
	private void startLevel(int level) {
		GameState.currentLevelIndex = level;
		PandasBattleBaseball.musicManager.getGameThemeMusic().pause();
		PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getLoadingLevelScene());
		
		PandasBattleBaseball.scenesManager.getLoadingLevelScene().postRunnable(new Runnable() {
			
			@Override
			public void run() {
				// GameScene's constructor records itself as well; changeGame shows what
				// getGameScene() returns.
				PandasBattleBaseball.scenesManager.setGameScene(new GameScene(mActivity));
				PandasBattleBaseball.scenesManager.changeGame(PandasBattleBaseball.scenesManager.getGameScene());
			}
		});
	}
	
	/**
	 * Takes this build's sprites and touch areas off its scene.
	 */
	private void clear() {
		for (int i = 0; i < PBBConstants.LEVELS_COUNT; i++) {
			mScene.unregisterTouchArea(levelButtons[i]);
			levelButtons[i].detachSelf();
		}
		mScene.unregisterTouchArea(backButton);
		backButton.detachSelf();
		background.detachSelf();
	}
}
