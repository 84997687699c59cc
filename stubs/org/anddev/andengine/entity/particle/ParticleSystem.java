// Stand-in for AndEngine GLES1's ParticleSystem: an entity that spawns particles at its emitter at a
// random rate between a minimum and maximum per second (up to a maximum alive), initialises each new
// particle once, applies the modifiers on every update and drops dead particles. No renderer.
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ParticleSystem extends Entity {

	protected final BaseParticleEmitter mParticleEmitter;
	protected final float mRateMinimum;
	protected final float mRateMaximum;
	protected final int mParticlesMaximum;
	protected final TextureRegion mTextureRegion;
	/** The living particles, in spawn order. */
	protected final ArrayList<Particle> mParticles = new ArrayList<Particle>();

	private final ArrayList<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
	private final ArrayList<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();
	private final float[] mPosition = new float[2];
	private boolean mParticlesSpawnEnabled = true;
	private float mParticlesDueToSpawn;
	private int mSourceBlendFunction;
	private int mDestinationBlendFunction;

	public ParticleSystem(final BaseParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final TextureRegion pTextureRegion) {
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMinimum = pRateMinimum;
		this.mRateMaximum = pRateMaximum;
		this.mParticlesMaximum = pParticlesMaximum;
		this.mTextureRegion = pTextureRegion;
	}

	/** Kept for the renderer that this stand-in does not have. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		this.mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier pParticleModifier) {
		this.mParticleModifiers.add(pParticleModifier);
	}

	/** Updates the living particles (dropping the dead), then spawns the ones due at the current rate. */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		for (int i = 0; i < this.mParticles.size(); i++) {
			final Particle particle = this.mParticles.get(i);
			particle.onUpdate(pSecondsElapsed);
			if (!particle.isDead()) {
				this.modifyParticle(particle);
			}
			if (particle.isDead()) {
				this.mParticles.remove(i--);
			}
		}

		if (this.mParticlesSpawnEnabled) {
			final float rate = this.mRateMinimum + (float) Math.random() * (this.mRateMaximum - this.mRateMinimum);
			this.mParticlesDueToSpawn += rate * pSecondsElapsed;
			while (this.mParticlesDueToSpawn >= 1) {
				this.mParticlesDueToSpawn--;
				if (!this.spawnParticle()) {
					this.mParticlesDueToSpawn = 0;
				}
			}
		}
	}

	/**
	 * Spawns one particle at a point of the emitter, runs the initializers and the modifiers' own
	 * initialisation on it, then the modifiers at age 0. Returns false if the maximum is alive.
	 */
	protected boolean spawnParticle() {
		if (this.mParticles.size() >= this.mParticlesMaximum) {
			return false;
		}
		this.mParticleEmitter.getPositionOffset(this.mPosition);
		final Particle particle = new Particle(this.mPosition[0], this.mPosition[1], this.mTextureRegion);
		for (final IParticleInitializer initializer : this.mParticleInitializers) {
			initializer.onInitializeParticle(particle);
		}
		for (final IParticleModifier modifier : this.mParticleModifiers) {
			modifier.onInitializeParticle(particle);
		}
		this.modifyParticle(particle);
		this.mParticles.add(particle);
		return true;
	}

	private void modifyParticle(final Particle pParticle) {
		for (final IParticleModifier modifier : this.mParticleModifiers) {
			modifier.onUpdateParticle(pParticle);
		}
	}
}
