// Stand-in for AndEngine GLES1's Font, written from the game's callers; no renderer.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * A typeface at a size and colour. It measures text with an android Paint; no glyphs are drawn.
 */
public class Font {
	private final BitmapTextureAtlas mTexture;
	private final Paint mPaint;
	private final int mLineHeight;

	public Font(final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mTexture = pTexture;
		this.mPaint = new Paint();
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
		final Paint.FontMetrics metrics = this.mPaint.getFontMetrics();
		final int lineHeight = (int) Math.ceil(Math.abs(metrics.ascent) + Math.abs(metrics.descent));
		this.mLineHeight = lineHeight > 0 ? lineHeight : (int) Math.ceil(pSize);
	}

	/** Height of one line of text, in pixels. */
	public int getLineHeight() {
		return this.mLineHeight;
	}

	/** Width of a single line of text, in pixels. */
	public int getStringWidth(final String pText) {
		return (int) Math.ceil(this.mPaint.measureText(pText));
	}
}
