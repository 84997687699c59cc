/*
 * Plays a fire particle effect that follows a running enemy. burnNinja builds the emitter and
 * particle system, marks the enemy as burning and attaches both the system and a Burning entity to
 * the game scene's effects layer. Each update moves the emitter to the enemy's centre; once the
 * enemy is destroyed, destroy stops new particles, waits one second for the live ones to expire
 * and then removes both objects.
 */
package com.zaldaren.PandasBattleBaseball.Effects;

import android.opengl.GLES20;

import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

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
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.util.modifier.IModifier;

public class Burning extends Entity{

	private ParticleSystem particleSystem;
	private RunningEnemy burningEnemy;
	private CircleParticleEmitter burnEmitter;
	/**
	 * Guards destroy, which onManagedUpdate calls on every frame once the enemy is gone.
	 */
	private boolean isDestroyed;
	
	
	public static void burnNinja(Scene scene, RunningEnemy pEnemy){
		Burning burnEffect = new Burning();
		burnEffect.isDestroyed = false;
		burnEffect.burningEnemy = pEnemy;
		// Particles spawn within a circle centred on the enemy, with a radius of half its width.
		burnEffect.burnEmitter = new CircleParticleEmitter(pEnemy.getX() + pEnemy.getWidth()/2f, pEnemy.getY() + pEnemy.getHeight()/2f, pEnemy.getWidth()/2f);
		pEnemy.isBurning = true;
		// Spawns 40–60 particles a second, capped at 360 alive at once.
		burnEffect.particleSystem = new ParticleSystem(burnEffect.burnEmitter, 40f, 60f, 360, PandasBattleBaseball.texturesManager.getStonePieceRegion());
		// Additive blending, so overlapping particles brighten toward the fire colour rather than
		// covering each other.
		burnEffect.particleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		burnEffect.particleSystem.addParticleInitializer(new VelocityInitializer(-20, 20, -20, 20));
		burnEffect.particleSystem.addParticleInitializer(new RotationInitializer(0, 360));
		burnEffect.particleSystem.addParticleInitializer(new ColorInitializer(1f, 0.2f, .16f));
		// Each particle shrinks from 5.4 to 1.5 in its first half-second, then jumps to 1.4 and
		// grows to 3.2 by one second, while fading from 0.9 to 0.5 alpha.
		burnEffect.particleSystem.addParticleModifier(new ScaleModifier(5.4f, 1.5f, 0, 0.5f));
		burnEffect.particleSystem.addParticleModifier(new ScaleModifier(1.4f, 3.2f, 0.5f, 1));
		burnEffect.particleSystem.addParticleModifier(new AlphaModifier(.90f, 0.5f, 0, 1));
		burnEffect.particleSystem.addParticleModifier(new ExpireModifier(1));
        PandasBattleBaseball.scenesManager.getGameScene().attachToEffects(burnEffect.particleSystem);
		// Attached only so that onManagedUpdate runs each frame and keeps the emitter on the
		// enemy.
		PandasBattleBaseball.scenesManager.getGameScene().attachToEffects(burnEffect);
	}
	
	
	public void destroy(){
		if(!isDestroyed){
			isDestroyed = true;
			// The one-second delay matches the ExpireModifier lifetime, so every particle has died
			// out before the system is removed.
			registerEntityModifier(new DelayModifier(1.0f, new IEntityModifier.IEntityModifierListener() {
				
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier,
						IEntity pItem) {
					particleSystem.setParticlesSpawnEnabled(false);
				}
				
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier,
						IEntity pItem) {
					// Posted so that both detaches happen outside the update pass that is running
					// this modifier.
					PandasBattleBaseball.scenesManager.getGameScene().postRunnable(new Runnable() {
						@Override
						public void run() {
							particleSystem.detachSelf();
							Burning.this.detachSelf();
						}
					});
				}
			}));
		}
	}
	
	

	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Centre is recomputed from position and size each frame, as in burnNinja.
		if(!burningEnemy.isDestroyed)
			burnEmitter.setCenter(burningEnemy.getX() + burningEnemy.getWidth()/2f, burningEnemy.getY() + burningEnemy.getHeight()/2f);
		else
			destroy();
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	

}
