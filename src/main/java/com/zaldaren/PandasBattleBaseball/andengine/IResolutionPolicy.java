/*
 * Contract for sizing a CustomRenderSurfaceView from its parent's width and height measure specs.
 */
package com.zaldaren.PandasBattleBaseball.andengine;

public interface IResolutionPolicy {
  public void onMeasure(final CustomRenderSurfaceView pRenderSurfaceView, final int pWidthMeasureSpec, final int pHeightMeasureSpec);
}
