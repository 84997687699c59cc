// Stand-in for AndEngine GLES1's AccelerationInitializer: gives each new particle a constant
// acceleration in pixels per second squared.
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public class AccelerationInitializer extends BaseDoubleValueInitializer {

	public AccelerationInitializer(final float pAccelerationX, final float pAccelerationY) {
		super(pAccelerationX, pAccelerationX, pAccelerationY, pAccelerationY);
	}

	@Override
	public void onInitializeParticle(final Particle pParticle, final float pAccelerationX, final float pAccelerationY) {
		pParticle.setAcceleration(pAccelerationX, pAccelerationY);
	}
}
