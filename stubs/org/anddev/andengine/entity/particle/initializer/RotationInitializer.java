// Stand-in for AndEngine GLES1's RotationInitializer: turns each new particle by a random angle.
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public class RotationInitializer implements IParticleInitializer {

	private final float mMinRotation;
	private final float mMaxRotation;

	/** Angles in degrees. */
	public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
		this.mMinRotation = pMinRotation;
		this.mMaxRotation = pMaxRotation;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.setRotation(BaseDoubleValueInitializer.random(this.mMinRotation, this.mMaxRotation));
	}
}
