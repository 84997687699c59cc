// Stand-in for AndEngine GLES1's IEntity, written from the game's callers; no renderer.
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

/**
 * A node of the entity tree: position, rotation, scale and colour relative to its parent, children,
 * update handlers and entity modifiers. onUpdate updates it unless it ignores updates.
 */
public interface IEntity extends IUpdateHandler {
	public boolean isVisible();

	public void setVisible(final boolean pVisible);

	public void setChildrenVisible(final boolean pChildrenVisible);

	public void setChildrenIgnoreUpdate(final boolean pChildrenIgnoreUpdate);

	public void setZIndex(final int pZIndex);

	public boolean hasParent();

	public IEntity getParent();

	public void setParent(final IEntity pEntity);

	public float getX();

	public float getY();

	public void setPosition(final float pX, final float pY);

	public float getRotation();

	public void setRotation(final float pRotation);

	public float getRotationCenterX();

	public float getRotationCenterY();

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY);

	public void setScale(final float pScale);

	public void setScale(final float pScaleX, final float pScaleY);

	public float getRed();

	public float getGreen();

	public float getBlue();

	public void setAlpha(final float pAlpha);

	public void setColor(final float pRed, final float pGreen, final float pBlue);

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha);

	public int getChildCount();

	public IEntity getChild(final int pIndex);

	public IEntity getLastChild();

	public void attachChild(final IEntity pEntity) throws IllegalStateException;

	public boolean detachChild(final IEntity pEntity);

	public void detachChildren();

	public boolean detachSelf();

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler);

	public void registerEntityModifier(final IEntityModifier pEntityModifier);

	/** Maps a point of this entity's own space to scene coordinates: {x, y}. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY);

	/** Maps a scene point into this entity's own space: {x, y}. */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY);
}
