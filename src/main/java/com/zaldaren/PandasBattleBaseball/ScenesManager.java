/*
 * Keeps one shared Scene object per game screen, so other code can fetch a screen and give it to
 * the engine, or swap in a replacement through the matching setter. Most screens start as
 * single-layer Scene objects built with the manager. The pause, advert popup and rate screens are
 * CameraScenes tied to the static PandasBattleBaseball.mCamera, so that camera must exist before a
 * ScenesManager is created. The game scene and the three current-scene references start null until
 * set, and changeGame is the only method that acts on the engine.
 */
package com.zaldaren.PandasBattleBaseball;

import com.zaldaren.PandasBattleBaseball.Scenes.GameScene;
import com.zaldaren.PandasBattleBaseball.Scenes.SelectLevelScene;
import com.zaldaren.PandasBattleBaseball.Scenes.SelectScenarioScene;

import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;

public class ScenesManager {
	/**
	 * Scene(1) builds a scene with one layer, and each of these defaults stays in place until its
	 * setter replaces it.
	 */
	private Scene mainMenuScene = new Scene(1);
	private Scene aboutScene = new Scene(1);
	private Scene optionScene = new Scene(1);
	private Scene selectScenarioScene = new Scene(1);
	private Scene selectLevelScene = new Scene(1);
	/**
	 * Declared as Scene but built as a CameraScene tied to the shared camera, like rateScene; a
	 * replacement passed to setPauseScene does not have to be one.
	 */
	private Scene pauseScene = new CameraScene(PandasBattleBaseball.mCamera);
	private CameraScene advPopupScene = new CameraScene(PandasBattleBaseball.mCamera);
	private Scene loadingGameScene = new Scene(1);
	private Scene loadingLevelScene = new Scene(1);
	private Scene finalScene = new Scene(1);
	private Scene helpScene = new Scene(1);
	private Scene creditsScene = new Scene(1);
	private Scene rateScene = new CameraScene(PandasBattleBaseball.mCamera);
	private Scene gameCompleteScene = new Scene(1);
	
	/**
	 * Null until setGameScene is called; changeGame shows this scene, not the one passed to it.
	 */
	private GameScene gameScene;
	
	/**
	 * Holds the last GameScene handed to changeGame, and is null before the first call.
	 */
	private GameScene currentGameScene;
	private SelectLevelScene currentSelectLevelScene;
	private SelectScenarioScene currentSelectScenarioScene;
	
	
	
	
	public CameraScene getAdvPopupScene() {
		return advPopupScene;
	}
	public void setAdvPopupScene(CameraScene advPopupScene) {
		this.advPopupScene = advPopupScene;
	}
	
	public void setAboutScene(Scene aboutScene) {
		this.aboutScene = aboutScene;
	}
	public Scene getAboutScene() {
		return aboutScene;
	}
	
	public void setMainMenuScene(Scene mainMenuScene) {
		this.mainMenuScene = mainMenuScene;
	}
	public Scene getMainMenuScene(){
		return mainMenuScene;
	}	
	
	public Scene getOptionScene() {
		return optionScene;
	}
	public void setOptionScene(Scene optionScene) {
		this.optionScene = optionScene;
	}
	
	public Scene getSelectScenarioScene() {
		return selectScenarioScene;
	}
	public void setSelectScenarioScene(Scene selectScenarioScene) {
		this.selectScenarioScene = selectScenarioScene;
	}
	
	
	public Scene getSelectLevelScene() {
		return selectLevelScene;
	}
	public void setSelectLevelScene(Scene selectLevelScene) {
		this.selectLevelScene = selectLevelScene;
	}
	
	
	public GameScene getGameScene() {
		return gameScene;
	}
	public void setGameScene(GameScene gameScene) {
		this.gameScene = gameScene;
	}
	
	
	public Scene getPauseScene() {
		return pauseScene;
	}
	public void setPauseScene(Scene pauseScene) {
		this.pauseScene = pauseScene;
	}
	
	public Scene getRateScene() {
		return rateScene;
	}
	public void setRateScene(Scene rateScene) {
		this.rateScene = rateScene;
	}


	public Scene getLoadingGameScene() {
		return loadingGameScene;
	}
	public void setLoadingGameScene(Scene loadingGameScene) {
		this.loadingGameScene = loadingGameScene;
	}
	
	
	/**
	 * Records curGameScene as the current scene, then gives the engine the gameScene field of the
	 * static scenesManager instance, so setGameScene must already have run on that same instance.
	 * System.gc then asks the VM to collect objects left over from the previous scene.
	 */
	public void changeGame(GameScene curGameScene){		
		currentGameScene = curGameScene;
		PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getGameScene());
		System.gc();
	}
	public GameScene getCurrentGameScene() {
		return currentGameScene;
	}
	
	public void setCurrentSelectScenarioScene(
			SelectScenarioScene selectScenarioScene) {
		this.currentSelectScenarioScene = selectScenarioScene;
	}
	public SelectScenarioScene getCurrentSelectScenarioScene() {
		return currentSelectScenarioScene;
	}
	public SelectLevelScene getCurrentSelectLevelScene() {
		return currentSelectLevelScene;
	}
	public void setCurrentSelectLevelScene(SelectLevelScene currentSelectLevelScene) {
		this.currentSelectLevelScene = currentSelectLevelScene;
	}
	public Scene getFinalScene() {
		return finalScene;
	}
	public void setFinalScene(Scene finalScene) {
		this.finalScene = finalScene;
	}
	public void setHelpScene(Scene helpScene) {
		this.helpScene = helpScene;
	}
	public Scene getHelpScene() {
		return helpScene;
	}
	public Scene getCreditsScene() {
		return creditsScene;
	}
	public void setCreditsScene(Scene creditsScene) {
		this.creditsScene = creditsScene;
	}
	public Scene getLoadingLevelScene() {
		return loadingLevelScene;
	}
	public void setLoadingLevelScene(Scene loadingLevelScene) {
		this.loadingLevelScene = loadingLevelScene;
	}
	/**
	 * Has no setter, so callers always get the instance created with the manager.
	 */
	public Scene getGameCompleteScene() {
		return gameCompleteScene;
	}
}
