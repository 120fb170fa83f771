/*
 * Plays whole paths from the main menu with taps, keys and frames. It covers opening levels,
 * buying bikes, finishing a level, losing on time and on fuel, pausing without losing power-up
 * time, the countdown and controls, and losing a life in a crash. Several tests set static
 * CarWorld fields or preferences to reach a state quickly.
 */
package com.quadavex.cityrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;

public class RaceTest extends GameTestSupport {

	/** Main menu play, then car selection with the bike shown. */
	CarSelectionScreen openCarSelection() {
		tap(323, 557);
		return (CarSelectionScreen) game.getScreen();
	}

	/** Taps the right-hand arrow and lets the shrink-and-grow cycle finish. */
	void nextBike() {
		tap(630, 512);
		// 130 frames let the switch cycle finish, so the next tap is not lost to it.
		frames(130);
	}

	/** The play or buy button on car selection, both at the same spot. */
	void tapPlayOrBuy() {
		tap(600, 170);
	}

	CarPlayingScreen startLevel(int level) {
		openCarSelection();
		tapPlayOrBuy();
		LevelSelectionScreen levels = (LevelSelectionScreen) game.getScreen();
		tapCentre(levels.levelRectangles[level]);
		// 20 frames cover the level box animation before the playing screen opens.
		frames(20);
		return (CarPlayingScreen) game.getScreen();
	}

	/** Runs the 3-2-1 countdown. */
	CarPlayingScreen race(int level) {
		CarPlayingScreen playing = startLevel(level);
		// 185 frames, about 3.1 s at 60 fps, run the countdown to GAME_RUNNING.
		frames(185);
		assertEquals(CarPlayingScreen.GAME_RUNNING, CarPlayingScreen.state);
		return playing;
	}

	@Test
	public void levelSelectionStartsAnOpenLevelAndRefusesALockedOne() {
		prefs.setStage(2);
		openCarSelection();
		tapPlayOrBuy();
		LevelSelectionScreen levels = (LevelSelectionScreen) game.getScreen();
		// With stage 2 stored, box 3 is locked and 30 frames change nothing. Box 2 opens after 10
		// to 20 frames.
		tapCentre(levels.levelRectangles[3]);
		frames(30);
		assertSame(levels, game.getScreen());
		tapCentre(levels.levelRectangles[2]);
		frames(10);
		assertSame(levels, game.getScreen());
		frames(10);
		assertTrue(game.getScreen() instanceof CarPlayingScreen);
		assertEquals(2, prefs.getCurrentStage());
		assertEquals(2, CarWorld.currentLevel);
	}

	@Test
	public void aBikeIsBoughtWithCoinsAndARefusedPurchaseSpendsNothing() {
		// The mocked resolver records the toast that a refused purchase asks for.
		Resolver.myActionResolver = mock(ActionResolver.class);
		prefs.setTotalCoins(400);
		CarSelectionScreen selection = openCarSelection();
		// Two arrow taps move to bike 3, which costs 500. With 400 coins the purchase is refused
		// and nothing is spent.
		nextBike();
		nextBike();
		assertEquals(3, selection.carSelection);
		tapPlayOrBuy();
		verify(Resolver.myActionResolver).showToastMessage(contains("500 coins"));
		assertEquals(400, prefs.getTotalCoin());
		assertFalse(prefs.getFuertoBool());
		assertSame(selection, game.getScreen());

		// The left arrow goes back to bike 2. Buying it costs 300, so 400 − 300 = 100 is left, and
		// the next tap opens the levels.
		tap(50, 512);
		frames(130);
		assertEquals(2, selection.carSelection);
		tapPlayOrBuy();
		assertEquals(100, prefs.getTotalCoin());
		assertTrue(prefs.getVifterBool());
		tapPlayOrBuy();
		assertEquals(2, ((LevelSelectionScreen) game.getScreen()).carSelection);
	}

	@Test
	public void aRunReachesLevelCompleteAndNextLevelRaisesTheStage() {
		// Level 1 gets a 12-unit distance so holding UP finishes it quickly. The 5 stored coins
		// plus the 3 collected give 8.
		prefs.setLevelDistance("firstFive", 12);
		prefs.setTotalCoins(5);
		CarPlayingScreen playing = race(1);
		CarWorld.coinCounter = 3;
		keys.add(Keys.UP);
		// The loop stops at the first frame that leaves GAME_RUNNING, with at most 600 frames.
		for (int i = 0; i < 600 && CarPlayingScreen.state == CarPlayingScreen.GAME_RUNNING; i++)
			frames(1);
		keys.clear();
		assertEquals(CarPlayingScreen.LEVEL_COMPLETE, CarPlayingScreen.state);
		assertEquals(0, CarWorld.distanceRemaining);
		frames(1);
		assertEquals(8, prefs.getTotalCoin());
		// Next level raises the stored stage to 2 and opens a new playing screen in GAME_READY.
		tapCentre(CarPlayingScreen.nextLevelRectangle);
		assertTrue(game.getScreen() != playing);
		assertEquals(2, prefs.getStage());
		assertEquals(2, prefs.getCurrentStage());
		assertEquals(CarPlayingScreen.GAME_READY, CarPlayingScreen.state);
	}

