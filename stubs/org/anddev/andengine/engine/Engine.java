// Stand-in for AndEngine GLES1's Engine, written from the game's callers; no renderer.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Runs the game on the main thread. While started, a tick on the main Looper every 1000/60 ms
 * calls onUpdate with the time since the last tick (SystemClock.uptimeMillis, so Robolectric's
 * clock drives it). An update runs the engine's update handlers, the current scene, then the
 * camera (its HUD). Touches from the render view go at once to the HUD, then, if it did not
 * consume them, to the scene.
 */
public class Engine {
	private static final long TICK_MILLISECONDS = 1000 / 60;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			if (!Engine.this.mRunning) {
				return;
			}
			final long now = SystemClock.uptimeMillis();
			final long elapsedMilliseconds = now - Engine.this.mLastTickMilliseconds;
			Engine.this.mLastTickMilliseconds = now;
			Engine.this.mHandler.postDelayed(this, TICK_MILLISECONDS);
			Engine.this.onUpdate(elapsedMilliseconds * 1000000L);
		}
	};
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMilliseconds;

	public Engine(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Starts the update ticks; the first update covers the time from this call. */
	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTickMilliseconds = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, TICK_MILLISECONDS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	protected void onUpdate(final long pNanosecondsElapsed) {
		final float secondsElapsed = pNanosecondsElapsed / 1000000000f;
		if (!this.mUpdateHandlers.isEmpty()) {
			for (final IUpdateHandler handler : this.mUpdateHandlers.toArray(new IUpdateHandler[this.mUpdateHandlers.size()])) {
				if (this.mUpdateHandlers.contains(handler)) {
					handler.onUpdate(secondsElapsed);
				}
			}
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(secondsElapsed);
		}
		this.mCamera.onUpdate(secondsElapsed);
	}

	/**
	 * Takes a touch of the render view: view pixels are scaled to camera coordinates (camera size /
	 * view size). Secondary pointers are ignored.
	 *
	 * @return always true, so the view keeps getting the gesture.
	 */
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		final int action = pEvent.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
			return true;
		}
		final float scaleX = pView.getWidth() > 0 ? this.mCamera.getWidth() / pView.getWidth() : 1;
		final float scaleY = pView.getHeight() > 0 ? this.mCamera.getHeight() / pView.getHeight() : 1;
		final float x = pEvent.getX() * scaleX;
		final float y = pEvent.getY() * scaleY;
		final int pointerID = pEvent.getPointerId(0);

		final HUD hud = this.mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(new TouchEvent(x, y, action, pointerID, pEvent))) {
			return true;
		}
		if (this.mScene != null) {
			this.mScene.onSceneTouchEvent(new TouchEvent(x + this.mCamera.getMinX(), y + this.mCamera.getMinY(), action, pointerID, pEvent));
		}
		return true;
	}
}
