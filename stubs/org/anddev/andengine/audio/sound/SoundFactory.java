// Stand-in for AndEngine GLES1's SoundFactory, written from the game's callers; no playback.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/**
 * Makes sounds from asset files (base path + name). The asset is opened to check it exists.
 */
public final class SoundFactory {
	private static String sAssetBasePath = "";

	private SoundFactory() {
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
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		final Sound sound = new Sound();
		pSoundManager.add(sound);
		return sound;
	}
}
