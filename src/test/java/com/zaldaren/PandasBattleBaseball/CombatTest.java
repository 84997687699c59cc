package com.zaldaren.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.zaldaren.PandasBattleBaseball.Enemies.EnemySpawnManager;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.Enemies.Ranged.RangedEnemy;
import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.WeaponTypes;
import com.zaldaren.PandasBattleBaseball.Obstacles.Obstacle;
import com.zaldaren.PandasBattleBaseball.Obstacles.ObstacleBodyTypes;
import com.zaldaren.PandasBattleBaseball.Projectiles.Projectiles;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.Buff;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.BuffTypes;
import com.zaldaren.PandasBattleBaseball.Supporters.Present;

import java.util.HashSet;
import java.util.Set;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Fights in a played level: swings, ninjas at the panda, projectiles, the shield, presents and the
 * freeze spell, then the rules the contact listener decides. The game's random generator is seeded,
 * so each level plays out the same way every run.
 */
@RunWith(RobolectricTestRunner.class)
public class CombatTest {

	@Before
	public void helpSeen() {
		Player.prefs().edit().putBoolean("isNeedToShowHelpScene", false).commit();
	}

	private static Player play(final long seed, final int scenario, final int level) {
		Player.prefs().edit().putBoolean("isScenarioTwoOpened", true).putBoolean("level" + scenario + "-" + level, true).commit();
		final Player player = Player.start(seed);
		player.play(scenario, level);
		return player;
	}

	private static IEntity layer() {
		return PandasBattleBaseball.scenesManager.getGameScene().getObjectsLayer();
	}

	/** The first ninja of the shown level, once it has left the gate. */
	private static RunningEnemy firstNinja(final Player player) {
		player.idle(5);
		for (final RunningEnemy ninja : EnemySpawnManager.enemysList) {
			if (ninja.getParent() == layer()) {
				return ninja;
			}
		}
		throw new AssertionError("no ninja");
	}

