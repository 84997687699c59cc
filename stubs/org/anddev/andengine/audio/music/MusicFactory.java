// Stand-in for AndEngine GLES1's MusicFactory, written from the game's callers; no playback.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/**
 * Makes music tracks from asset files (base path + name). The asset is opened to check it exists.
 */
public final class MusicFactory {
	private static String sAssetBasePath = "";

	private MusicFactory() {
	}

	/**
	 * @param pAssetBasePath empty, or ending with "/".
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
			sAssetBasePath = pAssetBasePath;
		} else {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be length zero.");
		}
	}

	/**
	 * @throws IOException if the asset cannot be opened.
	 */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		final Music music = new Music();
		pMusicManager.add(music);
		return music;
	}
}
