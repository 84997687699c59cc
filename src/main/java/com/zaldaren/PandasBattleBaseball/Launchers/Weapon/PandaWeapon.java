/*
 * Base for the panda's swinging weapons. Each weapon owns a static Box2D box body placed beside
 * the launcher; while isStriking is set, a subclass moves that body every frame until it passes
 * endPositionY, then reset puts it back. punch turns the shared static force vector into an
 * impulse on whatever the body hit. Body changes are posted to the physics world so they never
 * happen during a step, while sprite attach and detach happen right away.
 */
package com.zaldaren.PandasBattleBaseball.Launchers.Weapon;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.Launchers.LauncherTypes;
import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.Obstacles.Obstacle;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Scenes.GameScene;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

public abstract class PandaWeapon extends Entity {

    public AnimatedSprite weaponAnimatedSprite;
    public Body mWeaponBody;

    /**
     * Set by createWeapon or weaponSwitch right after construction; scales every punch impulse.
     */
    public float forceMultiplier = 1;

    /**
     * Static, so setForce on any weapon changes the force used by all of them.
     */
    public static float forceX;
    public static float forceY;

    /**
     * Distance per second the body moves along each axis during a strike: 3 by default, 6 once
     * attachWeapon sees a MODERN launcher.
     */
    protected float speedMod;

    public WeaponTypes currentWeapType;

    private PhysicsConnector mConnector;

    protected boolean isStriking;
    protected Vector2 startPosition;
    protected float endPositionY;

    /**
     * Builds the weapon for the type and stores it in PandaLauncher.mWeapon. Types without a case
     * leave mWeapon untouched.
     */
    public static void createWeapon(WeaponTypes wType, PandaLauncher panda) {
        switch (wType) {

            case ICECLE:
                PandaLauncher.mWeapon = new WeaponIcecle(panda);
                PandaLauncher.mWeapon.forceMultiplier = PBBConstants.ICECLE_FORCE_MULTIPLIER;
                break;
            case BAT:
                PandaLauncher.mWeapon = new WeaponBat(panda);
                PandaLauncher.mWeapon.forceMultiplier = PBBConstants.BAT_FORCE_MULTIPLIER;
                break;
            case MACE:
                PandaLauncher.mWeapon = new WeaponMace(panda);
                PandaLauncher.mWeapon.forceMultiplier = PBBConstants.MACE_FORCE_MULTIPLIER;
                break;
            case SKUNK:
                PandaLauncher.mWeapon = new WeaponSkunk();
                PandaLauncher.mWeapon.forceMultiplier = PBBConstants.SKUNK_FORCE_MULTIPLIER;
                break;
        }
    }

    /**
     * Runs before the subclass constructor body, so weaponAnimatedSprite is still null here; each
     * subclass sets it and calls attachWeapon itself. PandaLauncher.mLauncher must already be set.
     */
    public PandaWeapon() {
        PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(this);
        speedMod = 3.0f;

        // A 122 by 17 box placed 99 below the launcher's origin, used only to size and place the
        // static body.
        Rectangle weapoRectangle = new Rectangle(PandaLauncher.mLauncher.getX(), PandaLauncher.mLauncher.getY() + 99, 122, 17);
        mWeaponBody = PhysicsFactory.createBoxBody(PandasBattleBaseball.physicsWorld, weapoRectangle, BodyDef.BodyType.StaticBody, PBBConstants.WEAPON_FIXTURE_DEF);
        mWeaponBody.setUserData(this);


        isStriking = false;
        // Start is 1.40625 above the spawn position and the strike ends 4.375 below the start, so
        // a swing runs from spawn+1.40625 down to spawn-2.96875 in y.
        startPosition = new Vector2(mWeaponBody.getPosition().x, mWeaponBody.getPosition().y + 1.40625f);
        endPositionY = startPosition.y - 4.375f;

        // Snaps the body to the start pose at an angle of PI/6 (30 degrees) once the physics world
        // runs the posted task.
        reset();
        GameScene.addPhysicalPart(mWeaponBody);
    }

