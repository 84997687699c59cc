/*
 * Attaches a bluish particle cloud to a running enemy and keeps it centred on that enemy. The
 * static freezeNinja builds an instance, marks the enemy as frozen, and attaches both the particle
 * system and the instance itself to the game scene's effects layer. The instance has to be in the
 * scene so that its per-frame update can move the emitter. Once the enemy reports it is destroyed,
 * destroy stops new particles, waits one second and then removes both entities.
 */
package com.zaldaren.PandasBattleBaseball.Effects;

import android.opengl.GLES10;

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

public class Freezing extends Entity{
	
	/**
	 * The particle system is a separate entity from this one; the two are attached and detached
	 * together.
	 */
	private ParticleSystem particleSystem;
	private CircleParticleEmitter freezeEmitter;
	/**
	 * Lets destroy register the delayed teardown only once, even though onManagedUpdate calls it
	 * on every frame after the enemy is gone.
	 */
	private boolean isDestroyed;
	private RunningEnemy frozenEnemy;
	public static void freezeNinja(Scene scene, final RunningEnemy pEnemy){
		
		final Freezing freezeEffect = new Freezing();
		freezeEffect.isDestroyed = false;
		freezeEffect.frozenEnemy = pEnemy;
		
		// The emitter is centred on the enemy and its radius is half the enemy's width; e.g. a 64
		// × 80 enemy at (100, 200) gives centre (132, 240) and radius 32.
		freezeEffect.freezeEmitter = new CircleParticleEmitter(
				pEnemy.getX()+pEnemy.getWidth()/2, pEnemy.getY()+pEnemy.getHeight()/2, pEnemy.getWidth()/2);
		pEnemy.isFrozen = true;
		
		// Spawns 40 to 60 particles per second and holds at most 360 at once.
		freezeEffect.particleSystem = new ParticleSystem(
				freezeEffect.freezeEmitter, 40, 60, 360, PandasBattleBaseball.texturesManager.getStonePieceRegion() );
		// Additive blending, so overlapping pieces brighten instead of covering each other.
		freezeEffect.particleSystem.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE);          
		
		freezeEffect.particleSystem.addParticleInitializer(new VelocityInitializer(-20, 20, -20, 20));
		freezeEffect.particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		
		freezeEffect.particleSystem.addParticleInitializer(new ColorInitializer(0, 0.1f, 0.75f));
		// Each piece shrinks from 5.4 to 1.5 over its first half second, then the next modifier
		// grows it from 1.4 to 3.2 until it expires at one second.
		freezeEffect.particleSystem.addParticleModifier(new ScaleModifier(5.4f, 1.5f, 0, 0.5f));
		freezeEffect.particleSystem.addParticleModifier(new ScaleModifier(1.4f, 3.2f, 0.5f, 1f));
		freezeEffect.particleSystem.addParticleModifier(new AlphaModifier(0.9f, 0.5f, 0, 1f));
		freezeEffect.particleSystem.addParticleModifier(new ExpireModifier(1.0f));
		PandasBattleBaseball.scenesManager.getGameScene().attachToEffects(freezeEffect.particleSystem);
		PandasBattleBaseball.scenesManager.getGameScene().attachToEffects(freezeEffect);
	}
	
	public void destroy (){
		if (!isDestroyed){
			isDestroyed = true;
			// The one-second delay matches the particle lifetime set by ExpireModifier, so pieces
			// already emitted can finish before the system is removed.
			this.registerEntityModifier(new DelayModifier(1.0f, new IEntityModifier.IEntityModifierListener() {
				
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					particleSystem.setParticlesSpawnEnabled(false);
				}
				
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					// Detaching is posted to run later instead of being done inside the modifier
					// callback.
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
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Re-centres the emitter on the enemy every frame, so the cloud follows it as it moves.
		if (!frozenEnemy.isDestroyed)
			freezeEmitter.setCenter(
					frozenEnemy.getX()+frozenEnemy.getWidth()/2, 
					frozenEnemy.getY()+frozenEnemy.getHeight()/2);
		else
			destroy();
		super.onManagedUpdate(pSecondsElapsed);
	}
}
