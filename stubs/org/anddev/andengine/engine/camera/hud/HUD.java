// Stand-in for AndEngine GLES1's HUD, written from the game's callers; no renderer.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.CameraScene;

/**
 * The camera's heads-up display: a background-less camera scene that the engine updates with the
 * camera and that gets touches before the scene.
 */
public class HUD extends CameraScene {
	public HUD() {
		this.setBackgroundEnabled(false);
	}
}
