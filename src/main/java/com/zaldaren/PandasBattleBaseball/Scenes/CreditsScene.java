/*
 * Builds the credits screen on the last child layer of the scene passed in, so that scene must
 * already hold at least one child. It attaches a background, a paper sheet and a back button, then
 * a title, the game name, two columns of role headings with names under them, and two centred
 * footer lines. Attach order is draw order, so the text, attached last, is drawn over the paper.
 * On release the back button switches the engine straight to the main menu scene from inside the
 * touch callback, without deferring through postRunnable. Layout uses fixed coordinates, and only
 * the title, the game name and the footer lines are computed, each centred on x = 400.
 */
package com.zaldaren.PandasBattleBaseball.Scenes;

import android.view.MotionEvent;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class CreditsScene
{

    /**
     * Both backgrounds are placed at the origin with no resizing, so they use their texture
     * regions' own size.
     */
    private Sprite creditsBackground = new Sprite(0, 0, PandasBattleBaseball.texturesManager.getMainMenuBackground());
    private Sprite creditsScenePaper = new Sprite(0, 0, PandasBattleBaseball.texturesManager.getPaperRegion());
    /**
     * Its bottom edge is on the screen's bottom edge.
     */
    private TiledSprite backButton = new TiledSprite(330, 480 - PandasBattleBaseball.texturesManager.getBackButton().getTileHeight(), PandasBattleBaseball.texturesManager.getBackButton().deepCopy())
    {

        @Override
        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
        {
            boolean handled = false;
            switch (pSceneTouchEvent.getAction())
            {
            case MotionEvent.ACTION_DOWN:
                // Tile 1 is the pressed look. Up and move events reset the button to tile 0.
                setCurrentTileIndex(1);
                handled = true;
                break;
            case MotionEvent.ACTION_UP:
                setCurrentTileIndex(0);
                // The scene switch happens right here in the touch handler.
                PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getMainMenuScene());
                handled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging only restores the idle tile, and the screen is not left.
                setCurrentTileIndex(0);
                handled = true;
                break;
            }
            return handled;
        }
    };

    public CreditsScene(final Scene creditsScene)
    {
        // The scale is applied after the position set in the field initializer, so the fixed x of
        // 330 and the bottom-aligned y stay as given.
        backButton.setScale(0.7f);

        creditsScene.getLastChild().attachChild(creditsBackground);
        creditsScene.getLastChild().attachChild(creditsScenePaper);
        creditsScene.getLastChild().attachChild(backButton);

        Text creditsText = new Text(0, 0, PandasBattleBaseball.fontsManager.getCreditsTextFont(), "credits");
        // The Text is first created at the origin so its width is known, then moved. For example,
        // a width of 120 gives x = 340 at y = 70.
        creditsText.setPosition(400 - creditsText.getWidth() / 2, 70);

        Text creditsGameNameText = new Text(0, 0, PandasBattleBaseball.fontsManager.getCreditsGameNameFont(), "Battle BaseBall");
        creditsGameNameText.setPosition(400 - creditsGameNameText.getWidth() / 2, 100);

        // In the left column each heading has its name 25 pixels lower. A heading with several
        // names steps down 25 pixels per name, for example 250, 275 and 300.
        Text credits1Text = new Text(190, 150, PandasBattleBaseball.fontsManager.getCreditsPositionFont(), "Project Manager:");
        Text credits2Text = new Text(170, 175, PandasBattleBaseball.fontsManager.getCreditsNameFont(), "Peter Adamson");
        
        Text credits5Text = new Text(190, 225, PandasBattleBaseball.fontsManager.getCreditsPositionFont(), "Graphic Designers:");
        Text credits6Text = new Text(170, 250, PandasBattleBaseball.fontsManager.getCreditsNameFont(), "John Carterfield");
        Text credits7Text = new Text(190, 275, PandasBattleBaseball.fontsManager.getCreditsNameFont(), "Mary Stonewell");
        Text credits8Text = new Text(195, 300, PandasBattleBaseball.fontsManager.getCreditsNameFont(), "Paul Greenway ");
        
        Text credits9Text = new Text(195, 350, PandasBattleBaseball.fontsManager.getCreditsPositionFont(), "Sound Designer:");
        Text credits10Text = new Text(195, 375, PandasBattleBaseball.fontsManager.getCreditsNameFont(), "Tom Walkerby");

        // The right column starts at about x = 570 to 700, and each heading has its names 25
        // pixels below it as on the left.
        Text credits3Text = new Text(610, 150, PandasBattleBaseball.fontsManager.getCreditsPositionFont(), "Creative Producer:");
        Text credits4Text = new Text(570, 175, PandasBattleBaseball.fontsManager.getCreditsNameFont(), "Nick Fullerton");
        
        
        Text credits11Text = new Text(640, 215, PandasBattleBaseball.fontsManager.getCreditsPositionFont(), "Developers:");
        Text credits12Text = new Text(600, 240, PandasBattleBaseball.fontsManager.getCreditsNameFont(), "Sam Hillcrest");
        Text credits13Text = new Text(600, 265, PandasBattleBaseball.fontsManager.getCreditsNameFont(), "Dan Wrightson");
        
        Text credits14Text = new Text(620, 300, PandasBattleBaseball.fontsManager.getCreditsPositionFont(), "Levels Designer:");
        Text credits15Text = new Text(605, 325, PandasBattleBaseball.fontsManager.getCreditsNameFont(), "Kate Bellamy ");

        // The x differs between heading and name here, so this pair is not centred as a unit.
        Text credits16Text = new Text(700, 350, PandasBattleBaseball.fontsManager.getCreditsPositionFont(), "QA:");
        Text credits17Text = new Text(610, 375, PandasBattleBaseball.fontsManager.getCreditsNameFont(), "Mark Pricely");

        Text credits18Text = new Text(0, 0, PandasBattleBaseball.fontsManager.getCreditsCompanyFont(), "Created by Acme Games");
        // The footer lines are centred like the title, at y = 410 and 430.
        credits18Text.setPosition(400 - credits18Text.getWidth() / 2, 410);

        Text credits19Text = new Text(0, 0, PandasBattleBaseball.fontsManager.getCreditsCompanyFont(), "(c) 2012 Acme Games. All rights reserved");
        credits19Text.setPosition(400 - credits19Text.getWidth() / 2, 430);

        // The text is attached after the backgrounds and the button so it is drawn over them.
        creditsScene.getLastChild().attachChild(creditsText);
        creditsScene.getLastChild().attachChild(creditsGameNameText);

        creditsScene.getLastChild().attachChild(credits1Text);
        creditsScene.getLastChild().attachChild(credits2Text);
        creditsScene.getLastChild().attachChild(credits3Text);
        creditsScene.getLastChild().attachChild(credits4Text);
        creditsScene.getLastChild().attachChild(credits5Text);
        creditsScene.getLastChild().attachChild(credits6Text);
        creditsScene.getLastChild().attachChild(credits7Text);
        creditsScene.getLastChild().attachChild(credits8Text);
        creditsScene.getLastChild().attachChild(credits9Text);
        creditsScene.getLastChild().attachChild(credits10Text);
        creditsScene.getLastChild().attachChild(credits11Text);
        creditsScene.getLastChild().attachChild(credits12Text);
        creditsScene.getLastChild().attachChild(credits13Text);
        creditsScene.getLastChild().attachChild(credits14Text);
        creditsScene.getLastChild().attachChild(credits15Text);
        creditsScene.getLastChild().attachChild(credits16Text);
        creditsScene.getLastChild().attachChild(credits17Text);
        creditsScene.getLastChild().attachChild(credits18Text);
        creditsScene.getLastChild().attachChild(credits19Text);

        // The button receives touches only after it is registered as a touch area of this scene.
        creditsScene.registerTouchArea(backButton);
    }
}
