/*
 * A plain View whose measured size is chosen by an IResolutionPolicy and whose touches go to an
 * Engine. Both come from setRenderer; until it runs, the view measures like any View and handles
 * no touches.
 */
package com.zaldaren.PandasBattleBaseball.andengine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

/**
 * The view the engine's scenes are shown in. It sizes itself through its IResolutionPolicy and
 * hands its touches to the engine.
 */
public class CustomRenderSurfaceView extends View {
	private Engine mEngine;
	private IResolutionPolicy mResolutionPolicy;

	public CustomRenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(final Engine pEngine, final IResolutionPolicy pResolutionPolicy) {
		this.mEngine = pEngine;
		this.mResolutionPolicy = pResolutionPolicy;
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		// Before setRenderer gives a policy, measuring falls back to View's default, so the view
		// can still be laid out.
		if (this.mResolutionPolicy == null) {
			super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
		} else {
			this.mResolutionPolicy.onMeasure(this, pWidthMeasureSpec, pHeightMeasureSpec);
		}
	}

	/**
	 * setMeasuredDimension is protected, so a policy reports its chosen size through this public
	 * proxy. Android requires onMeasure to set a size this way.
	 */
	public void setMeasuredDimensionProxy(final int pMeasuredWidth, final int pMeasuredHeight) {
		this.setMeasuredDimension(pMeasuredWidth, pMeasuredHeight);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		// With no engine the touch is reported unhandled, so Android sends the view no further
		// events of that gesture.
		return this.mEngine != null && this.mEngine.onTouch(this, pEvent);
	}
}
