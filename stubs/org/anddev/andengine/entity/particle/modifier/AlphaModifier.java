// Stand-in for AndEngine GLES1's particle AlphaModifier: fades a particle between two alphas over a
// span of its life (seconds).
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class AlphaModifier extends BaseSingleValueSpanModifier {

	public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
		super(pFromAlpha, pToAlpha, pFromTime, pToTime);
	}

	@Override
	protected void onChangeValue(final Particle pParticle, final float pAlpha) {
		pParticle.setAlpha(pAlpha);
	}
}
