// Stand-in for AndEngine GLES1's BaseSingleValueSpanModifier: a value that starts at its from-value
// and moves linearly to its to-value while the particle's age is within [from time, to time].
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public abstract class BaseSingleValueSpanModifier implements IParticleModifier {

	private final float mFromValue;
	private final float mToValue;
	private final float mFromTime;
	private final float mToTime;

	protected BaseSingleValueSpanModifier(final float pFromValue, final float pToValue, final float pFromTime, final float pToTime) {
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
	}

	protected abstract void onChangeValue(final Particle pParticle, final float pValue);

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		this.onChangeValue(pParticle, this.mFromValue);
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
		final float lifeTime = pParticle.getLifeTime();
		if (lifeTime >= this.mFromTime && lifeTime <= this.mToTime) {
			final float duration = this.mToTime - this.mFromTime;
			final float percentage = duration > 0 ? (lifeTime - this.mFromTime) / duration : 1;
			this.onChangeValue(pParticle, this.mFromValue + (this.mToValue - this.mFromValue) * percentage);
		}
	}
}
