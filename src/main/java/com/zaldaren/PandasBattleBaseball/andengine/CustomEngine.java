package com.zaldaren.PandasBattleBaseball.andengine;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;

/**
 * The game's engine. After a level is built GameScene sets mWaitForLoad and mWaitTicks: that many
 * updates then pass without advancing the game, so the first frame after a long build does not
 * jump.
 */
public class CustomEngine extends Engine {
	public static boolean mWaitForLoad = false;
	public static int mWaitTicks = 0;

	public CustomEngine(final Camera pCamera) {
		super(pCamera);
	}

	@Override
	protected void onUpdate(final long pNanosecondsElapsed) {
		if (mWaitForLoad) {
			if (mWaitTicks-- > 0) {
				return;
			}
			mWaitForLoad = false;
		}
		super.onUpdate(pNanosecondsElapsed);
	}
}
