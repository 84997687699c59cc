// Stand-in for AndEngine GLES1's ITimerCallback, written from the game's callers; no renderer.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(final TimerHandler pTimerHandler);
}
