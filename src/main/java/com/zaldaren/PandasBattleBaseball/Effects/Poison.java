/*
 * Attaches a green, additively blended particle cloud to a poisoned running enemy. While that
 * enemy lives, it sets health to zero on every living ranged enemy whose body center lies within
 * the poison radius. The static poisonNinja builds the entity and its particle system and attaches
 * both to the game scene's effects layer. Each frame, onManagedUpdate moves the emitter to the
 * enemy's center and runs the range check. Once the enemy is marked destroyed, the same update
 * calls destroy, which stops spawning and later detaches both objects.
 */
package com.zaldaren.PandasBattleBaseball.Effects;

import com.zaldaren.PandasBattleBaseball.Enemies.EnemySpawnManager;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.GameUtils;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Poison Class. Attaches to the poisoned object and kills ranged enemys in range
 */
public class Poison extends Entity {
    private CircleParticleEmitter poisonEmmiter;
    private RunningEnemy poisonedEnemy;
    private ParticleSystem particleSystem;
    /**
     * Divided by 32 because it is compared in onManagedUpdate against distances between Box2D body
     * world centers, not sprite coordinates.
     */
    private float poisonRadius = PBBConstants.POISON_RADIUS / 32.0f;
    /**
     * Guards destroy so the delayed teardown is registered once, even though onManagedUpdate calls
     * destroy on every frame after the enemy dies.
     */
    private boolean isDestroyed;

    /**
     * attaches poison effect to the enemy
     *
     * @param pEnemy the poisoned enemy object
     */
    public static void poisonNinja(RunningEnemy pEnemy) {
        Poison poisonEffect = new Poison();
        poisonEffect.isDestroyed = false;
        poisonEffect.poisonedEnemy = pEnemy;
        poisonEffect.poisonEmmiter = new CircleParticleEmitter(pEnemy.getX() + (pEnemy.getWidth()) / 2, pEnemy.getY() + pEnemy.getHeight() / 2, (pEnemy.getWidth()) / 2);
        pEnemy.isPoisoned = true;
        // Spawns 40 to 60 particles per second, with at most 360 alive at once.
        poisonEffect.particleSystem = new ParticleSystem(poisonEffect.poisonEmmiter, 40, 60, 360,
                PandasBattleBaseball.texturesManager.getGlassPieceRegion());
        poisonEffect.particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        poisonEffect.particleSystem.addParticleInitializer(new VelocityInitializer(-20, 20, -20, 20));
        poisonEffect.particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        poisonEffect.particleSystem.addParticleInitializer(new ColorInitializer(0, 0.25f, 0));
        // Each particle shrinks from 4.4 to 3.5 times its size between 0.5 and 1.5 seconds of its
        // life. Its alpha fades from 0.9 to 0.2 over the full 1.5 seconds, and then it expires.
        poisonEffect.particleSystem.addParticleModifier(new ScaleModifier(4.4f, 3.5f, 0.5f, 1.5f));
        poisonEffect.particleSystem.addParticleModifier(new AlphaModifier(0.9f, 0.2f, 0, 1.5f));
        poisonEffect.particleSystem.addParticleModifier(new ExpireModifier(1.5f));
        PandasBattleBaseball.scenesManager.getGameScene().attachToEffects(poisonEffect.particleSystem);
        // The entity itself must be in the scene for onManagedUpdate to run and keep the emitter
        // following the enemy.
        PandasBattleBaseball.scenesManager.getGameScene().attachToEffects(poisonEffect);
    }

    /**
     * Stops spawning particles, then after a delay detaches the particle system and itself
     */
    public void destroy() {
        if (!isDestroyed) {
            isDestroyed = true;
            // The 1.5 second delay matches the particle lifetime, so particles already spawned can
            // fade out before the system is removed.
            registerEntityModifier(new DelayModifier(1.5f, new IEntityModifier.IEntityModifierListener() {
                @Override
                public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                    particleSystem.setParticlesSpawnEnabled(false);
                }

                @Override
                public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                    // Detaching is posted as a runnable rather than done inside the modifier
                    // callback, which runs while this entity is being updated.
                    PandasBattleBaseball.scenesManager.getGameScene().postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            particleSystem.detachSelf();
                            detachSelf();
                        }
                    });
                }
            }));
        }
    }


    /**
     * onUpdate method, follows the poisoned enemy and kills all ranged enemys
     * in poison range
     *
     * @param pSecondsElapsed time since the last update
     */
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (!poisonedEnemy.isDestroyed) {
            poisonEmmiter.setCenter(poisonedEnemy.getX() + (poisonedEnemy.getWidth()) / 2, poisonedEnemy.getY() + (poisonedEnemy.getHeight()) / 2);
            // Dead ranged enemies are skipped, so their health is not set again.
            for (int i = 0; i < EnemySpawnManager.rangedEnemysList.size(); i++) {
                if (!EnemySpawnManager.rangedEnemysList.get(i).isDead) {
                    if (GameUtils.distance(poisonedEnemy.body.getWorldCenter(), EnemySpawnManager.rangedEnemysList.get(i).body.getWorldCenter()) < poisonRadius) {
                        EnemySpawnManager.rangedEnemysList.get(i).setHealth(0);
                    }
                }
            }
        } else {
            destroy();
        }
        // Calling super lets registered modifiers, including the teardown delay, advance each
        // frame.
        super.onManagedUpdate(pSecondsElapsed);
    }
}
