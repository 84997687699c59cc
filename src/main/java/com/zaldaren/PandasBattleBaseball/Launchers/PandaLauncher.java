/*
 * Holds the player panda as static, single-instance state. createLauncher builds it, hangs a
 * hidden freeze overlay on the current weapon sprite, arms a five-second fail timer and registers
 * the body with the game scene. Hits arrive through the two static onCollision overloads, which
 * roll against the dodge or evasion values and route damage through recieveDamage. When life
 * reaches zero, that method starts the timer, whose callback shows the final scene. weaponSwitch
 * swaps the weapon on the scene's update thread and moves the freeze overlay onto the new sprite.
 */
package com.zaldaren.PandasBattleBaseball.Launchers;

import android.app.Activity;
import android.opengl.GLES10;
import android.view.GestureDetector;

import com.badlogic.gdx.physics.box2d.Body;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.GameHUD;
import com.zaldaren.PandasBattleBaseball.GameUtils;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.PandaWeapon;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.WeaponBat;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.WeaponIcecle;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.WeaponMace;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.WeaponSkunk;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.WeaponTypes;
import com.zaldaren.PandasBattleBaseball.Launchers.shield.Shield;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Projectiles.Arrow;
import com.zaldaren.PandasBattleBaseball.Projectiles.CannonBall;
import com.zaldaren.PandasBattleBaseball.Projectiles.Projectiles;
import com.zaldaren.PandasBattleBaseball.Projectiles.Shuriken;
import com.zaldaren.PandasBattleBaseball.Scenes.FinalScene;
import com.zaldaren.PandasBattleBaseball.Scenes.GameScene;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.Buff;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.BuffTypes;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.ColorModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.modifier.IModifier;

public class PandaLauncher extends Entity {
    /**
     * Kept only so the fail timer callback can pass it to FinalScene.
     */
    private static Activity activity;

    public static PandaLauncher mLauncher;
    public static PandaWeapon mWeapon;

    public static float forceVectorX;
    public static float forceVectorY;
    public static float forceMul = 0.7f;

    protected GestureDetector mGD;

    public static Body mPandaBody;
    public static AnimatedSprite pandaBodyAnimatedSprite;
    public static Shield pandaShield;
    public AnimatedSprite pandaHeadAnimatedSprite;
    public AnimatedSprite pandaLeftHandAnimatedSprite;
    public AnimatedSprite pandaRightHandAnimatedSprite;
    public Sprite pandaLegsAnimatedSprite;
    public AnimatedSprite forceArrowsAnimatedSprite;
    public Sprite pandaDefeatedSprite;
    public static Sprite pandaFreeze;
    /**
     * Read by PandaWeapon.strike, which ignores strikes while this is true; createLauncher resets
     * it to false.
     */
    public static boolean isFrozen;
    public static LauncherTypes mPandaType;
    private static TimerHandler timerHandler;
    /**
     * Counts arrows and shurikens that got past physical evasion; every third one costs a life,
     * and createLauncher resets it.
     */
    private static int stickCount;
    public static float launchX;
    public static float launchY;
    public static float forceAngle;
    /**
     * Static, so getLife and setLife on any instance read and write this single shared value.
     */
    public static int life;

    public static ArrayList<Buff> mBuffs = new ArrayList<Buff>();

    public int[] currentBodyAnimation = PBBConstants.BASE_ANIMATION_SEQUANCE;
    public int[] currentLeftArmAnimation = PBBConstants.BASE_ANIMATION_SEQUANCE;
    public int[] currentRightArmAnimation = PBBConstants.BASE_ANIMATION_SEQUANCE;
    public int[] currentHeadAnimation = PBBConstants.BASE_ANIMATION_SEQUANCE;
    public int[] currentLegsAnimation = PBBConstants.BASE_ANIMATION_SEQUANCE;
    public int[] currentWeaponAnimation = PBBConstants.BASE_ANIMATION_SEQUANCE;

