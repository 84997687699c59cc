package com.zaldaren.PandasBattleBaseball.Scenes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zaldaren.PandasBattleBaseball.GameState;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Scenario selection, built once onto the scene it is given: six pictograms in two rows of three,
 * a lock over every scenario not yet opened, and a back button to the main menu. Callers run
 * checkOpenedScenario() before showing it, so the locks follow the stored progress.
 */
public class SelectScenarioScene {

	// Pictogram frames, three stacked in each region: open, pressed and locked.
	private static final int TILE_OPEN = 0;
	private static final int TILE_PRESSED = 1;
	private static final int TILE_LOCKED = 2;

	private Activity mActivity;
	private TiledSprite[] scenarioSprites = new TiledSprite[6];
	private Sprite[] lockSprites = new Sprite[6];
	// Index 0 is scenario 1, which is always open.
	private boolean[] openedScenarios = new boolean[6];

	/**
	 * Everything is attached to the scene's last child, so the scene must already have one, as
	 * ScenesManager's one-layer scenes do. The select-scenario, about and options textures must be
	 * loaded.
	 */
	public SelectScenarioScene(final Scene selectScenarioScene, final Activity activity) {
		mActivity = activity;
		PandasBattleBaseball.scenesManager.setCurrentSelectScenarioScene(this);

		Sprite background = new Sprite(
				0, 
				0, 
				PandasBattleBaseball.texturesManager.getMainMenuBackground());
		Sprite paperRegion = new Sprite(
				0, 
				0, 
				PandasBattleBaseball.texturesManager.getPaperRegion());
		Sprite selectScenarioText = new Sprite(
				0, 
				0, 
				PandasBattleBaseball.texturesManager.getSelectScenarioTextRegion());
		// Centred on x = 400 at the same height as the options title.
		selectScenarioText.setPosition(
				400 - selectScenarioText.getWidth() / 2, 
				55.68f);
		
		selectScenarioScene.getLastChild().attachChild(background);
		selectScenarioScene.getLastChild().attachChild(paperRegion);
		selectScenarioScene.getLastChild().attachChild(selectScenarioText);
		
		TiledTextureRegion[] pictograms = {
				PandasBattleBaseball.texturesManager.getScenarioOne(),
				PandasBattleBaseball.texturesManager.getScenarioTwo(),
				PandasBattleBaseball.texturesManager.getScenarioThree(),
				PandasBattleBaseball.texturesManager.getScenarioFour(),
				PandasBattleBaseball.texturesManager.getScenarioFive(),
				PandasBattleBaseball.texturesManager.getScenarioSix()};
		TextureRegion lockRegion = PandasBattleBaseball.texturesManager.getLockTexture();
		
		for (int i = 0; i < 6; i++) {
			final int scenario = i + 1;
			// Two rows of three, centred on columns x = 160, 400, 640 and rows y = 190, 320.
			float centerX = 160 + (i % 3) * 240;
			float centerY = 190 + (i / 3) * 130;
			
			scenarioSprites[i] = new TiledSprite(
					centerX - pictograms[i].getTileWidth() / 2,
					centerY - pictograms[i].getTileHeight() / 2,
					pictograms[i].deepCopy()){
				
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
				{
					// A locked scenario takes no touch and keeps its locked frame.
					if (!isScenarioOpened(scenario)) {
						return false;
					}
					switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						this.setCurrentTileIndex(TILE_PRESSED);
						return true;
					case TouchEvent.ACTION_MOVE:
						this.setCurrentTileIndex(TILE_OPEN);
						return true;
					case TouchEvent.ACTION_UP:
						this.setCurrentTileIndex(TILE_OPEN);
						// The switch runs on the scene's next update, not inside the touch
						// dispatch.
						selectScenarioScene.postRunnable(new Runnable() {
							
							@Override
							public void run() {
								openScenario(scenario);
							}
						});
						return true;
					}
					return false;
				}
			};
			
			// The lock is centred over the pictogram and shown only while the scenario is locked.
			lockSprites[i] = new Sprite(
					centerX - lockRegion.getWidth() / 2,
					centerY - lockRegion.getHeight() / 2,
					lockRegion);
			
			selectScenarioScene.getLastChild().attachChild(scenarioSprites[i]);
			selectScenarioScene.getLastChild().attachChild(lockSprites[i]);
			selectScenarioScene.registerTouchArea(scenarioSprites[i]);
		}
		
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
					selectScenarioScene.postRunnable(new Runnable() {
						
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
		// Bottom-centred and scaled like the options screen's back button.
		backButton.setScale(0.9f);
		backButton.setPosition(
				400 - backButton.getWidthScaled() / 2, 
				480 - backButton.getHeightScaled());
		selectScenarioScene.getLastChild().attachChild(backButton);
		selectScenarioScene.registerTouchArea(backButton);
		
		checkOpenedScenario();
	}
	
	/**
	 * Reads the unlock flags FinalScene stores in "Pbb_prefs" into GameState and shows each
	 * pictogram open or locked to match. Scenario 1 is always open.
	 */
	public void checkOpenedScenario() {
		SharedPreferences preferences = mActivity.getSharedPreferences("Pbb_prefs", Context.MODE_PRIVATE);
		GameState.isScenarioTwoOpened = preferences.getBoolean("isScenarioTwoOpened", false);
		GameState.isScenarioThreeOpened = preferences.getBoolean("isScenarioThreeOpened", false);
		GameState.isScenarioFourOpened = preferences.getBoolean("isScenarioFourOpened", false);
		GameState.isScenarioFiveOpened = preferences.getBoolean("isScenarioFiveOpened", false);
		GameState.isScenarioSixOpened = preferences.getBoolean("isScenarioSixOpened", false);
		
		openedScenarios[0] = true;
		openedScenarios[1] = GameState.isScenarioTwoOpened;
		openedScenarios[2] = GameState.isScenarioThreeOpened;
		openedScenarios[3] = GameState.isScenarioFourOpened;
		openedScenarios[4] = GameState.isScenarioFiveOpened;
		openedScenarios[5] = GameState.isScenarioSixOpened;
		
		for (int i = 0; i < 6; i++) {
			scenarioSprites[i].setCurrentTileIndex(openedScenarios[i] ? TILE_OPEN : TILE_LOCKED);
			lockSprites[i].setVisible(!openedScenarios[i]);
		}
	}
	
	/**
	 * 1-based, like GameState.currentScenarioIndex.
	 */
	private boolean isScenarioOpened(int scenario) {
		return openedScenarios[scenario - 1];
	}
	
	/**
	 * Makes the scenario current, puts its logo on the level-loading screen and shows its level
	 * selection on a fresh one-layer scene, as the pause menu does.
	 */
	private void openScenario(int scenario) {
		GameState.currentScenarioIndex = scenario;
		setLevelLoadingScreen(scenario);
		PandasBattleBaseball.scenesManager.setSelectLevelScene(new Scene(1));
		PandasBattleBaseball.scenesManager.setCurrentSelectLevelScene(
				new SelectLevelScene(PandasBattleBaseball.scenesManager.getSelectLevelScene(), mActivity));
		PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getSelectLevelScene());
	}
	
	/**
	 * Hands the level-loading screen the given scenario's logo, centred at the height GameScene's
	 * own loading overlay uses. LevelLoadingScreen must have been built first. Only two logos are
	 * loaded (initLevelLoadingTextures fills two slots), so any scenario but 2 shows scenario 1's.
	 */
	public static void setLevelLoadingScreen(int scenario) {
		TextureRegion logo;
		switch (scenario) {
		case 2:
			logo = PandasBattleBaseball.texturesManager.getScenarioTwoRgn();
			break;
		default:
			logo = PandasBattleBaseball.texturesManager.getScenarioOneRgn();
			break;
		}
		LevelLoadingScreen.changeLevelLogo(new Sprite(400 - logo.getWidth() / 2, 85.92f + 73.92f, logo));
	}
}
