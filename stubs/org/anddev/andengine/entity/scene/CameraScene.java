// Stand-in for AndEngine GLES1's CameraScene, written from the game's callers; no renderer.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

/**
 * A scene laid out in camera coordinates (overlays, child scenes, the HUD); it has no layers.
 * With the camera at its origin these are the scene coordinates, so touches need no conversion.
 */
public class CameraScene extends Scene {
	protected Camera mCamera;

	public CameraScene() {
		this(null);
	}

	public CameraScene(final Camera pCamera) {
		this.mCamera = pCamera;
	}
}
