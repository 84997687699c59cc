// Stand-in for AndEngine GLES1's MusicManager, written from the game's callers; no playback.
package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager<Music> {
}
