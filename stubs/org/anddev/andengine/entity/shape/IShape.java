// Stand-in for AndEngine GLES1's IShape, written from the game's callers; no renderer.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * An entity with a size that can serve as a scene touch area.
 */
public interface IShape extends IEntity {
	public float getWidth();

	public float getHeight();

	public float getBaseWidth();

	public float getBaseHeight();

	public float getWidthScaled();

	public float getHeightScaled();

	/** Whether the scene point lies on the shape, after its and its parents' transforms. */
	public boolean contains(final float pX, final float pY);

	/** Whether the scene-space bounding boxes of both shapes overlap. */
	public boolean collidesWith(final IShape pOtherShape);

	/**
	 * Called by the scene for a touch on this registered area, with the touch point in the
	 * shape's own coordinates. Returning true consumes the touch.
	 */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY);

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction);
}
