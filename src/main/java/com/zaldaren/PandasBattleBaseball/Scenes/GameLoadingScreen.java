/*
 * Adds a full-screen loading image and a horizontally centered "Loading..." label to the last
 * child entity of a given scene.
 */
package com.zaldaren.PandasBattleBaseball.Scenes;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;

public class GameLoadingScreen {
	public GameLoadingScreen(Scene loadingGameScene) {
		Sprite loadingImage = new Sprite(0, 0, PandasBattleBaseball.texturesManager.getLoadingGameBackground());
		
		final Text text = new Text(0, 0, PandasBattleBaseball.fontsManager.getMFont(), "Loading...");
		// The text is created first so its width is known; x = 400 minus half that width centers
		// it.
		text.setPosition(400f - text.getWidth()/2f, 415.68f);
		
		loadingGameScene.getLastChild().attachChild(loadingImage);
		loadingGameScene.getLastChild().attachChild(text);
		
	}
}
