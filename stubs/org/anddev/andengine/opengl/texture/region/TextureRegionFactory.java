// Stand-in for AndEngine GLES1's TextureRegionFactory, written from the game's callers; no renderer.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public final class TextureRegionFactory {
	private TextureRegionFactory() {
	}

	/** A region over pixels already placed in the atlas; nothing is loaded. */
	public static TextureRegion extractFromTexture(final BitmapTextureAtlas pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight, final boolean pTextureRegionBufferManaged) {
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
	}
}