	@Test
	public void aRunEndsInGameOverWhenTheTimeRunsOutAndWhenTheFuelRunsOut() throws InterruptedException {
		// With a 200 ms limit and a 250 ms sleep, two frames end the run. The 4 collected coins
		// are saved on top of 0.
		prefs.setTimeClearLevel("5", 200);
		race(1);
		CarWorld.coinCounter = 4;
		Thread.sleep(250);
		frames(2);
		assertEquals(CarPlayingScreen.GAME_OVER, CarPlayingScreen.state);
		assertEquals(4, prefs.getTotalCoin());
		frames(30);
		// (630, 170) is retry; it returns to GAME_READY, and the limit is then raised for the fuel
		// case.
		tap(630, 170);
		assertEquals(CarPlayingScreen.GAME_READY, CarPlayingScreen.state);

		prefs.setTimeClearLevel("5", 60000);
		frames(185);
		assertEquals(CarPlayingScreen.GAME_RUNNING, CarPlayingScreen.state);
		// Setting the fuel end one millisecond in the past ends the run on the next frames.
		CarWorld.fuelpowerUpTime = System.currentTimeMillis() - 1;
		frames(2);
		assertEquals(CarPlayingScreen.GAME_OVER, CarPlayingScreen.state);
		frames(30);
		// (80, 170) leads from game over to the main menu.
		tap(80, 170);
		assertTrue(game.getScreen() instanceof CarMainMenu);
	}

	@Test
	public void pauseAndResumeKeepThePowerUpTimes() throws InterruptedException {
		CarPlayingScreen playing = race(1);
		Car car = playing.world.carObj;
		playing.world.boostPowerX = car.car_X;
		playing.world.boostPowerY = car.car_Y;
		frames(2);
		long boostLeft = CarWorld.nitroBoostUpTime - System.currentTimeMillis();
		long fuelLeft = CarWorld.fuelpowerUpTime - System.currentTimeMillis();
		// Right after pickup, more than 3.8 s of boost remain.
		assertTrue(boostLeft > 3800);
		tapCentre(CarPlayingScreen.pauseRectangle);
		assertEquals(CarPlayingScreen.GAME_PAUSED, CarPlayingScreen.state);
		// About 600 ms pass while the game is paused. Both end times must move with them to within
		// 150 ms, so the remaining time is kept.
		Thread.sleep(300);
		// the app left and resumed while the game is paused
		game.pause();
		Thread.sleep(300);
		game.resume();
		tapCentre(CarPlayingScreen.retryRectangle);
		assertEquals(CarPlayingScreen.GAME_RUNNING, CarPlayingScreen.state);
		assertEquals(boostLeft, CarWorld.nitroBoostUpTime - System.currentTimeMillis(), 150);
		assertEquals(fuelLeft, CarWorld.fuelpowerUpTime - System.currentTimeMillis(), 150);

		CarWorld.coinCounter = 2;
		// BACK during the run pauses it; exiting from the pause saves the 2 coins.
		press(Keys.BACK);
		assertEquals(CarPlayingScreen.GAME_PAUSED, CarPlayingScreen.state);
		tapCentre(CarPlayingScreen.exitRectangle);
		assertTrue(game.getScreen() instanceof CarMainMenu);
		assertEquals(2, prefs.getTotalCoin());
	}

	@Test
	public void theCountdownEndsInARunWithSpeedBrakeSteeringAndAFollowingCamera() {
		CarPlayingScreen playing = startLevel(1);
		frames(100);
		// leaving the app during the countdown and coming back lets it run on
		game.pause();
		game.resume();
		assertEquals(CarPlayingScreen.GAME_READY, CarPlayingScreen.state);
		frames(85);
		assertEquals(CarPlayingScreen.GAME_RUNNING, CarPlayingScreen.state);
		assertTrue(CarWorld.fuelpowerUpTime > System.currentTimeMillis() + 19000);
		// The touch is at world (620, 150), turned into screen y by subtracting from 1024. Holding
		// it for 60 frames gives the bike speed.
		touchX = 620;
		touchY = 1024 - 150;
		touched = true;
		frames(60);
		touched = false;
		float speed = playing.world.carSpeed;
		assertTrue(speed > 0.05f);
		keys.add(Keys.DOWN);
		frames(10);
		keys.clear();
		assertTrue(playing.world.carSpeed < speed);
		Car car = playing.world.carObj;
		float x = car.car_X;
		keys.add(Keys.LEFT);
		frames(10);
		keys.clear();
		// LEFT moves 10 units a second: 10 frames × 1/60 s × 10 ≈ 1.67 units.
		assertEquals(x - 10 * 10 * FRAME, car.car_X, 0.01f);
		// The camera follows 6 units above the bike.
		assertEquals(car.car_Y + 6, CarWorldRenderer.camera.position.y, 0.5f);
	}

	@Test
	public void aCrashCostsALife() {
		CarPlayingScreen playing = race(1);
		Car car = playing.world.carObj;
		// Bike 1 starts with 2 lives; a slow car put half a unit ahead is hit within 2 frames.
		assertEquals(2, CarPlayingScreen.carLife);
		playing.world.slowMovingCarX = car.car_X;
		playing.world.slowMovingCarY = car.car_Y + 0.5f;
		frames(2);
		assertEquals(1, CarPlayingScreen.carLife);
	}
}
