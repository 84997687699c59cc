/*
 * Tests the pause menu of a played level. pausedLevel plays level 1 of scenario 1 past the help
 * pages and lets it run 6 s. It then records in the static field walking whether the ninja walk
 * music plays, taps the pause button and asserts that the pause scene is the game scene's child.
 * Each test then touches a pause-menu area by index and checks the screen, the music, ninja
 * movement, the dashboard counter, or how a restart rebuilds the level. walking is written only by
 * pausedLevel, so the resume test can read it only after that call.
 */
package com.zaldaren.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.openfeint.api.ui.Dashboard;
import com.zaldaren.PandasBattleBaseball.Enemies.EnemySpawnManager;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.Scenes.GameScene;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pause menu of a played level (touch areas: resume, level selection, main menu, restart, leaderboard). */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	private static Player pausedLevel() {
		final Player player = Player.start();
		player.play(1, 1);
		player.tap(400, 240);
		player.tap(400, 240);
		// Six seconds give the level time to spawn and walk ninjas before the pause.
		player.idle(6);
		// The walk music's state before the pause is kept so the resume check can expect it back
		// only if it was playing.
		walking = PandasBattleBaseball.musicManager.getNinjaWalkMusic().isPlaying();
		// A tap near the top-right corner of the 800x480 camera opens the pause menu.
		player.tap(768, 32);
		assertSame(PandasBattleBaseball.scenesManager.getPauseScene(), PandasBattleBaseball.scenesManager.getGameScene().getChildScene());
		return player;
	}

	private static boolean walking;

	private static Scene pauseScene() {
		return PandasBattleBaseball.scenesManager.getPauseScene();
	}

	@Test
	public void pauseStopsTheLevelsClockAndResumeGoesOn() throws Exception {
		final Player player = pausedLevel();
		assertFalse(PandasBattleBaseball.musicManager.getNinjaWalkMusic().isPlaying());
		// The ninja spawned last is watched; its x must not change during 3 s of paused clock.
		final RunningEnemy ninja = EnemySpawnManager.enemysList.get(EnemySpawnManager.enemysList.size() - 1);
		final float x = ninja.getX();
		assertFalse(PandasBattleBaseball.mCamera.getHUD().isVisible());
		player.idle(3);
		assertEquals(x, ninja.getX(), 0);

		// Area 0 resumes: the child scene goes, the HUD comes back, and the walk music plays again
		// only if it played before.
		player.tapArea(pauseScene(), 0);
		assertNull(PandasBattleBaseball.scenesManager.getGameScene().getChildScene());
		assertTrue(PandasBattleBaseball.mCamera.getHUD().isVisible());
		assertTrue(walking && PandasBattleBaseball.musicManager.getNinjaWalkMusic().isPlaying());
		// Half a second of clock after resuming must move the ninja.
		player.idle(0.5);
		assertTrue(ninja.getX() != x);
	}

	@Test
	public void restartBuildsAFreshLevelThroughTheLoadingScene() throws Exception {
		final Player player = pausedLevel();
		final GameScene old = PandasBattleBaseball.scenesManager.getGameScene();
		// The body count, the number of bodies GameScene tracks and the old world are all read
		// before the restart, because the restart replaces the static world and scene.
		final int bodies = count(PandasBattleBaseball.physicsWorld);
		final int tracked = GameScene.mBodyList.size();
		final PhysicsWorld oldWorld = PandasBattleBaseball.physicsWorld;
		// A raw press and release at (400, 170) with no clock after it, so the loading scene is
		// seen before 0.5 s of clock gives way to the new game scene.
		player.touch(MotionEvent.ACTION_DOWN, 400, 170);
		player.touch(MotionEvent.ACTION_UP, 400, 170);
		assertEquals("loadingLevelScene", Player.screen());
		player.idle(0.5);
		assertEquals("gameScene", Player.screen());
		assertNotSame(old, PandasBattleBaseball.scenesManager.getGameScene());
		assertEquals(0, PandasBattleBaseball.scenesManager.getGameScene().getGameScore());
		// The old world must lose exactly the tracked bodies: for example, 40 bodies with 35
		// tracked must leave 5.
		assertEquals(bodies - tracked, count(oldWorld));
	}

	@Test
	public void levelSelectionPlaysTheThemeMusic() throws Exception {
		final Player player = pausedLevel();
		// Area 1 leads to level selection, where the theme music must play and scenario 1's music
		// must have stopped.
		player.tapArea(pauseScene(), 1);
		assertEquals("selectLevelScene", Player.screen());
		assertEquals("gameThemeMusic", Player.music());
		assertFalse(PandasBattleBaseball.musicManager.getScenarioMusic(1).isPlaying());
	}

	@Test
	public void mainMenuPlaysTheThemeMusic() throws Exception {
		final Player player = pausedLevel();
		player.tapArea(pauseScene(), 2);
		assertEquals("mainMenuScene", Player.screen());
		assertEquals("gameThemeMusic", Player.music());
	}

	@Test
	public void leaderboardButtonOpensTheDashboard() throws Exception {
		final Player player = pausedLevel();
		// The counter is read before the tap, so the tap must add exactly one.
		final int opened = Dashboard.openCount;
		player.tapArea(pauseScene(), 4);
		assertEquals(opened + 1, Dashboard.openCount);
	}

	private static int count(final PhysicsWorld world) {
		int count = 0;
		// The world's bodies are only iterated, so the count is whatever getBodies yields, one per
		// element.
		for (final Body body : world.getBodies()) {
			count++;
		}
		return count;
	}
}
