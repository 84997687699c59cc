/*
 * A BitmapTextureAtlas that adds nothing of its own: its one constructor passes width, height and
 * texture options unchanged to the base atlas.
 */
package com.zaldaren.PandasBattleBaseball.andengine;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * The atlas every TexturesManager texture is built on.
 */
public class CustomBitmapTextureAtlas extends BitmapTextureAtlas {

	public CustomBitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pWidth, pHeight, pTextureOptions);
	}
}
