// Stand-in for AndEngine GLES1's GLHelper, written from the game's callers; no renderer, so every call does nothing.
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public final class GLHelper {
	private GLHelper() {
	}

	public static void enableTextures(final GL10 pGL) {
	}

	public static void enableTexCoordArray(final GL10 pGL) {
	}

	public static void enableDither(final GL10 pGL) {
	}
}
