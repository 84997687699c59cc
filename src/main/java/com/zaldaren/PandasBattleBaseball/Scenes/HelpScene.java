/*
 * Fills a given scene with a two-page help overlay over a half-transparent black backdrop, with
 * the game left visible because the scene's own background is disabled. Page one sits on top of
 * page two; releasing a touch on page one removes it, and releasing on page two removes it, clears
 * the engine's current child scene and shows the HUD. Removals are posted with postRunnable so the
 * sprites are detached outside the touch callback.
 */
package com.zaldaren.PandasBattleBaseball.Scenes;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class HelpScene {

    Sprite helpOne;
    Sprite helpTwo;

    public HelpScene(final Scene helpScene){
        helpScene.setBackgroundEnabled(false);
        // Black at 50% alpha across the full 800x480 screen dims the game behind the pages.
        Rectangle fadeRectangle = new Rectangle(0, 0, 800, 480);
        fadeRectangle.setColor(0,0,0,0.5f);
        helpOne = new Sprite(0,0, PandasBattleBaseball.texturesManager.getHelpOne()){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean isTouched = true;
                switch (pSceneTouchEvent.getAction()){
                    // DOWN is consumed with no action so the matching UP reaches this sprite and
                    // completes the tap.
                    case TouchEvent.ACTION_DOWN:break;
                    case TouchEvent.ACTION_UP:
                        helpScene.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                helpScene.unregisterTouchArea(helpOne);
                                helpScene.detachChild(helpOne);
                            }
                        });
                        break;
                    default: isTouched = false;break;
                }
                return isTouched;
            }
        };
        helpTwo = new Sprite(0,0, PandasBattleBaseball.texturesManager.getHelpTwo()){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean isTouched = true;
                switch (pSceneTouchEvent.getAction()){
                    case TouchEvent.ACTION_DOWN:break;
                    case TouchEvent.ACTION_UP:
                        helpScene.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                helpScene.unregisterTouchArea(helpTwo);
                                helpScene.detachChild(helpTwo);

                            }
                        });
                        // Closing the last page removes the help child scene and reveals the HUD
                        // that GameScene kept hidden.
                        PandasBattleBaseball.pEngine.getScene().clearChildScene();
                        PandasBattleBaseball.mCamera.getHUD().setVisible(true);
                        break;
                    default: isTouched = false;break;
                }
                return isTouched;
            }
        };

        helpScene.attachChild(fadeRectangle);
        // helpTwo is attached before helpOne, so helpOne draws on top and is seen first.
        helpScene.attachChild(helpTwo);
        helpScene.attachChild(helpOne);
        helpScene.registerTouchArea(helpOne);
        helpScene.registerTouchArea(helpTwo);
    }
}