	private static boolean hasBody(final Object object) {
		for (final Body body : PandasBattleBaseball.physicsWorld.getBodies()) {
			if (body.getUserData() == object) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aSwingThatMeetsANinjaBreaksAnObstacleForPoints() throws Exception {
		final Player player = play(1, 1, 1);
		final int obstacles = Player.count(Obstacle.class);
		assertTrue(player.defend(30, Player.AT_OBSTACLES, () -> PandasBattleBaseball.scenesManager.getGameScene().getGameScore() > 0));
		player.idle(1);
		assertTrue(Player.count(Obstacle.class) < obstacles);
		assertTrue(Player.ninjasLeft() < 20);
		assertEquals(5, PandaLauncher.life);
	}

	/**
	 * Level 1-10 has a bowman and a shuriken thrower. The player keeps the ninjas off and touches
	 * every shield present; a projectile that flies into the raised shield breaks on it, and the
	 * third one that sticks in the panda takes a heart.
	 */
	@Test
	public void projectilesTakeAHeartButBreakOnTheShield() throws Exception {
		final Player player = play(51, 1, 10);
		final Set<IEntity> shielded = new HashSet<IEntity>();
		final Set<IEntity> stuck = new HashSet<IEntity>();
		assertTrue(player.defend(100, Player.UP_AND_AWAY, () -> {
			final IEntity effects = PandasBattleBaseball.scenesManager.getGameScene().getEffectsLayer();
			for (int i = 0; i < effects.getChildCount(); i++) {
				final IEntity present = effects.getChild(i);
				if (present instanceof Present && ((Present) present).getCurrentTileIndex() == BuffTypes.SHIELD.getPresentIndex()) {
					player.tap(present.getX() + 10, present.getY() + 10);
				}
			}
			for (int i = 0; i < layer().getChildCount(); i++) {
				final IEntity projectile = layer().getChild(i);
				if (projectile instanceof Projectiles) {
					if (projectile.getX() <= PBBConstants.HIT_ZONE_X) {
						stuck.add(projectile);
					} else if (projectile.getX() < PBBConstants.SHIELD_ZONE_X && PandaLauncher.pandaShield.isVisible()) {
						shielded.add(projectile);
					}
				}
			}
			return PandaLauncher.life < 5;
		}));
		shielded.removeAll(stuck);
		assertFalse(shielded.isEmpty());
		assertEquals(3, stuck.size());
		for (final RunningEnemy ninja : EnemySpawnManager.enemysList) {
			assertTrue(ninja.getParent() != layer() || !ninja.isDestroyed || ninja.isDead);
		}
	}

	@Test
	public void aTouchedPresentSwitchesTheWeaponForItsTime() throws Exception {
		final Player player = play(1, 1, 1);
		final IEntity effects = PandasBattleBaseball.scenesManager.getGameScene().getEffectsLayer();
		final Present[] present = {null};
		assertTrue(player.defend(30, Player.UP_AND_AWAY, () -> {
			for (int i = 0; i < effects.getChildCount(); i++) {
				if (effects.getChild(i) instanceof Present) {
					present[0] = (Present) effects.getChild(i);
				}
			}
			return present[0] != null;
		}));
		assertEquals(BuffTypes.SKUNK.getPresentIndex(), present[0].getCurrentTileIndex());
		player.tap(present[0].getX() + 10, present[0].getY() + 10);
		assertEquals(WeaponTypes.SKUNK, PandaLauncher.mWeapon.currentWeapType);
		assertEquals(1, PandaLauncher.mBuffs.size());
		assertNull(present[0].getParent());
		player.defend(PBBConstants.BUFF_TIME_LENGTH, Player.UP_AND_AWAY, () -> false);
		assertTrue(PandaLauncher.mBuffs.isEmpty());
	}

	/** Scenario 2 level 1 has an ice mage among its ranged ninjas. */
	@Test
	public void theFreezeSpellStopsSwingsUntilItWearsOff() throws Exception {
		final Player player = play(1, 2, 1);
		assertTrue(player.defend(60, Player.UP_AND_AWAY, () -> PandaLauncher.pandaFreeze.isVisible()));
		assertFalse(player.swings(true));
		assertEquals(1, PandaLauncher.mBuffs.size());
		assertEquals(BuffTypes.FREEZE, PandaLauncher.mBuffs.get(0).getType());
		player.idle(PBBConstants.FREEZE_SPELL_ACTIVE_TIME);
		assertFalse(PandaLauncher.pandaFreeze.isVisible());
		assertTrue(PandaLauncher.mBuffs.isEmpty());
		assertTrue(player.swings(true));
	}

	// ===========================================================
	// The combat rules underneath
	// ===========================================================

	/** The launcher is hurt by walking ninjas only: one beaten back into it costs nothing. */
	@Test
	public void aNinjaBeatenBackIntoThePandaCostsNoHeart() throws Exception {
		final Player player = play(1, 1, 1);
		player.defend(9, Player.BACK, () -> false);
		assertEquals(5, PandaLauncher.life);
		assertEquals(19, Player.ninjasLeft());
	}

	/**
	 * A ninja left alone reaches the panda and takes a heart from it and from the HUD. It is
	 * destroyed inside the physics step; its body leaves the world at the next update, once the
	 * ninja has had its last update and left the scene.
	 */
	@Test
	public void aNinjaLeftAloneTakesAHeartAndLeavesTheWorldOnTheNextUpdate() throws Exception {
		final Player player = play(1, 1, 1);
		final RunningEnemy ninja = firstNinja(player);
		while (!ninja.isDestroyed) {
			player.idle(0.016);
		}
		assertEquals(4, PandaLauncher.life);
		assertTrue(hasBody(ninja));
		player.idle(0.016);
		assertFalse(hasBody(ninja));
		assertNull(ninja.getParent());
		int hearts = 0;
		for (int i = 0; i < GameHUD.mHud.getChildCount(); i++) {
			if (GameHUD.mHud.getChild(i) instanceof AnimatedSprite) {
				hearts++;
			}
		}
		assertEquals(4, hearts);
		assertEquals(19, Player.ninjasLeft());
	}

	/**
	 * A walking ninja flung into an obstacle or a ranged ninja takes from it the closing speed times
	 * the two bodies' reduced mass, and marks the ninja as having met an obstacle.
	 */
	@Test
	public void whatHitsAnObstacleOrARangedNinjaWearsItDownByTheForce() throws Exception {
		final Player player = play(1, 1, 1);
		final RunningEnemy ninja = firstNinja(player);
		// Flagged as hit, so its walk no longer sets its velocity.
		ninja.isDead = true;
		Obstacle window = null;
		RangedEnemy bowman = null;
		for (final Body body : PandasBattleBaseball.physicsWorld.getBodies()) {
			if (body.getUserData() instanceof Obstacle && ((Obstacle) body.getUserData()).mBodyType == ObstacleBodyTypes.WINDOW) {
				window = (Obstacle) body.getUserData();
			} else if (body.getUserData() instanceof RangedEnemy) {
				bowman = (RangedEnemy) body.getUserData();
			}
		}
		final int durability = window.getCurrentDurability();
		assertEquals(durability - fling(player, ninja, window.body), window.getCurrentDurability(), 1);
		assertTrue(ninja.isContacted());
		final int health = bowman.getCurrentHealth();
		assertEquals(health - fling(player, ninja, bowman.body), bowman.getCurrentHealth(), 1);
	}

	/**
	 * Moves the target into open air with the ninja just touching its left side and flying at it at
	 * 20 m/s, lets the hit happen, and answers the force the hit should have.
	 */
	private static double fling(final Player player, final RunningEnemy ninja, final Body target) {
		target.setTransform(new Vector2(12, 4), 0);
		target.setLinearVelocity(0, 0);
		final Shape shape = target.getFixtureList().get(0).getShape();
		float left = shape.getRadius();
		if (shape instanceof PolygonShape) {
			final Vector2 vertex = new Vector2();
			for (int i = 0; i < ((PolygonShape) shape).getVertexCount(); i++) {
				((PolygonShape) shape).getVertex(i, vertex);
				left = Math.max(left, -vertex.x);
			}
		}
		ninja.body.setTransform(new Vector2(12 - left - ninja.body.getFixtureList().get(0).getShape().getRadius() + 0.02f, 4), 0);
		ninja.body.setLinearVelocity(20, 0);
		player.idle(0.05);
		final float massA = ninja.body.getMass();
		final float massB = target.getMass();
		return 20 * massA * massB / (massA + massB);
	}

	/** A second freeze while the first lasts restarts its time instead of adding a buff. */
	@Test
	public void aSecondFreezeRestartsTheFirst() throws Exception {
		final Player player = play(1, 1, 1);
		final Buff freeze = Buff.applyBuff(BuffTypes.FREEZE);
		player.idle(1.5);
		assertSame(freeze, Buff.applyBuff(BuffTypes.FREEZE));
		player.idle(1.5);
		assertTrue(PandaLauncher.isFrozen);
		assertEquals(1, PandaLauncher.mBuffs.size());
		player.idle(1);
		assertFalse(PandaLauncher.isFrozen);
		assertTrue(PandaLauncher.mBuffs.isEmpty());
		assertNotSame(freeze, Buff.applyBuff(BuffTypes.FREEZE));
	}
}
