/*
 * Produces an empty bitmap of a fixed width and height, in whatever config the atlas requests, to
 * serve as a texture atlas source with no file or resource behind it.
 */
package com.zaldaren.PandasBattleBaseball.andengine;

import android.graphics.Bitmap;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.source.BaseTextureAtlasSource;

public class CustomTextureSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource{

  private int mWidth;
  private int mHeight;

  public CustomTextureSource(final int textureWidth, final int textureHeight) {
    // The atlas position starts at 0, 0; only the size is supplied here.
    super(0, 0);
    mWidth = textureWidth;
    mHeight = textureHeight;
  }

  @Override
  public int getHeight() {
    return mHeight;
  }

  @Override
  public int getWidth() {
    return mWidth;
  }

  @Override
  public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
    return Bitmap.createBitmap(mWidth, mHeight, pBitmapConfig);
  }

  @Override
  public IBitmapTextureAtlasSource deepCopy() {
    // The copy has the same size and, through the constructor, a 0, 0 position.
    return new CustomTextureSource(mWidth, mHeight);
  }
}
