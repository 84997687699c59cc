/*
 * Touches the main menu's buttons by touch-area index, as a player would. Each test then checks
 * which ScenesManager scene is shown, which Player.screen() finds by comparing the manager's
 * fields with the engine's scene. Other checks cover the Android views of the about page, the
 * engines' master volumes, playing music, the activity finishing, the dashboard counter and the
 * credits layout. The options test restarts the activity to prove that the settings it switched
 * off are read back on the next start.
 */
package com.zaldaren.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.openfeint.api.ui.Dashboard;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu's buttons, touched as a player would (touch areas: play, about, options, exit, leaderboard). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void aboutShowsTheTextViewAndBackHidesIt() throws Exception {
		final Player player = Player.start();
		// Area 1 is the about button.
		player.tapArea(1);
		assertEquals("aboutScene", Player.screen());
		// The about text lives in Android views over the render surface: they are VISIBLE on the
		// about scene and GONE once back is pressed.
		assertEquals(View.VISIBLE, PandasBattleBaseball.scrollArea.getVisibility());
		assertEquals(View.VISIBLE, PandasBattleBaseball.aboutGameText.getVisibility());
		assertTrue(PandasBattleBaseball.aboutGameText.getText().length() > 0);

		// On the about scene, area 0 is back.
		player.tapArea(0);
		assertEquals("mainMenuScene", Player.screen());
		assertEquals(View.GONE, PandasBattleBaseball.scrollArea.getVisibility());
		assertEquals(View.GONE, PandasBattleBaseball.aboutGameText.getVisibility());
	}

	/** Options touch areas: back, sound on, sound off, music on, music off. */
	@Test
	public void optionsSwitchedOffStayOffAfterANewStart() throws Exception {
		Player player = Player.start();
		player.tapArea(2);
		assertEquals("optionScene", Player.screen());
		// Area 2 turns sound off and area 4 turns music off, so both master volumes drop to 0.
		player.tapArea(2);
		player.tapArea(4);
		assertEquals(0, PandasBattleBaseball.pEngine.getSoundManager().getMasterVolume(), 0);
		assertEquals(0, PandasBattleBaseball.pEngine.getMusicManager().getMasterVolume(), 0);
		player.tapArea(0);
		assertEquals("mainMenuScene", Player.screen());
		// The activity is destroyed and started again, and both volumes must read 0 at once, so
		// the switches outlast the restart.
		player.controller.pause().stop().destroy();

		player = Player.start();
		assertEquals(0, PandasBattleBaseball.pEngine.getSoundManager().getMasterVolume(), 0);
		assertEquals(0, PandasBattleBaseball.pEngine.getMusicManager().getMasterVolume(), 0);
		// The chosen sound-off switch (area 2) shows tile 0, while the unchosen sound-on switch
		// (area 1) shows tile 1.
		player.tapArea(2);
		// The chosen switch shows tile 0.
		assertEquals(0, ((TiledSprite) PandasBattleBaseball.pEngine.getScene().getTouchAreas().get(2)).getCurrentTileIndex());
		assertEquals(1, ((TiledSprite) PandasBattleBaseball.pEngine.getScene().getTouchAreas().get(1)).getCurrentTileIndex());
		// Switching sound back on restores the master volume to 1.
		player.tapArea(1);
		assertEquals(1, PandasBattleBaseball.pEngine.getSoundManager().getMasterVolume(), 0);
	}

	@Test
	public void quitStopsTheMusicAndFinishes() throws Exception {
		final Player player = Player.start();
		// Area 3 is exit: no track may still play, and the activity must be finishing.
		player.tapArea(3);
		assertNull(Player.music());
		assertTrue(player.activity().isFinishing());
	}

	@Test
	public void leaderboardButtonOpensTheDashboard() throws Exception {
		final Player player = Player.start();
		// The counter is read first so openings by earlier tests don't count; the tap must add
		// exactly one and leave the main menu shown.
		final int opened = Dashboard.openCount;
		player.tapArea(4);
		assertEquals(opened + 1, Dashboard.openCount);
		assertEquals("mainMenuScene", Player.screen());
	}

	@Test
	public void creditsTextsAreSizedByTheirFontsAndBackIsOnScreen() throws Exception {
		Player.start();
		// The credits page is the credits scene's last child. Its 21 Text children must each be
		// wider and taller than 10 px.
		final IEntity page = PandasBattleBaseball.scenesManager.getCreditsScene().getLastChild();
		int texts = 0;
		for (int i = 0; i < page.getChildCount(); i++) {
			if (page.getChild(i) instanceof Text) {
				final Text text = (Text) page.getChild(i);
				assertTrue(text.getWidth() > 10 && text.getHeight() > 10);
				texts++;
			}
		}
		assertEquals(21, texts);
		assertFalse(PandasBattleBaseball.scenesManager.getCreditsScene().getTouchAreas().isEmpty());
		// The back button stands on the screen's bottom edge.
		final TiledSprite back = (TiledSprite) PandasBattleBaseball.scenesManager.getCreditsScene().getTouchAreas().get(0);
		// The camera is 480 high, so a back button whose y plus height is 480 touches the bottom
		// edge.
		assertEquals(480, back.getY() + back.getHeight(), 0);
	}
}
