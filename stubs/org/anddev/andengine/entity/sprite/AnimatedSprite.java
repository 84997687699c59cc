// Stand-in for AndEngine GLES1's AnimatedSprite, written from the game's callers; no renderer.
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A tiled sprite that steps through frames, each shown for its own duration in milliseconds, as it
 * is updated. A loop count of 0 plays the frames once, n plays them n + 1 times, LOOP_CONTINUOUS
 * forever. When the last loop ends the last frame stays shown and the listener is called. The
 * first frame is shown as soon as an animation starts.
 */
public class AnimatedSprite extends TiledSprite {
	public static final int LOOP_CONTINUOUS = -1;

	private boolean mAnimationRunning;
	private long mAnimationProgress;
	private long mAnimationDuration;
	private long[] mFrameEndsInNanoseconds;
	private int[] mFrames;
	private int mLoopCount;
	private int mInitialLoopCount;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	/** Loops over all tiles, each shown for the same duration. */
	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, LOOP_CONTINUOUS, null);
	}

	/** Plays all tiles pLoopCount + 1 times, each shown for the same duration. */
	public void animate(final long pFrameDurationEach, final int pLoopCount, final IAnimationListener pAnimationListener) {
		final int tileCount = this.getTextureRegion().getTileCount();
		final long[] durations = new long[tileCount];
		Arrays.fill(durations, pFrameDurationEach);
		this.animate(durations, tileRange(0, tileCount - 1), pLoopCount, pAnimationListener);
	}

	/** Plays tiles pFirstTileIndex to pLastTileIndex once, or in a loop. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.animate(pFrameDurations, tileRange(pFirstTileIndex, pLastTileIndex), pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
		this.animate(pFrameDurations, pFrames, pLoopCount, null);
	}

	/**
	 * @throws IllegalArgumentException if there is not one duration per frame.
	 */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount, final IAnimationListener pAnimationListener) {
		if (pFrameDurations.length != pFrames.length || pFrames.length == 0) {
			throw new IllegalArgumentException("pFrameDurations must have one duration per frame!");
		}
		this.mFrames = pFrames.clone();
		this.mFrameEndsInNanoseconds = new long[pFrames.length];
		long end = 0;
		for (int i = 0; i < pFrames.length; i++) {
			end += pFrameDurations[i] * 1000000L;
			this.mFrameEndsInNanoseconds[i] = end;
		}
		this.mAnimationDuration = Math.max(1, end);
		this.mAnimationProgress = 0;
		this.mInitialLoopCount = pLoopCount;
		this.mLoopCount = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(this.mFrames[0]);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		this.mAnimationProgress += (long) (pSecondsElapsed * 1000000000L);
		if (this.mAnimationProgress >= this.mAnimationDuration) {
			this.mAnimationProgress %= this.mAnimationDuration;
			if (this.mInitialLoopCount != LOOP_CONTINUOUS) {
				this.mLoopCount--;
			}
		}
		if (this.mInitialLoopCount == LOOP_CONTINUOUS || this.mLoopCount >= 0) {
			this.setCurrentTileIndex(this.mFrames[this.currentFrameIndex()]);
		} else {
			this.mAnimationRunning = false;
			this.setCurrentTileIndex(this.mFrames[this.mFrames.length - 1]);
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationEnd(this);
			}
		}
	}

	private int currentFrameIndex() {
		for (int i = 0; i < this.mFrameEndsInNanoseconds.length; i++) {
			if (this.mFrameEndsInNanoseconds[i] > this.mAnimationProgress) {
				return i;
			}
		}
		return this.mFrameEndsInNanoseconds.length - 1;
	}

	private static int[] tileRange(final int pFirstTileIndex, final int pLastTileIndex) {
		final int[] frames = new int[Math.max(0, pLastTileIndex - pFirstTileIndex + 1)];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = pFirstTileIndex + i;
		}
		return frames;
	}

	public static interface IAnimationListener {
		public void onAnimationEnd(final AnimatedSprite pAnimatedSprite);
	}
}
