/*
 * Gives each melee ninja its shared life cycle: it spawns at the bottom of the screen, walks at a
 * fixed velocity, dies when hit and is torn down once. The subclasses shown create body and
 * mConnector and set rectangle. onManagedUpdate drives the enemy each frame, and onHitAnimation
 * turns it into a dead, freely rotating body. destroy, guarded by isDestroyed, releases the
 * counters, body, connector and sprite a single time. The first enemy that finds the music
 * manager's flag set starts the walk music, and destroy pauses it when the spawn manager's count
 * reaches zero.
 */
package com.zaldaren.PandasBattleBaseball.Enemies.Melee;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.zaldaren.PandasBattleBaseball.Effects.GameEffects;
import com.zaldaren.PandasBattleBaseball.Effects.Shutter;
import com.zaldaren.PandasBattleBaseball.Effects.SpecialEffect;
import com.zaldaren.PandasBattleBaseball.Enemies.EnemySpawnManager;
import com.zaldaren.PandasBattleBaseball.GameHUD;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.andengine.CustomPhysicsConnector;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class RunningEnemy extends AnimatedSprite {
    protected Rectangle rectangle;
    protected CustomPhysicsConnector mConnector;
    public Body body;
    public boolean isDead = false;
    public boolean isEaten = false;
    private boolean isContact = false;
    /**
     * Seconds since the hit, compared with NINJA_DESTROY_TIME.
     */
    private float deadTime = 0;
    private boolean isShuttered;
    public boolean isDestroyed = false;
    public boolean isFrozen = false;
    public boolean isPoisoned = false;
    public boolean isBurning = false;
    protected boolean isNeedToDamage = true;
    protected float speedMultiplier = 1;

    public RunningEnemy(float pX, float pY, TiledTextureRegion pTextureRegion) {
        // The y value puts the sprite's bottom edge at 480, so every tile height lands on the same
        // ground line.
        super(pX, (480 - pTextureRegion.getTileHeight()), pTextureRegion);

        if (PandasBattleBaseball.musicManager.isNeedToPlayWalkSound()) {
            PandasBattleBaseball.musicManager.setWalkMusicPlaying(true);
            // Clearing the flag keeps later spawns from restarting the music.
            PandasBattleBaseball.musicManager.setNeedToPlayWalkSound(false);
            PandasBattleBaseball.musicManager.getNinjaWalkMusic().play();
        }
    }

    public void setNeedToDamage(boolean flag) {
        isNeedToDamage = flag;
    }

    public void destroy() {
        if (!isDestroyed) {
            isDestroyed = true;
            PandasBattleBaseball.scenesManager.getCurrentGameScene().decNinjaCount();
            EnemySpawnManager.decCurrentNinjaCount();
            if (EnemySpawnManager.getCurrentNinjaCount() == 0) {
                PandasBattleBaseball.musicManager.getNinjaWalkMusic().pause();
            }
            // Body and connector removal are queued on the physics world, and the effect and
            // detach on the scene. Both therefore run on the engine's update cycle instead of
            // inside this call.
            PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {

                public void run() {
                    PandasBattleBaseball.physicsWorld.unregisterPhysicsConnector(mConnector);
                    PandasBattleBaseball.physicsWorld.destroyBody(body);
                }
            });
            PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {

                public void run() {
                    new SpecialEffect(RunningEnemy.this, GameEffects.EXPLOSION);
                    detachSelf();
                }
            });
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (isDead) {
            deadTime += pSecondsElapsed;
            if (deadTime > PBBConstants.NINJA_DESTROY_TIME) {
                destroy();
            }
        }
        // Leaving the 0 to 800 range on x removes the enemy, and isDestroyed keeps later frames
        // from counting it twice.
        if (getX() < 0 || getX() > 800) {
            destroy();
        }
        if (!GameHUD.gateClosed && !isDead) {
            // Velocity is reset every frame, so collisions cannot slow a live enemy. Once the
            // enemy is dead, or while the gate is closed, the body moves only under physics.
            body.setLinearVelocity(PBBConstants.NINJA_SPEED_VECTOR);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    public void shutterNinja() {
        if (!isShuttered) {
            isShuttered = true;
            new Shutter(this);
            destroy();
        }
    }

    public void contactWithObstacle() {
        isContact = true;
    }

    public boolean isContacted() {
        return isContact;
    }

    public void onWalkAnimation() {
        animate(new long[]{100, 100, 100, 100, 100, 100}, 0, 5, true);
    }

    public void onDeathAnimation() {

    }

    public void onFlyAnimation() {

    }

    /**
     * Only the first hit acts: it plays the sound, sets the death flag, frees rotation and applies
     * the new collision filter. Later calls do nothing.
     */
    public void onHitAnimation() {
        if (!isDead) {
            PandasBattleBaseball.soundsManager.getNinjaFlight().play();
            isDead = true;
            body.setFixedRotation(false);
            // a hit enemy moves to its own collision category
            for (Fixture fixture : body.getFixtureList()) {
                Filter filter = fixture.getFilterData();
                filter.categoryBits = PBBConstants.DEAD_ENEMYS;
                filter.maskBits = PBBConstants.MASKBITS_DEAD_ENEMYS;
                fixture.setFilterData(filter);
            }
        }
    }

    public void onStrikeAnimation() {

    }

    public void applyAbilityAfterPunch() {

    }

    public boolean isNeedToDamage() {
        return isNeedToDamage;
    }

    public float getSpeedMultiplier() {
        return speedMultiplier;

    }
}
