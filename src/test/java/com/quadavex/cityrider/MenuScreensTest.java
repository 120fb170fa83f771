/*
 * Drives the menu screens the way a player would, using GameTestSupport taps at fixed world
 * points. It checks the bike's slide-in, the settings and notify bars, the credits scroll,
 * feedback, and the enable-sound prompt after a pause. Each test starts from cleared preferences
 * on a fresh main menu.
 */
package com.quadavex.cityrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

public class MenuScreensTest extends GameTestSupport {

	@Test
	public void startShowsMainMenuWhoseBikeSlidesInBeforePlayOpensCarSelection() {
		assertTrue(CarAssets.manager.isFinished());
		assertNotNull(CarAssets.mainMenuPlayBtn);
		assertNotNull(CarAssets.startAnimation.getKeyFrame(0));
		CarMainMenu menu = (CarMainMenu) game.getScreen();
		// After 40 frames the bike has reached x 55, while scaleX keeps growing frame by frame.
		frames(40);
		assertEquals(55, menu.bikeX, 0);
		float scale = menu.scaleX;
		frames(1);
		assertTrue(menu.scaleX > scale);
		tap(323, 557);
		assertTrue(game.getScreen() instanceof CarSelectionScreen);
	}

	@Test
	public void settingsBarSoundButtonTurnsMusicOffAndOnAndTheChoicePersists() {
		// (50, 50) opens the settings bar, and (115, 228) is its sound toggle. Three toggles leave
		// the music off, and a new menu must read that from the preference.
		tap(50, 50);
		tap(115, 228);
		assertFalse(new PrefrencesLevel().getMusic());
		tap(115, 228);
		assertTrue(new PrefrencesLevel().getMusic());
		tap(115, 228);
		game.setScreen(new CarMainMenu(game, false));
		assertFalse(new PrefrencesLevel().getMusic());
	}

	@Test
	public void settingsBarHelpOpensHelpAndATouchThereOpensCarSelection() {
		// The GL log is cleared so that only program deletions after this point are counted.
		clearInvocations(Gdx.gl);
		tap(50, 50);
		tap(235, 105);
		assertTrue(game.getScreen() instanceof CarHelpScreen);
		tap(340, 512);
		assertTrue(game.getScreen() instanceof CarSelectionScreen);
		// This frame runs the disposals that StartGame.setScreen posted. Two programs go: the
		// menu's batch and the help screen's batch.
		frames(1);
		// the menu's and the help screen's sprite batches are released with their screens
		verify(Gdx.gl, times(2)).glDeleteProgram(anyInt());
	}

	@Test
	public void notifyBarOpensCreditsThatScrollAndFeedbackWhoseLaterReturns() {
		tap(630, 50);
		tap(565, 228);
		CreditScreen credits = (CreditScreen) game.getScreen();
		float creditY = credits.CreditY;
		frames(10);
		// The credits rise one unit per frame.
		assertEquals(creditY + 10, credits.CreditY, 0);
		press(Keys.BACK);
		assertTrue(game.getScreen() instanceof CarMainMenu);

		tap(630, 50);
		tap(445, 105);
		assertTrue(game.getScreen() instanceof FeedBackScreen);
		tap(341, 460);
		assertTrue(game.getScreen() instanceof CarMainMenu);
	}

	@Test
	public void afterPauseTheEnableSoundPromptsOnAndOffButtonsCloseItWithThatSetting() {
		game.pause();
		assertFalse(CarMainMenu.musicStateMain);
		// (205, 377) is the prompt's on button.
		tap(205, 377);
		assertTrue(CarMainMenu.musicStateMain);
		assertTrue(new PrefrencesLevel().getMusic());

		// BACK closes the prompt, and the same press still held does not exit from the menu
		game.pause();
		CarMainMenu.time = 0;
		keys.add(Keys.BACK);
		frames(1);
		assertTrue(CarMainMenu.musicStateMain);
		assertTrue(CarMainMenu.time > System.currentTimeMillis());
		frames(1);
		keys.clear();
		assertTrue(game.getScreen() instanceof CarMainMenu);

		tap(323, 557);
		// After pause the music preference is off, so resume keeps the prompt on car selection;
		// (475, 377) is its off button.
		game.pause();
		game.resume();
		assertFalse(CarSelectionScreen.musicStateMain);
		tap(475, 377);
		assertTrue(CarSelectionScreen.musicStateMain);
		assertFalse(new PrefrencesLevel().getMusic());
	}
}
