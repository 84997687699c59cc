/*
 * Plays level 1 of scenario 1 through Player, which starts the activity, touches the render view
 * and runs the main looper's clock, then reads the results from the game's static state: the
 * scenes manager, the physics world, EnemySpawnManager.enemysList and PandaLauncher. That state is
 * shared, so the tests measure against values read just before they act, such as the enemy count
 * taken before spawning. The tests cover the help pages, settling obstacles, walking ninjas,
 * swings, the frozen panda, the spawn limit and the engine's wait ticks.
 */
package com.zaldaren.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.zaldaren.PandasBattleBaseball.Enemies.EnemySpawnManager;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.Obstacles.Obstacle;
import com.zaldaren.PandasBattleBaseball.andengine.CustomEngine;

import org.anddev.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A level of scenario 1 played from the start. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

	@Test
	public void aLevelRunsUnderTheClockAndThePandaSwings() throws Exception {
		Player player = Player.start();
		player.play(1, 1);
		// The static enemy list can already hold ninjas when this test begins, so its size is kept
		// as a baseline and only later entries are checked.
		final int earlier = EnemySpawnManager.enemysList.size();
		assertEquals("gameScene", Player.screen());
		// The first level ever played shows two help pages, then the HUD.
		assertNotNull(PandasBattleBaseball.scenesManager.getGameScene().getChildScene());
		// Each tap at the middle of the 800x480 camera turns one help page, so a child scene is
		// still shown after the first tap and none after the second.
		player.tap(400, 240);
		assertNotNull(PandasBattleBaseball.scenesManager.getGameScene().getChildScene());
		player.tap(400, 240);
		assertNull(PandasBattleBaseball.scenesManager.getGameScene().getChildScene());
		assertTrue(PandasBattleBaseball.mCamera.getHUD().isVisible());

		// Eleven seconds of clock give the obstacles time to settle and the ninjas time to spawn
		// and walk.
		player.idle(11);
		int obstacles = 0;
		for (final Body body : PandasBattleBaseball.physicsWorld.getBodies()) {
			if (body.getUserData() instanceof Obstacle) {
				// An obstacle whose speed is 0.1 or more has not come to rest.
				assertTrue(body.getLinearVelocity().len() < 0.1f);
				obstacles++;
			}
		}
		assertTrue(obstacles > 0);
		assertTrue(EnemySpawnManager.enemysList.size() > earlier);
		// Only ninjas spawned during this test are checked, and each must have walked more than
		// 100 px to the left of the spawn gate.
		for (final RunningEnemy ninja : EnemySpawnManager.enemysList.subList(earlier, EnemySpawnManager.enemysList.size())) {
			assertTrue(ninja.getX() < PBBConstants.spawnGatePosition.x - 100);
		}
		// swings(true) presses on the panda, drags, releases, and reports whether the weapon
		// body's y fell by more than 0.5 within 0.2 s.
		assertTrue(player.swings(true));

		// The activity is torn down before a second start, so the help pages must stay skipped
		// after a restart.
		player.controller.pause().stop().destroy();
		player = Player.start();
		player.play(1, 1);
		assertNull(PandasBattleBaseball.scenesManager.getGameScene().getChildScene());
	}

	@Test
	public void eachPressSwingsOnceAndAFrozenPandaNotAtAll() throws Exception {
		final Player player = Player.start();
		player.play(1, 1);
		player.tap(400, 240);
		player.tap(400, 240);
		assertTrue(player.swings(true));
		// A release with no press before it must not move the weapon.
		assertFalse(player.swings(false));
		// The static frozen flag is set directly, and with it even a full press gives no swing.
		PandaLauncher.isFrozen = true;
		assertFalse(player.swings(true));
	}

	@Test
	public void spawningStopsAtTheLevelsCount() throws Exception {
		final Player player = Player.start();
		player.play(1, 1);
		EnemySpawnManager spawner = null;
		final IEntity objects = PandasBattleBaseball.scenesManager.getGameScene().getObjectsLayer();
		// The spawner is searched for among the objects layer's children, and the last match wins;
		// if there is none, spawner stays null and the onUpdate call throws.
		for (int i = 0; i < objects.getChildCount(); i++) {
			if (objects.getChild(i) instanceof EnemySpawnManager) {
				spawner = (EnemySpawnManager) objects.getChild(i);
			}
		}
		final int before = EnemySpawnManager.enemysList.size();
		// Thirty direct updates of 6 s each give 180 s of spawn time without the engine. The
		// number of ninjas added must equal the level's count exactly, so spawning has to stop
		// there.
		for (int i = 0; i < 30; i++) {
			spawner.onUpdate(6);
		}
		assertEquals(PandasBattleBaseball.levelReader.getNinjasCount(), EnemySpawnManager.enemysList.size() - before);
	}

	@Test
	public void theWaitTicksPassWithoutAdvancingTheGame() throws Exception {
		final Player player = Player.start();
		player.play(1, 1);
		// A one-element array lets the anonymous handler add to a value the test can read.
		final float[] updated = {0};
		PandasBattleBaseball.pEngine.registerUpdateHandler(new org.anddev.andengine.engine.handler.IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				updated[0] += pSecondsElapsed;
			}

			@Override
			public void reset() {
			}
		});
		// With five wait ticks pending, 0.05 s of clock must give the handler no time. Another 0.1
		// s must deliver time to it and clear the wait flag.
		CustomEngine.mWaitForLoad = true;
		CustomEngine.mWaitTicks = 5;
		player.idle(0.05);
		assertEquals(0, updated[0], 0);
		player.idle(0.1);
		assertTrue(updated[0] > 0);
		assertFalse(CustomEngine.mWaitForLoad);
	}
}
