// Stand-in for AndEngine GLES1's Rectangle, written from the game's callers; no renderer.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

/**
 * A plain coloured rectangle (white until coloured).
 */
public class Rectangle extends Shape {
	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
