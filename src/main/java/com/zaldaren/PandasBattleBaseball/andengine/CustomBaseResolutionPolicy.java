package com.zaldaren.PandasBattleBaseball.andengine;

import android.view.View.MeasureSpec;

/**
 * Base of the game's resolution policies.
 */
public abstract class CustomBaseResolutionPolicy implements IResolutionPolicy {

	/**
	 * The policies scale the size the parent gives exactly; any other measure mode is refused.
	 */
	protected static void throwOnNotMeasureSpecEXACTLY(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final int specWidthMode = MeasureSpec.getMode(pWidthMeasureSpec);
		final int specHeightMode = MeasureSpec.getMode(pHeightMeasureSpec);

		if (specWidthMode != MeasureSpec.EXACTLY || specHeightMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("This IResolutionPolicy requires MeasureSpec.EXACTLY for width and height");
		}
	}
}
