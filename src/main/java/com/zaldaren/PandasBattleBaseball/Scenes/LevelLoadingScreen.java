/*
 * Shows a loading background and centred "Loading..." text on the scene's last child, and keeps
 * the scene in a static field so changeLevelLogo can later swap one logo sprite there. The
 * constructor must run before changeLevelLogo, which uses that stored scene.
 */
package com.zaldaren.PandasBattleBaseball.Scenes;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;

public class LevelLoadingScreen {

    private static Scene levelLoadingScene;
    private static Sprite logo;

    public LevelLoadingScreen(Scene loadingLevelScene){
        levelLoadingScene = loadingLevelScene;
        Sprite levelLoadingBackground = new Sprite(0f,0f,PandasBattleBaseball.texturesManager.getLoadingLevelBackground());
        Text loadingText = new Text(0f,0f,PandasBattleBaseball.fontsManager.getMFont(),"Loading...");
        loadingText.setPosition(400 - loadingText.getWidth()/2 , 270.4f +   145.28f  );
        levelLoadingScene.getLastChild().attachChild(levelLoadingBackground);
        levelLoadingScene.getLastChild().attachChild(loadingText);

    }

    /**
     * Detaches the previous logo, if any, then attaches s and remembers it, so at most one logo
     * set here is shown at a time.
     */
    public static void changeLevelLogo(Sprite s){
        if(logo != null)
            levelLoadingScene.getLastChild().detachChild(logo);
        levelLoadingScene.getLastChild().attachChild(s);
        logo = s;
    }

}