    /**
     * CLASSIC launchers carry the weapon in the right hand. MODERN launchers carry it on the head
     * and swing twice as fast.
     */
    public void attachWeapon() {
        if (PandaLauncher.mPandaType == LauncherTypes.CLASSIC){
            PandaLauncher.mLauncher.pandaRightHandAnimatedSprite.attachChild(weaponAnimatedSprite);
        }
        if (PandaLauncher.mPandaType == LauncherTypes.MODERN){
            PandaLauncher.mLauncher.pandaHeadAnimatedSprite.attachChild(weaponAnimatedSprite);
            speedMod = 6;
        }
    }

    public void strike() {
        if(!PandaLauncher.isFrozen){
            isStriking = true;
            PandaLauncher.mLauncher.strike();}
    }

    /**
     * Deferred to the physics world, so isStriking stays true and subclasses may keep moving the
     * body for a few frames until the task runs.
     */
    @Override
    public void reset() {
        PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {
            @Override
            public void run() {
                mWeaponBody.setTransform(startPosition, (float) Math.PI / 6f);
                isStriking = false;
                PandaLauncher.mLauncher.reset();
            }
        });
    }

    public void setForce(float velocityX, float velocityY) {
        forceX = velocityX;
        forceY = velocityY;
    }

    public float getSpeedMod() {
        return speedMod;
    }

    public void setSpeedMod(float speedMod) {
        this.speedMod = speedMod;
    }

    /**
     * The impulse is (forceX, forceY) times mass, speed multiplier and forceMultiplier, so the
     * velocity change does not depend on mass. For example, forceX 10 with speed multiplier 1 and
     * forceMultiplier 1.5 adds 15 to x velocity. Bullet mode keeps the fast-moving enemy from
     * tunnelling through thin bodies. The sound, weaponAbility and enemy reactions run at once,
     * before the posted impulse is applied.
     */
    public void punch(final RunningEnemy ninja) {
        PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {
            @Override
            public void run() {
                ninja.body.setBullet(true);
                ninja.body.applyLinearImpulse(new Vector2(forceX, forceY).scl(ninja.body.getMass() * ninja.getSpeedMultiplier() * forceMultiplier), ninja.body.getWorldCenter(), true);
            }
        });
        PandasBattleBaseball.soundsManager.getWeaponPunch().play();
        weaponAbility(ninja);
        ninja.applyAbilityAfterPunch();
        ninja.onHitAnimation();

    }


    /**
     * Same impulse as the enemy punch but without a speed multiplier or bullet mode; the body is
     * checked again inside the task because it may be gone by then.
     */
    public void punch(final Obstacle mObstacle) {
        if(mObstacle!=null) {
            PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {
                @Override
                public void run() {
                    if(mObstacle.body!=null) {
                        mObstacle.body.applyLinearImpulse(new Vector2(forceX, forceY).scl(mObstacle.body.getMass() * forceMultiplier), mObstacle.body.getWorldCenter(), true);
                    }
                }
            });
        }
    }

    /**
     * Hook called on every enemy punch; it has no effect here.
     */
    public void weaponAbility(RunningEnemy pNinja) {
    }

    public void onWeaponStrikeAnimationEnd() {

    }

    /**
     * The body is destroyed and unregistered on the physics thread, while the sprite is detached
     * immediately from the same part that attachWeapon used.
     */
    public void destroy() {
        PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {
            @Override
            public void run() {
                PandasBattleBaseball.physicsWorld.destroyBody(mWeaponBody);
                GameScene.removePhysicalPart(mWeaponBody);
            }
        });

        detachSelf();
        if (PandaLauncher.mPandaType == LauncherTypes.CLASSIC){
            PandaLauncher.mLauncher.pandaRightHandAnimatedSprite.detachChild(weaponAnimatedSprite);
        }
        if (PandaLauncher.mPandaType == LauncherTypes.MODERN){
            PandaLauncher.mLauncher.pandaHeadAnimatedSprite.detachChild(weaponAnimatedSprite);
        }
    }
}
