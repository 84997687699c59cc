// Stand-in for AndEngine GLES1's ExpireModifier: a particle dies at a fixed age.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class ExpireModifier implements IParticleModifier {

	private final float mLifeTime;

	/** pLifeTime in seconds. */
	public ExpireModifier(final float pLifeTime) {
		this.mLifeTime = pLifeTime;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.setDeathTime(this.mLifeTime);
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
	}
}
