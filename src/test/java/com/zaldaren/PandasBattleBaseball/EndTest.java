package com.zaldaren.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.Scenes.GameScene;

import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The end of a played level: the end screen after a win or a loss and its buttons (touch areas:
 * restart, next level, exit, leaderboard), and the game-complete screen. The game's random
 * generator is seeded, so each level plays out the same way every run.
 */
@RunWith(RobolectricTestRunner.class)
public class EndTest {
	/** The leaderboard FinalScene submits to. */
	private static final String LEADERBOARD = "1089587";

	/** A new process starts with no level scores and nothing on the leaderboard stand-in. */
	@Before
	public void freshProcess() {
		for (final int[] scores : PandasBattleBaseball.getOfScore()) {
			Arrays.fill(scores, 0);
		}
		Leaderboard.submitted.clear();
	}

	private static GameScene game() {
		return PandasBattleBaseball.scenesManager.getGameScene();
	}

	private static Scene end() {
		return PandasBattleBaseball.scenesManager.getFinalScene();
	}

	private static boolean ended() {
		return game().getChildScene() == end();
	}

	@Test
	public void winningLevelOneScoresItOpensLevelTwoAndNextLevelPlaysIt() throws Exception {
		final Player player = Player.start(1);
		final SharedPreferences prefs = Player.prefs();
		player.play(1, 1);
		// The two help pages of the first level ever played.
		player.tap(400, 240);
		player.tap(400, 240);
		final int score = player.win();
		assertEquals(score, game().getGameScore());
		assertEquals("victoryMusic", Player.music());
		assertEquals(Arrays.asList("1", "" + score, "" + score), Player.texts(end()));
		assertEquals(score, prefs.getInt("highScore1-1", 0));
		assertTrue(prefs.getBoolean("level1-2", false));
		assertEquals(score, PandasBattleBaseball.getOfScore()[0][0]);
		final List<Score> submitted = Leaderboard.submitted.get(LEADERBOARD);
		assertEquals(1, submitted.size());
		assertEquals(score, submitted.get(0).score);

		final GameScene won = game();
		player.tapArea(end(), 1);
		player.idle(1);
		assertEquals("gameScene", Player.screen());
		assertNotSame(won, game());
		assertNull(game().getChildScene());
		assertEquals(1, GameState.currentScenarioIndex);
		assertEquals(2, GameState.currentLevelIndex);
		assertEquals("scenarioOneMusic", Player.music());
	}

	/** A stored high score above this run's stays, and a better leaderboard total gets no new entry. */
	@Test
	public void aLowerScoreKeepsTheHighScoreAndTheLeaderboardBest() throws Exception {
		Player.prefs().edit().putBoolean("isNeedToShowHelpScene", false).putInt("highScore1-1", 1000000).commit();
		new Score(1000000, null).submitTo(new Leaderboard(LEADERBOARD), null);
		final Player player = Player.start(1);
		player.play(1, 1);
		final int score = player.win();
		assertEquals(Arrays.asList("1", "" + score, "1000000"), Player.texts(end()));
		assertEquals(1000000, Player.prefs().getInt("highScore1-1", 0));
		assertEquals(1, Leaderboard.submitted.get(LEADERBOARD).size());
		assertEquals(score, PandasBattleBaseball.getOfScore()[0][0]);
	}

	/**
	 * Left alone, the ninjas take every heart: the end screen shows the loss and opens nothing;
	 * next level only stops the music, restart builds the level again, exit shows the level selection.
	 */
	@Test
	public void aLostLevelOpensNothingAndItsEndScreenRestartsOrExits() throws Exception {
		Player.prefs().edit().putBoolean("isNeedToShowHelpScene", false).commit();
		final Player player = Player.start(2);
		player.play(1, 1);
		assertTrue(player.idleUntil(60, EndTest::ended));
		assertTrue(GameHUD.pandaDead);
		assertEquals(0, PandaLauncher.life);
		assertEquals("defeatMusic", Player.music());
		assertFalse(Player.prefs().contains("highScore1-1"));
		assertFalse(Player.prefs().getBoolean("level1-2", false));
		assertNull(Leaderboard.submitted.get(LEADERBOARD));

		player.tapArea(end(), 1);
		assertNull(Player.music());
		assertTrue(ended());

		final GameScene lost = game();
		player.pressArea(end(), 0);
		assertEquals("loadingLevelScene", Player.screen());
		player.idle(1);
		assertEquals("gameScene", Player.screen());
		assertNotSame(lost, game());
		assertNull(game().getChildScene());
		assertEquals(1, GameState.currentLevelIndex);
		assertEquals(5, PandaLauncher.life);

		assertTrue(player.idleUntil(60, EndTest::ended));
		player.tapArea(end(), 2);
		player.idle(0.1);
		assertEquals("selectLevelScene", Player.screen());
	}

	/** Every ninja beaten before the bomb: the boss's death star blows the panda up. */
	@Test
	public void beatingTheLastNinjaBeforeTheBombLosesToTheBoss() throws Exception {
		Player.prefs().edit().putBoolean("isNeedToShowHelpScene", false).commit();
		final Player player = Player.start(1);
		player.play(1, 1);
		assertTrue(player.defend(120, Player.UP_AND_AWAY, EndTest::ended));
		assertEquals(0, Player.ninjasLeft());
		assertTrue(GameHUD.pandaDead);
		assertFalse(GameHUD.gateClosed);
		assertTrue(PandaLauncher.life > 0);
		assertTrue(PandaLauncher.mLauncher.pandaDefeatedSprite.isVisible());
		assertEquals("defeatMusic", Player.music());
		assertFalse(Player.prefs().getBoolean("level1-2", false));
	}

	@Test
	public void winningTheLastLevelLeadsBackToTheScenarioSelection() throws Exception {
		Player.prefs().edit().putBoolean("isNeedToShowHelpScene", false).putBoolean("isScenarioTwoOpened", true)
				.putBoolean("level2-25", true).commit();
		final Player player = Player.start(2);
		player.play(2, 25);
		player.win();
		assertEquals("victoryMusic", Player.music());
		assertTrue(Player.prefs().getInt("highScore2-25", 0) > 0);

		player.tapArea(end(), 1);
		assertSame(PandasBattleBaseball.scenesManager.getGameCompleteScene(), game().getChildScene());
		assertEquals(25, GameState.currentLevelIndex);
		player.tapArea(PandasBattleBaseball.scenesManager.getGameCompleteScene(), 0);
		assertEquals("selectScenarioScene", Player.screen());
		// The lock over scenario 2 is hidden.
		assertFalse(PandasBattleBaseball.scenesManager.getSelectScenarioScene().getLastChild().getChild(6).isVisible());
	}
}
