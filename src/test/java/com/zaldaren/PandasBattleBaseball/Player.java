package com.zaldaren.PandasBattleBaseball;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the game as a player would: starts the main activity, touches its render view and lets
 * the engine's clock run.
 */
public class Player {
	public final ActivityController<PandasBattleBaseball> controller;

	public Player() {
		controller = Robolectric.buildActivity(PandasBattleBaseball.class).setup();
	}

	/** Starts the game and waits on the loading screen until the main menu is up. */
	public static Player start() {
		final Player player = new Player();
		player.idle(1);
		return player;
	}

	/** From the main menu: Play, the scenario, then the level's lantern; the level is up when this returns. */
	public void play(final int scenario, final int level) {
		tapArea(0);
		tapArea(scenario - 1);
		tapArea(level - 1);
		idle(1);
	}

	public PandasBattleBaseball activity() {
		return controller.get();
	}

	public void idle(final double seconds) {
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	/** A touch pressed and released at a point of the 800x480 camera. */
	public void tap(final float x, final float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(0.1);
	}

	/** Taps the middle of the shown scene's touch area with that index (registration order). */
	public void tapArea(final int index) {
		tapArea(PandasBattleBaseball.pEngine.getScene(), index);
	}

	public void tapArea(final Scene scene, final int index) {
		final IShape area = scene.getTouchAreas().get(index);
		final float[] middle = area.convertLocalToSceneCoordinates(area.getWidth() / 2, area.getHeight() / 2);
		tap(middle[0], middle[1]);
	}

	public void touch(final int action, final float x, final float y) {
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity().findViewById(R.id.andengine_render).dispatchTouchEvent(event);
		event.recycle();
	}

	/** The name of ScenesManager's scene that the engine shows, or null. */
	public static String screen() throws IllegalAccessException {
		for (final Field field : ScenesManager.class.getDeclaredFields()) {
			field.setAccessible(true);
			if (field.get(PandasBattleBaseball.scenesManager) == PandasBattleBaseball.pEngine.getScene()) {
				return field.getName();
			}
		}
		return null;
	}

	/** The name of MusicManager's track that plays, or null. */
	public static String music() throws IllegalAccessException {
		for (final Field field : MusicManager.class.getDeclaredFields()) {
			field.setAccessible(true);
			final Object music = field.get(PandasBattleBaseball.musicManager);
			if (music instanceof Music && ((Music) music).isPlaying()) {
				return field.getName();
			}
		}
		return null;
	}

	/** A port on 127.0.0.1 where nothing listens: the ad hosts' requests fail there at once. */
	public static final int NO_SERVER_PORT = 1;

	// No run reaches the hosts the ad code names: their HTTP requests go through a proxy on this
	// machine, the stand-in ad server when a test starts one.
	static {
		proxyTo(NO_SERVER_PORT);
	}

	/** Sends the ad code's HTTP requests to the proxy on 127.0.0.1 at that port. */
	public static void proxyTo(final int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(port));
	}
}
