// Stand-in for AndEngine GLES1's IUpdateHandler, written from the game's callers; no renderer.
package org.anddev.andengine.engine.handler;

/**
 * Something the engine, a scene or an entity updates once per tick.
 */
public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
