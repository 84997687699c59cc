// Stand-in for AndEngine GLES1's BitmapTextureAtlasTextureRegionFactory, written from the game's callers; no renderer.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.Debug;

/**
 * Places asset images on atlases. A region gets the size of its PNG, read from the asset's header
 * (base path + name); an asset that cannot be read is logged and gives a 0x0 region.
 */
public final class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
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
	 * @throws IllegalArgumentException if the image does not fit in the atlas at that position.
	 */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		final int[] size = readSize(pContext, sAssetBasePath + pAssetPath);
		pBitmapTextureAtlas.checkPlacement(pAssetPath, pTexturePositionX, pTexturePositionY, size[0], size[1]);
		return new TextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1]);
	}

	/**
	 * The image is cut into pTileColumns x pTileRows tiles.
	 *
	 * @throws IllegalArgumentException if the image does not fit in the atlas at that position.
	 */
	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final int[] size = readSize(pContext, sAssetBasePath + pAssetPath);
		pBitmapTextureAtlas.checkPlacement(pAssetPath, pTexturePositionX, pTexturePositionY, size[0], size[1]);
		return new TiledTextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1], pTileColumns, pTileRows);
	}

	private static int[] readSize(final Context pContext, final String pPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = null;
		try {
			in = pContext.getAssets().open(pPath);
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			Debug.e("Failed loading Bitmap from asset: " + pPath, e);
			return new int[] {0, 0};
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (final IOException ignored) {
				}
			}
		}
		return new int[] {Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
	}
}
