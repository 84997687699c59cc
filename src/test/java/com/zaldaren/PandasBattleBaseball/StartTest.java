package com.zaldaren.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** The start: the loading screen, then the main menu with its buttons and the theme music. */
	@Test
	public void startShowsLoadingScreenThenMainMenuWithThemeMusic() throws Exception {
		final Player player = new Player();
		assertEquals("loadingGameScene", Player.screen());

		player.idle(1);
		System.out.println("On screen: " + Player.screen() + ", music: " + Player.music());
		assertEquals("mainMenuScene", Player.screen());
		assertEquals("gameThemeMusic", Player.music());
		// play, about, options, exit and the leaderboard button
		assertTrue(PandasBattleBaseball.pEngine.getScene().getTouchAreas().size() >= 5);
	}
}
