/*
 * Sizes the render surface as a scaled copy of the exact size its parent offers, with separate
 * factors for width and height. The one-argument constructor applies the same factor to both axes.
 */
package com.zaldaren.PandasBattleBaseball.andengine;

import android.view.View;

/**
 * A {@link IResolutionPolicy} that scales the measured size of the render surface by given factors.
 */
public class CustomRelaitiveResolutionPolicy extends CustomBaseResolutionPolicy {
	private final float mWidthScale;
	private final float mHeightScale;

	public CustomRelaitiveResolutionPolicy(final float pScale) {
		this(pScale, pScale);
	}

	public CustomRelaitiveResolutionPolicy(final float pWidthScale, final float pHeightScale) {
		this.mWidthScale = pWidthScale;
		this.mHeightScale = pHeightScale;
	}

	@Override
	public void onMeasure(final CustomRenderSurfaceView pRenderSurfaceView, final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		// Runs before the sizes are read, so the scaling below only works on specs that pass this
		// check.
		CustomBaseResolutionPolicy.throwOnNotMeasureSpecEXACTLY(pWidthMeasureSpec, pHeightMeasureSpec);
		// The product is cast to int, which truncates: a 800 px spec with scale 0.5 gives 400, and
		// 100 px with 0.333 gives 33.
		final int specWidth = (int) (View.MeasureSpec.getSize(pWidthMeasureSpec) * this.mWidthScale);
		final int specHeight = (int) (View.MeasureSpec.getSize(pHeightMeasureSpec) * this.mHeightScale);

		pRenderSurfaceView.setMeasuredDimensionProxy(specWidth, specHeight);
	}
}
