/*
 * Builds the about screen by attaching a background, a paper sheet, a back button and a centred
 * text image to the last child layer of the scene passed in, so that scene must already hold at
 * least one child. The attach order sets the draw order, with the background first and the text on
 * top. The back button shows tile 1 while pressed. On release it hides two Android views and
 * defers the switch to the main menu scene through the scene's postRunnable.
 */
package com.zaldaren.PandasBattleBaseball.Scenes;

import android.view.MotionEvent;
import android.view.View;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class AboutScene
{

    private Sprite aboutBackground = new Sprite(0, 0, PandasBattleBaseball.texturesManager.getMainMenuBackground());
    private Sprite aboutScenePaper = new Sprite(0, 0, PandasBattleBaseball.texturesManager.getPaperRegion());
    private Sprite aboutTextRegion = new Sprite(380, 70, PandasBattleBaseball.texturesManager.getAboutTextRegion());
    private TiledSprite backButton;

    public AboutScene(final Scene aboutScene)
    {

        // This replaces the x of 380 and y of 70 given at construction and centres the image on x
        // = 400. For example, a width of 300 gives x = 250.
        aboutTextRegion.setPosition(400 - aboutTextRegion.getWidth() / 2, 55.68f);


        // The deep copy gives this button its own tiled region, so changing its tile index does
        // not affect other sprites built from the manager's back-button region.
        backButton = new TiledSprite(0, 0, PandasBattleBaseball.texturesManager.getBackButton().deepCopy())
        {

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                boolean handled = false;
                switch (pSceneTouchEvent.getAction())
                {
                case MotionEvent.ACTION_DOWN:
                    // Tile 1 is the pressed look, and it stays until an up or move event resets
                    // it.
                    setCurrentTileIndex(1);
                    handled = true;
                    break;
                case MotionEvent.ACTION_UP:
                    setCurrentTileIndex(0);
                    PandasBattleBaseball.scrollArea.setVisibility(View.GONE);
                    PandasBattleBaseball.aboutGameText.setVisibility(View.GONE);
                    // The scene change runs later on the scene's update pass instead of inside
                    // this touch callback.
                    aboutScene.postRunnable(new Runnable()
                    {
                        public void run()
                        {
                            setCurrentTileIndex(0);
                            PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getMainMenuScene());
                        }
                    });

                    handled = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Dragging reverts to the idle tile but does not navigate.
                    setCurrentTileIndex(0);
                    handled = true;
                    break;
                }
                return handled;
            }
        };
        // The button is centred on x = 400 with its bottom edge at y = 480. For example, a width
        // of 160 and a height of 80 give the position (320, 400).
        backButton.setPosition(400 - backButton.getWidth() / 2, 480 - backButton.getHeight());
        backButton.setScale(0.9f);
        aboutScene.getLastChild().attachChild(aboutBackground);
        aboutScene.getLastChild().attachChild(aboutScenePaper);
        aboutScene.getLastChild().attachChild(backButton);
        aboutScene.getLastChild().attachChild(aboutTextRegion);

        // Without registering the touch area, onAreaTouched would never be called for the button.
        aboutScene.registerTouchArea(backButton);
    }
}
