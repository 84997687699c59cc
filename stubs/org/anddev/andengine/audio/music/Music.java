// Stand-in for AndEngine GLES1's Music, written from the game's callers; no playback.
package org.anddev.andengine.audio.music;

import android.media.MediaPlayer;

import org.anddev.andengine.audio.BaseAudioEntity;

/**
 * A music track: play, pause, stop, looping and the play position are kept; nothing is heard.
 */
public class Music extends BaseAudioEntity {
	private int mPositionMilliseconds;
	private MediaPlayer mMediaPlayer;

	Music() {
	}

	@Override
	public void stop() {
		super.stop();
		this.mPositionMilliseconds = 0;
	}

	public void seekTo(final int pMilliseconds) {
		this.mPositionMilliseconds = pMilliseconds;
	}

	public int getCurrentPosition() {
		return this.mPositionMilliseconds;
	}

	/**
	 * The track's player. Its start, pause, stop, seekTo, looping and isPlaying act on this track,
	 * so starting it is the same as play().
	 */
	public MediaPlayer getMediaPlayer() {
		if (this.mMediaPlayer == null) {
			this.mMediaPlayer = new TrackPlayer();
		}
		return this.mMediaPlayer;
	}

	private class TrackPlayer extends MediaPlayer {
		@Override
		public void start() {
			Music.this.play();
		}

		@Override
		public void pause() {
			Music.this.pause();
		}

		@Override
		public void stop() {
			Music.this.stop();
		}

		@Override
		public void seekTo(final int pMilliseconds) {
			Music.this.seekTo(pMilliseconds);
		}

		@Override
		public boolean isPlaying() {
			return Music.this.isPlaying();
		}

		@Override
		public void setLooping(final boolean pLooping) {
			Music.this.setLooping(pLooping);
		}

		@Override
		public boolean isLooping() {
			return Music.this.isLooping();
		}

		@Override
		public int getCurrentPosition() {
			return Music.this.getCurrentPosition();
		}
	}
}
