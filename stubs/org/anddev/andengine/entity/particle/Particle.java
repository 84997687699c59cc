// Stand-in for AndEngine GLES1's Particle: a sprite with velocity, acceleration, an age and an
// optional death time, moved by its ParticleSystem. No renderer.
package org.anddev.andengine.entity.particle;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Particle extends Sprite {

	private float mVelocityX;
	private float mVelocityY;
	private float mAccelerationX;
	private float mAccelerationY;
	private float mLifeTime;
	private float mDeathTime = -1;
	private boolean mDead;

	public Particle(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}

	public void setAcceleration(final float pAccelerationX, final float pAccelerationY) {
		this.mAccelerationX = pAccelerationX;
		this.mAccelerationY = pAccelerationY;
	}

	/** Seconds since the particle was spawned (counted while its system is updated). */
	public float getLifeTime() {
		return this.mLifeTime;
	}

	/** The age in seconds at which the particle dies; negative for never. */
	public void setDeathTime(final float pDeathTime) {
		this.mDeathTime = pDeathTime;
	}

	public boolean isDead() {
		return this.mDead;
	}

	/** Ages the particle, accelerates and moves it, and marks it dead once its death time is reached. */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mDead) {
			return;
		}
		this.mLifeTime += pSecondsElapsed;
		this.mVelocityX += this.mAccelerationX * pSecondsElapsed;
		this.mVelocityY += this.mAccelerationY * pSecondsElapsed;
		this.setPosition(this.getX() + this.mVelocityX * pSecondsElapsed, this.getY() + this.mVelocityY * pSecondsElapsed);
		if (this.mDeathTime >= 0 && this.mLifeTime >= this.mDeathTime) {
			this.mDead = true;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
