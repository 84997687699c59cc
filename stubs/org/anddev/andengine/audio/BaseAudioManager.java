// Stand-in for AndEngine GLES1's BaseAudioManager, written from the game's callers; no playback.
package org.anddev.andengine.audio;

import java.util.ArrayList;

/**
 * Keeps the audio entities made for it and the master volume (1 by default).
 */
public abstract class BaseAudioManager<T extends BaseAudioEntity> {
	protected final ArrayList<T> mAudioEntities = new ArrayList<T>();
	private float mMasterVolume = 1;

	public void add(final T pAudioEntity) {
		this.mAudioEntities.add(pAudioEntity);
	}

	public float getMasterVolume() {
		return this.mMasterVolume;
	}

	public void setMasterVolume(final float pMasterVolume) {
		this.mMasterVolume = pMasterVolume;
	}
}
