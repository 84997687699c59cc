// Stand-in for AndEngine GLES1's BaseAudioEntity, written from the game's callers; no playback.
package org.anddev.andengine.audio;

/**
 * A sound or music track: nothing is heard; its play state, looping and volume are kept.
 */
public abstract class BaseAudioEntity {
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

}
