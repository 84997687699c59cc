// Stand-in for AndEngine GLES1's ITextureAtlasSource, written from the game's callers; no renderer.
package org.anddev.andengine.opengl.texture.source;

/**
 * Something placed on an atlas at a position, with a size.
 */
public interface ITextureAtlasSource {

	public int getWidth();

	public int getHeight();

	public ITextureAtlasSource deepCopy();
}
