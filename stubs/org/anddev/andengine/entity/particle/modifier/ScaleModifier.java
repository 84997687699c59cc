// Stand-in for AndEngine GLES1's particle ScaleModifier: scales a particle between two factors over a
// span of its life (seconds).
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class ScaleModifier extends BaseSingleValueSpanModifier {

	public ScaleModifier(final float pFromScale, final float pToScale, final float pFromTime, final float pToTime) {
		super(pFromScale, pToScale, pFromTime, pToTime);
	}

	@Override
	protected void onChangeValue(final Particle pParticle, final float pScale) {
		pParticle.setScale(pScale);
	}
}
