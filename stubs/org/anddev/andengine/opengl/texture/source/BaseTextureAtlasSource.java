// Stand-in for AndEngine GLES1's BaseTextureAtlasSource, written from the game's callers; no renderer.
package org.anddev.andengine.opengl.texture.source;

/**
 * Keeps the position on the atlas; subclasses give the size and the copy.
 */
public abstract class BaseTextureAtlasSource implements ITextureAtlasSource {
	protected int mTexturePositionX;
	protected int mTexturePositionY;

	public BaseTextureAtlasSource(final int pTexturePositionX, final int pTexturePositionY) {
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
	}

}
