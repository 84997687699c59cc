// Stand-in for AndEngine GLES1's CircleParticleEmitter: spawn points spread over a disc.
package org.anddev.andengine.entity.particle.emitter;

public class CircleParticleEmitter extends BaseParticleEmitter {

	private final float mRadius;

	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		super(pCenterX, pCenterY);
		this.mRadius = pRadius;
	}

	/** A point uniformly spread over the disc. */
	@Override
	public void getPositionOffset(final float[] pOffset) {
		final double angle = Math.random() * 2 * Math.PI;
		final double distance = this.mRadius * Math.sqrt(Math.random());
		pOffset[0] = this.mCenterX + (float) (Math.cos(angle) * distance);
		pOffset[1] = this.mCenterY + (float) (Math.sin(angle) * distance);
	}
}
