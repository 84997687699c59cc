// Stand-in for AndEngine GLES1's Scene, written from the game's callers; no renderer.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The root of an entity tree, with touch areas, posted runnables and an optional child scene.
 *
 * Update: the runnables posted before this update run first (in posting order; ones posted while
 * they run wait for the next update), then, unless a child scene with modal update is set, the
 * scene's own handlers, modifiers and children, then the child scene.
 *
 * Touch: with touch-area binding, a move or up goes first to the area that consumed the down.
 * Then the child scene gets the touch; if it does not consume it and its touch is modal, the touch
 * stops there. Then the touch areas that contain the point get it in registration order (first
 * registered first), with the point in the area's own coordinates, until one returns true.
 */
public class Scene extends Entity {
	private final ArrayList<IShape> mTouchAreas = new ArrayList<IShape>();
	private final HashMap<Integer, IShape> mTouchAreaBindings = new HashMap<Integer, IShape>();
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	private boolean mTouchAreaBindingEnabled = false;
	private boolean mBackgroundEnabled = true;
	private Scene mChildScene;
	private boolean mChildSceneModalDraw;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	public Scene() {
	}

	/** A scene with pLayerCount empty child entities, the layers. */
	public Scene(final int pLayerCount) {
		for (int i = 0; i < pLayerCount; i++) {
			this.attachChild(new Entity());
		}
	}

	/** Stored only: nothing is drawn. */
	public void setBackgroundEnabled(final boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	// ===========================================================
	// Child scene
	// ===========================================================

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		this.mChildScene = pChildScene;
		this.mChildSceneModalDraw = pModalDraw;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	// ===========================================================
	// Runnables
	// ===========================================================

	/** Runs pRunnable at the start of this scene's next update. */
	public void postRunnable(final Runnable pRunnable) {
		this.mRunnables.add(pRunnable);
	}

	// ===========================================================
	// Update
	// ===========================================================

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (!this.mRunnables.isEmpty()) {
			final Runnable[] runnables = this.mRunnables.toArray(new Runnable[this.mRunnables.size()]);
			this.mRunnables.clear();
			for (final Runnable runnable : runnables) {
				runnable.run();
			}
		}
		final Scene childScene = this.mChildScene;
		if (childScene == null || !this.mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	// ===========================================================
	// Touch
	// ===========================================================

	public void registerTouchArea(final IShape pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final IShape pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public ArrayList<IShape> getTouchAreas() {
		return this.mTouchAreas;
	}

	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
		if (!pTouchAreaBindingEnabled) {
			this.mTouchAreaBindings.clear();
		}
	}

	/**
	 * Dispatches a touch given in this scene's coordinates.
	 *
	 * @return true if something consumed it.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int action = pSceneTouchEvent.getAction();
		final Integer pointerID = Integer.valueOf(pSceneTouchEvent.getPointerID());

		if (!pSceneTouchEvent.isActionDown() && this.mTouchAreaBindingEnabled) {
			final IShape boundArea = this.mTouchAreaBindings.get(pointerID);
			if (boundArea != null) {
				if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
					this.mTouchAreaBindings.remove(pointerID);
				}
				if (this.onAreaTouchEvent(pSceneTouchEvent, boundArea)) {
					return true;
				}
			}
		}

		final Scene childScene = this.mChildScene;
		if (childScene != null) {
			if (childScene.onSceneTouchEvent(pSceneTouchEvent)) {
				return true;
			} else if (this.mChildSceneModalTouch) {
				return false;
			}
		}

		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for (final IShape touchArea : this.mTouchAreas.toArray(new IShape[this.mTouchAreas.size()])) {
			if (touchArea.contains(x, y) && this.onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
				if (this.mTouchAreaBindingEnabled && pSceneTouchEvent.isActionDown()) {
					this.mTouchAreaBindings.put(pointerID, touchArea);
				}
				return true;
			}
		}
		return false;
	}

	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final IShape pTouchArea) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