    /**
     * Each is a chance compared against RANDOM.nextFloat(), which lies in [0, 1): 0 lets nearly
     * every hit through and 1 or more blocks all of them.
     */
    private float physicalEvasion = 0;
    private float magicalEvasion = 0;
    private float dodge = 0;

    public static void createLauncher(LauncherTypes pandaType, WeaponTypes mWepType, int lifePoints, Activity mActivity){
        activity = mActivity;
        life = lifePoints;
        mPandaType = pandaType;

        // Only MODERN builds a panda here; for any other type mWeapon must already be set, because
        // the freeze overlay is attached to its sprite below.
        if(pandaType == LauncherTypes.MODERN){
            new NewPanda(mWepType);
        }
        // Buffs from a previous run are dropped so the new launcher starts with none.
        mBuffs.clear();

        isFrozen = false;
        // The overlay is parented to the weapon sprite so it moves with the weapon; weaponSwitch
        // re-parents it when the weapon changes.
        pandaFreeze = new Sprite(30, -10, PandasBattleBaseball.texturesManager.getPandaFreeze());
        pandaFreeze.detachSelf();
        mWeapon.weaponAnimatedSprite.attachChild(pandaFreeze);
        pandaFreeze.setVisible(false);
        // The timer must exist before the first hit, because recieveDamage only registers it and
        // never creates it.
        initFailTimer();

        GameScene.addPhysicalPart(mPandaBody);
        stickCount = 0;
    }

    public void setPhysicalEvasion(float evasion){
        physicalEvasion = evasion;
    }

    public void setMagicalEvasion(float evasion){
        magicalEvasion = evasion;
    }

    public void setDodge(float evasion){
        dodge = evasion;
    }

    public float getPhysicalEvasion(){
        return physicalEvasion;
    }
    public float getMagicalEvasion(){
        return magicalEvasion;
    }
    public float getDodge(){
        return dodge;
    }
    public int getLife() {
        return life;
    }

    public void setLife(int life) {
        PandaLauncher.life = life;
    }

    public void strike() {
    }

    @Override
    public void reset() {
    }

    /**
     * A melee hit lands when the roll beats dodge: with dodge 0.25, a roll of 0.6 costs a life,
     * plays the sound and destroys the enemy. A roll of 0.1 only marks the enemy dead, without
     * calling destroy.
     */
    public static void onCollision(RunningEnemy melee){
        if(GameUtils.RANDOM.nextFloat() > mLauncher.getDodge()){
            recieveDamage();
            PandasBattleBaseball.soundsManager.getmPandaDamage().play();
            melee.destroy();
        } else {
            melee.isDead = true;
        }
    }

    /**
     * Captures the current tint, fades the body to full white over one second, then fades back to
     * the captured tint over another second once the first modifier finishes.
     */
    public void blink(){
        // Standard alpha blending so the tint change is drawn over the sprite's transparency.
        pandaBodyAnimatedSprite.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);

        final float red = pandaBodyAnimatedSprite.getRed();
        final float green = pandaBodyAnimatedSprite.getGreen();
        final float blue = pandaBodyAnimatedSprite.getBlue();

