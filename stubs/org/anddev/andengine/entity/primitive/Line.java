// Stand-in for AndEngine GLES1's Line, written from the game's callers; no renderer.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

/**
 * A line from (x1, y1) to (x2, y2). Its position is the first point; moving it moves both ends.
 */
public class Line extends Shape {
	private final float mDeltaX;
	private final float mDeltaY;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2) {
		super(pX1, pY1, pX2 - pX1, pY2 - pY1);
		this.mDeltaX = pX2 - pX1;
		this.mDeltaY = pY2 - pY1;
	}

	public float getX1() {
		return this.mX;
	}

	public float getY1() {
		return this.mY;
	}

	public float getX2() {
		return this.mX + this.mDeltaX;
	}

	public float getY2() {
		return this.mY + this.mDeltaY;
	}
}
