package com.zaldaren.PandasBattleBaseball;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.zaldaren.PandasBattleBaseball.Enemies.EnemySpawnManager;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
		pressArea(scene, index);
		idle(0.1);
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

	/** The game's stored progress and settings, which a test may fill before start(). */
	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Pbb_prefs", Context.MODE_PRIVATE);
	}

	/** Starts the game with its random generator seeded, so the level plays out the same each run. */
	public static Player start(final long seed) {
		GameUtils.RANDOM.setSeed(seed);
		return start();
	}

	/**
	 * Release points of a drag from the panda: the struck ninja flies straight at the obstacles,
	 * steeply up and out of play, or back into the panda.
	 */
	public static final float[] AT_OBSTACLES = {150, 207}, UP_AND_AWAY = {260, 330}, BACK = {400, 207};

	/** Presses on the panda, drags to the release point and releases there: a swing aimed by the drag. */
	public void swing(final float[] release) {
		touch(MotionEvent.ACTION_DOWN, 190, 316);
		touch(MotionEvent.ACTION_MOVE, release[0], release[1]);
		touch(MotionEvent.ACTION_UP, release[0], release[1]);
	}

	/** Runs the clock in 0.1 s steps for at most the given seconds; true once until holds. */
	public boolean idleUntil(final double seconds, final BooleanSupplier until) {
		boolean done = until.getAsBoolean();
		for (double time = 0; time < seconds && !done; time += 0.1) {
			idle(0.1);
			done = until.getAsBoolean();
		}
		return done;
	}

	/**
	 * Like idleUntil, swinging with that release point whenever a walking ninja of the shown level
	 * comes within reach.
	 */
	public boolean defend(final double seconds, final float[] release, final BooleanSupplier until) {
		return idleUntil(seconds, () -> {
			for (final RunningEnemy ninja : EnemySpawnManager.enemysList) {
				if (ninja.getParent() == PandasBattleBaseball.scenesManager.getGameScene().getObjectsLayer()
						&& !ninja.isDead && ninja.getX() > 250 && ninja.getX() < 330) {
					swing(release);
					break;
				}
			}
			return until.getAsBoolean();
		});
	}

	/** The texts shown among the entity's children, in attach order. */
	public static List<String> texts(final IEntity entity) {
		final List<String> texts = new ArrayList<String>();
		for (int i = 0; i < entity.getChildCount(); i++) {
			if (entity.getChild(i) instanceof Text) {
				texts.add(((Text) entity.getChild(i)).getText());
			}
		}
		return texts;
	}

	/** The number the level's "Ninjas left" counter shows. */
	public static int ninjasLeft() {
		final List<String> texts = texts(PandasBattleBaseball.scenesManager.getGameScene().getTopLayer());
		return Integer.parseInt(texts.get(texts.indexOf("Ninjas left: ") + 1));
	}

	/** How many bodies of the level's world carry an object of that type. */
	public static int count(final Class<?> type) {
		int count = 0;
		for (final Body body : PandasBattleBaseball.physicsWorld.getBodies()) {
			if (type.isInstance(body.getUserData())) {
				count++;
			}
		}
		return count;
	}

	/** Presses and releases the middle of the scene's touch area with that index, with no clock after. */
	public void pressArea(final Scene scene, final int index) {
		final IShape area = scene.getTouchAreas().get(index);
		final float[] middle = area.convertLocalToSceneCoordinates(area.getWidth() / 2, area.getHeight() / 2);
		touch(MotionEvent.ACTION_DOWN, middle[0], middle[1]);
		touch(MotionEvent.ACTION_UP, middle[0], middle[1]);
	}

	/**
	 * A drag from the panda steeply up and its release (or the release alone); true when the
	 * weapon moved. The swing has ended when this returns.
	 */
	public boolean swings(final boolean press) {
		final float before = PandaLauncher.mWeapon.mWeaponBody.getPosition().y;
		if (press) {
			touch(MotionEvent.ACTION_DOWN, 190, 316);
			touch(MotionEvent.ACTION_MOVE, UP_AND_AWAY[0], UP_AND_AWAY[1]);
		}
		touch(MotionEvent.ACTION_UP, UP_AND_AWAY[0], UP_AND_AWAY[1]);
		idle(0.2);
		final boolean moved = PandaLauncher.mWeapon.mWeaponBody.getPosition().y < before - 0.5f;
		idle(1);
		return moved;
	}

	/**
	 * Beats the ninjas at the obstacles until the shown level is won and its end screen shows;
	 * answers the score when the gate closed plus the points the hearts left turn into.
	 */
	public int win() {
		assertTrue(defend(60, AT_OBSTACLES, () -> GameHUD.gateClosed));
		final int score = PandasBattleBaseball.scenesManager.getGameScene().getGameScore() + PandaLauncher.life * PBBConstants.heartPoints;
		assertTrue(idleUntil(10, () -> PandasBattleBaseball.scenesManager.getGameScene().getChildScene() == PandasBattleBaseball.scenesManager.getFinalScene()));
		return score;
	}
}