        pandaBodyAnimatedSprite.registerEntityModifier(new ColorModifier(1, red, 1, green, 1, blue, 1, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                pandaBodyAnimatedSprite.registerEntityModifier(new ColorModifier(1, 1, red, 1, green, 1, blue));
            }
        }));
    }
    /**
     * Cannonballs always cost a life with no evasion roll. Arrows and shurikens always play the
     * damage sound, even when evaded. If they pass physical evasion they stick, and the third
     * stuck one costs a life: stickCount going 2 to 3 triggers damage and resets it to 0. Any
     * other projectile is rolled against magical evasion and only sticks, with no damage.
     */
    public static void onCollision(Projectiles ranged){
        if(ranged instanceof CannonBall){
            recieveDamage();
            ranged.stick();
            PandasBattleBaseball.soundsManager.getmPandaDamage().play();
        } else if(ranged instanceof Arrow || ranged instanceof Shuriken){
            PandasBattleBaseball.soundsManager.getmPandaDamage().play();
            if(GameUtils.RANDOM.nextFloat() > mLauncher.getPhysicalEvasion()){
                stickCount++;
                if(stickCount == 3){
                    stickCount = 0;
                    recieveDamage();
                }
                ranged.stick();

            } else {
                ranged.destroy(false);
            }
        } else {
            if(GameUtils.RANDOM.nextFloat() > mLauncher.getMagicalEvasion()){
                ranged.stick();
            } else {
                ranged.destroy(false);
            }
        }
    }

    /**
     * The swap is posted to the game scene so it runs on the update thread instead of mid-frame.
     * The freeze overlay is detached first so destroying the old weapon's sprite does not take it
     * along. The cases mirror PandaWeapon.createWeapon, setting the same force multipliers.
     */
    public void weaponSwitch(final BuffTypes buffTypes) {
        Scene scene = PandasBattleBaseball.scenesManager.getGameScene();
        scene.postRunnable(new Runnable() {
            @Override
            public void run() {
                pandaFreeze.detachSelf();
                mWeapon.destroy();
                switch (buffTypes) {
                    case ICICLE:
                        mWeapon = new WeaponIcecle(mLauncher);
                        mWeapon.forceMultiplier = PBBConstants.ICECLE_FORCE_MULTIPLIER;
                        break;
                    case BAT:
                        mWeapon = new WeaponBat(mLauncher);
                        mWeapon.forceMultiplier = PBBConstants.BAT_FORCE_MULTIPLIER;
                        break;
                    case MACE:
                        mWeapon = new WeaponMace(mLauncher);
                        mWeapon.forceMultiplier = PBBConstants.MACE_FORCE_MULTIPLIER;
                        break;
                    case SKUNK:
                        mWeapon = new WeaponSkunk();
                        mWeapon.forceMultiplier = PBBConstants.SKUNK_FORCE_MULTIPLIER;
                        break;
                }
                // The overlay is re-attached to the new weapon's sprite so a later freeze still
                // shows on the current weapon.
                mWeapon.weaponAnimatedSprite.attachChild(pandaFreeze);
            }
        });
    }

    public void onPandaBlown() {

    }

    public void disperse() {

    }

    public void onPandaWin() {
    }

    /**
     * Ignored once the panda is dead or the gate is closed. life is not changed here; the death
     * check reads it right after GameHUD.removeHeart.
     */
    public static void recieveDamage() {
        if (!GameHUD.pandaDead && !GameHUD.gateClosed) {
            GameHUD.removeHeart();

            if (mLauncher.getLife() <= 0) {
                // Setting pandaDead right after registering the timer makes later hits return at
                // the guard, so the timer is registered only once per death.
                PandasBattleBaseball.scenesManager.getGameScene().registerUpdateHandler(timerHandler);
                GameHUD.pandaDead = true;
                // disperse is posted to the running scene so it runs on the next update, not
                // inside the collision callback.
                PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mLauncher.disperse();
                    }
                });
            }
        }
    }

    /**
     * Five seconds after registration, the callback creates a fresh CameraScene as the final scene
     * and fills it through FinalScene with the current score. It shows a banner, then sets the
     * final scene as a child that still lets the game scene draw but blocks its updates and
     * touches. Finally it hides the camera HUD.
     */
    private static void initFailTimer(){
        timerHandler = new TimerHandler(5, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                PandasBattleBaseball.scenesManager.setFinalScene(new CameraScene(PandasBattleBaseball.mCamera));
                new FinalScene(PandasBattleBaseball.scenesManager.getFinalScene(), activity, PandasBattleBaseball.scenesManager.getCurrentGameScene().getGameScore(), false);
                PandasBattleBaseball.advManager.showBannerAfterLevelEnd();
                PandasBattleBaseball.scenesManager.getGameScene().setChildScene(PandasBattleBaseball.scenesManager.getFinalScene(), false, true, true);
                PandasBattleBaseball.mCamera.getHUD().setVisible(false);
            }
        });

    }
}
