// Stand-in for AndEngine GLES1's RectangleParticleEmitter: spawn points spread over a rectangle
// around the centre.
package org.anddev.andengine.entity.particle.emitter;

public class RectangleParticleEmitter extends BaseParticleEmitter {

	private final float mWidth;
	private final float mHeight;

	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
		super(pCenterX, pCenterY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public void getPositionOffset(final float[] pOffset) {
		pOffset[0] = this.mCenterX + (float) (Math.random() - 0.5) * this.mWidth;
		pOffset[1] = this.mCenterY + (float) (Math.random() - 0.5) * this.mHeight;
	}
}
