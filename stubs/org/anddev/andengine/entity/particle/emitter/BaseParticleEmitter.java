// Stand-in for AndEngine GLES1's BaseParticleEmitter: an emitter area around a movable centre that
// picks the spawn point of each new particle.
package org.anddev.andengine.entity.particle.emitter;

public abstract class BaseParticleEmitter {

	protected float mCenterX;
	protected float mCenterY;

	protected BaseParticleEmitter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	/** Writes a random point of the emitter area into pOffset[0] (x) and pOffset[1] (y). */
	public abstract void getPositionOffset(final float[] pOffset);
}
