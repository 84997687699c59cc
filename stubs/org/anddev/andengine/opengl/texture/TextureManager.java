// Stand-in for AndEngine GLES1's TextureManager, written from the game's callers; no renderer.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Records the atlases handed to it; nothing is uploaded.
 */
public class TextureManager {
	private final ArrayList<BitmapTextureAtlas> mTexturesManaged = new ArrayList<BitmapTextureAtlas>();

	/** @return false if the atlas was already loaded. */
	public boolean loadTexture(final BitmapTextureAtlas pTexture) {
		if (this.mTexturesManaged.contains(pTexture)) {
			return false;
		}
		this.mTexturesManaged.add(pTexture);
		return true;
	}

	public void loadTextures(final BitmapTextureAtlas... pTextures) {
		for (final BitmapTextureAtlas texture : pTextures) {
			this.loadTexture(texture);
		}
	}
}
