// Stand-in for AndEngine GLES1's BaseDoubleValueInitializer: picks two values, each at random within
// its own range, and hands them to onInitializeParticle(particle, a, b).
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public abstract class BaseDoubleValueInitializer implements IParticleInitializer {

	protected final float mMinValueA;
	protected final float mMaxValueA;
	protected final float mMinValueB;
	protected final float mMaxValueB;

	protected BaseDoubleValueInitializer(final float pMinValueA, final float pMaxValueA, final float pMinValueB, final float pMaxValueB) {
		this.mMinValueA = pMinValueA;
		this.mMaxValueA = pMaxValueA;
		this.mMinValueB = pMinValueB;
		this.mMaxValueB = pMaxValueB;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		this.onInitializeParticle(pParticle, random(this.mMinValueA, this.mMaxValueA), random(this.mMinValueB, this.mMaxValueB));
	}

	protected abstract void onInitializeParticle(final Particle pParticle, final float pValueA, final float pValueB);

	/** A value from pMin (inclusive) to pMax. */
	static float random(final float pMin, final float pMax) {
		return pMin + (float) Math.random() * (pMax - pMin);
	}
}
