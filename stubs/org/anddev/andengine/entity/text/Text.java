// Stand-in for AndEngine GLES1's Text, written from the game's callers; no renderer.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

/**
 * A text shape sized by its font: as wide as its widest line ('\n' separates lines) and one line
 * height per line.
 */
public class Text extends Shape {
	protected final Font mFont;
	protected String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.updateText(pText);
	}

	public String getText() {
		return this.mText;
	}

	/** Sets the text and resizes the shape to it (base size and centres too). */
	protected void updateText(final String pText) {
		this.mText = pText;
		final String[] lines = pText.split("\n", -1);
		int width = 0;
		for (final String line : lines) {
			width = Math.max(width, this.mFont.getStringWidth(line));
		}
		final float height = lines.length * this.mFont.getLineHeight();
		this.mBaseWidth = width;
		this.mBaseHeight = height;
		this.mWidth = width;
		this.mHeight = height;
		this.mRotationCenterX = width * 0.5f;
		this.mRotationCenterY = height * 0.5f;
		this.mScaleCenterX = this.mRotationCenterX;
		this.mScaleCenterY = this.mRotationCenterY;
	}
}
