// Stand-in for AndEngine GLES1's duration-based entity modifier base, written from the game's callers; no renderer.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Runs for a fixed duration. On its first update it calls onModifierStarted, then applies the
 * share of the duration passed so far, and calls onModifierFinished once the duration is used up.
 */
public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;
	private boolean mRemoveWhenFinished = true;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pListener) {
		this.mDuration = pDuration;
		this.mListener = pListener;
	}

	/** Sets the entity to the state at the given share (0 to 1) of the duration. */
	protected abstract void onApply(final IEntity pEntity, final float pPercentageDone);

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pEntity);
			}
		}
		final float secondsLeft = this.mDuration - this.mSecondsElapsed;
		final float secondsUsed;
		if (pSecondsElapsed >= secondsLeft) {
			secondsUsed = Math.max(0, secondsLeft);
			this.mSecondsElapsed = this.mDuration;
			this.mFinished = true;
		} else {
			secondsUsed = pSecondsElapsed;
			this.mSecondsElapsed += pSecondsElapsed;
		}
		this.onApply(pEntity, this.mFinished || this.mDuration <= 0 ? 1 : this.mSecondsElapsed / this.mDuration);
		if (this.mFinished && this.mListener != null) {
			this.mListener.onModifierFinished(this, pEntity);
		}
		return secondsUsed;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public boolean isRemoveWhenFinished() {
		return this.mRemoveWhenFinished;
	}

	@Override
	public void setRemoveWhenFinished(final boolean pRemoveWhenFinished) {
		this.mRemoveWhenFinished = pRemoveWhenFinished;
	}
}
