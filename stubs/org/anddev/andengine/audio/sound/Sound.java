// Stand-in for AndEngine GLES1's Sound, written from the game's callers; no playback.
package org.anddev.andengine.audio.sound;

import org.anddev.andengine.audio.BaseAudioEntity;

/**
 * A sound effect; play marks it playing until stop.
 */
public class Sound extends BaseAudioEntity {
	Sound() {
	}
}
