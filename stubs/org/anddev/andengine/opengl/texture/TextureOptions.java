// Stand-in for AndEngine GLES1's TextureOptions, written from the game's callers; no renderer.
package org.anddev.andengine.opengl.texture;

import javax.microedition.khronos.opengles.GL10;

/**
 * Texture filter, wrap and alpha settings; only stored.
 */
public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(GL10.GL_LINEAR, GL10.GL_LINEAR, GL10.GL_CLAMP_TO_EDGE, GL10.GL_CLAMP_TO_EDGE, true);

	private final int mMinFilter;
	private final int mMagFilter;
	private final int mWrapT;
	private final int mWrapS;
	private final boolean mPreMultipyAlpha;

	public TextureOptions(final int pMinFilter, final int pMagFilter, final int pWrapT, final int pWrapS, final boolean pPreMultiplyAlpha) {
		this.mMinFilter = pMinFilter;
		this.mMagFilter = pMagFilter;
		this.mWrapT = pWrapT;
		this.mWrapS = pWrapS;
		this.mPreMultipyAlpha = pPreMultiplyAlpha;
	}
}
