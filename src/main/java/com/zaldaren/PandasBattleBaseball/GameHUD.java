/*
 * Draws the in-game life display: a heart table and one animated heart per launcher life, stacked
 * down the left edge. The hearts sit in a static list and are removed through the static
 * removeHeart, which lowers PandaLauncher.life and reaches the HUD through mHud, so the most
 * recently built HUD is the one that changes. On a win, releaseHearts turns the remaining hearts
 * into points, one per second. On a loss, pandaDead is set first, and that stops removeHeart from
 * touching lives or sprites.
 */
package com.zaldaren.PandasBattleBaseball;

import com.zaldaren.PandasBattleBaseball.Effects.Points;
import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.modifier.IModifier;

public class GameHUD extends HUD {

    // ===========================================================
    // Fields
    // ===========================================================

    private Sprite heartTable;

    /**
     * Static so that removeHeart can reach it; each constructor replaces it, and its last element
     * is the lowest heart on screen.
     */
    private static ArrayList<AnimatedSprite> heartList;

    private float heartHalfHeight;
    private float heartHalfWidth;

    public static boolean gateClosed = false;
    public static boolean pandaDead = false;

    public static GameHUD mHud;

    private static int stickCount = 0;


    // ===========================================================
    // Constructors
    // ===========================================================
    public GameHUD(final Scene gameScene) {

        heartList = new ArrayList<AnimatedSprite>();

        gateClosed = false;
        pandaDead = false;

        // The table is attached before the hearts, so it is drawn beneath them.
        heartTable = new Sprite(0, 0, PandasBattleBaseball.texturesManager.getHeartTableRegion());

        this.attachChild(heartTable);

        AnimatedSprite heart;

        // One heart per current life, each placed 2 px below the one before: with a 20 px tile,
        // the hearts sit at y 8, 30 and 52.
        for (int i = 0; i < PandaLauncher.mLauncher.getLife(); i++) {
            heart = new AnimatedSprite(
                    3, 8 + ((PandasBattleBaseball.texturesManager.getHeartRegion().getTileHeight() + 2) * i),
                    PandasBattleBaseball.texturesManager.getHeartRegion());

            this.attachChild(heart);
            heartList.add(heart);
        }

        // Needs at least one life, or get(0) throws; releaseHearts uses these halves to find a
        // heart's center.
        heartHalfHeight = heartList.get(0).getHeight() / 2;
        heartHalfWidth = heartList.get(0).getWidth() / 2;

        mHud = this;
        stickCount = 0;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // The base Scene update also runs the runnables queued with postRunnable, which is how
        // removeHeart's deferred detach takes effect.
        super.onManagedUpdate(pSecondsElapsed);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void onWin() {
        releaseHearts();
    }

    public void onLost() {
        pandaDead = true;

        for (int i = 0; i < heartList.size(); i++) {
            removeHeart();
        }

    }

    public void releaseHearts() {

        // Center of the last heart, where the points effect appears; the list must not be empty
        // here.
        float X = heartList.get(heartList.size() - 1).getX() + heartHalfWidth;
        float Y = heartList.get(heartList.size() - 1).getY() + heartHalfHeight;

        new Points(X, Y, PBBConstants.heartPoints, mHud);
        PandasBattleBaseball.scenesManager.getCurrentGameScene().updateScoreboard(PBBConstants.heartPoints);

        removeHeart();

        // After one second the method repeats while hearts remain, and by then the list has
        // shrunk, so each pass takes the next heart up.
        registerEntityModifier(new DelayModifier(1, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pIEntityModifier, IEntity pIEntity) {

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pIEntityModifier, IEntity pIEntity) {
                if (heartList.size() > 0) {
                    releaseHearts();
                }
            }
        }));
    }

    public static void removeHeart() {

        // Counts calls made while pandaDead is set; any call made while alive resets it to zero.
        stickCount++;
        if (!pandaDead) {

            stickCount = 0;

            PandaLauncher.life--;

            // Detaching the heart and removing it from the list are deferred to the HUD's update,
            // so the child list does not change mid-frame.
            mHud.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mHud.detachChild(heartList.get(heartList.size() - 1));
                    heartList.remove(heartList.size() - 1);
                }
            });
        }
    }
}
