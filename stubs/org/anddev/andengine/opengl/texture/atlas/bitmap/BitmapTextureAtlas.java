// Stand-in for AndEngine GLES1's BitmapTextureAtlas, written from the game's callers; no renderer.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

/**
 * A power-of-two texture that regions are placed on. Nothing is uploaded; the re-upload flag is
 * only kept.
 */
public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;
	private boolean mUpdateOnHardwareNeeded;

	/**
	 * @throws IllegalArgumentException if a side is not a power of two.
	 */
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		if (!isPowerOfTwo(pWidth) || !isPowerOfTwo(pHeight)) {
			throw new IllegalArgumentException("pWidth and pHeight must be a power of 2!");
		}
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public void setUpdateOnHardwareNeeded(final boolean pUpdateOnHardwareNeeded) {
		this.mUpdateOnHardwareNeeded = pUpdateOnHardwareNeeded;
	}

	/**
	 * @throws IllegalArgumentException if the rectangle does not lie inside the atlas.
	 */
	void checkPlacement(final String pName, final int pX, final int pY, final int pWidth, final int pHeight) {
		if (pX < 0 || pY < 0 || pX + pWidth > this.mWidth || pY + pHeight > this.mHeight) {
			throw new IllegalArgumentException(pName + " (" + pWidth + "x" + pHeight + " at " + pX + "," + pY
					+ ") does not fit in the " + this.mWidth + "x" + this.mHeight + " atlas");
		}
	}

	private static boolean isPowerOfTwo(final int pValue) {
		return pValue > 0 && (pValue & (pValue - 1)) == 0;
	}
}
