/*
 * Sets the game's rules directly through preferences, screen fields and static state instead of
 * menu paths. It checks bike unlock stages and prices, lives per bike, time and distance per
 * five-stage group, the end after stage 20, and where a picked-up boost reappears.
 */
package com.quadavex.cityrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RaceRulesTest extends GameTestSupport {

	/** Car selection with bike n shown. */
	CarSelectionScreen showBike(int n) {
		CarSelectionScreen selection = new CarSelectionScreen(game);
		game.setScreen(selection);
		// The bike is set after the screen is in place; the first tap frame then draws that bike.
		selection.carSelection = n;
		return selection;
	}

	/** Taps the play or buy spot; true when the race's level selection opened. */
	boolean playOrBuy() {
		// One spot does both jobs: on a bike not yet owned, the tap only buys it and returns
		// false, and a second tap opens the levels.
		tap(600, 170);
		return game.getScreen() instanceof LevelSelectionScreen;
	}

	@Test
	public void bikesUnlockAtStages3_6_9_12AndCost300_500_700_900() {
		// Reaching stage 9 owns the first three paid bikes without coins, while bike 5 stays
		// locked.
		prefs.setStage(9);
		showBike(4);
		assertTrue(prefs.getVifterBool() && prefs.getFuertoBool() && prefs.getTyphoonBool());
		assertFalse(prefs.getTornadoBool());
		assertTrue(playOrBuy());

		showBike(5);
		// One coin short changes nothing. Exactly 900 buys bike 5 and leaves 0.
		prefs.setTotalCoins(899);
		assertFalse(playOrBuy());
		assertEquals(899, prefs.getTotalCoin());
		prefs.setTotalCoins(900);
		assertFalse(playOrBuy());
		assertEquals(0, prefs.getTotalCoin());
		assertTrue(prefs.getTornadoBool());
		assertTrue(playOrBuy());
		assertEquals(5, ((LevelSelectionScreen) game.getScreen()).carSelection);

		// Prices are indexed by bike number, so slots 0 and 1 are unused. The preferences are
		// cleared each time so progress cannot unlock the bike for free.
		int[] prices = {0, 0, 300, 500, 700};
		for (int bike = 2; bike <= 4; bike++) {
			prefs.pref.clear();
			prefs.setTotalCoins(prices[bike]);
			showBike(bike);
			assertFalse(playOrBuy());
			assertEquals(0, prefs.getTotalCoin());
			assertTrue(playOrBuy());
		}
	}

	@Test
	public void aBikeBoughtOutOfOrderLeavesTheLowerOneLocked() {
		// Owning bike 3 does not make bike 2 playable; with no coins, its tap changes neither
		// screen nor flag.
		prefs.setFuertoBool("fuerto", true);
		CarSelectionScreen selection = showBike(2);
		assertFalse(playOrBuy());
		assertSame(selection, game.getScreen());
		assertFalse(prefs.getVifterBool());
	}

	@Test
	public void bikes1To5Have2To6Lives() {
		for (int bike = 1; bike <= 5; bike++) {
			// Building the screen is enough, because carLife is static and set there.
			new CarPlayingScreen(game, bike);
			assertEquals(bike + 1, CarPlayingScreen.carLife);
		}
	}

	@Test
	public void levelTimeAndDistanceComeFromTheGroupOfFiveStages() {
		// Times are stored under the keys "5" to "20" and distances under the group names. Each
		// group gets its own values: 10000 ms and 100 units times the group number.
		String[][] groups = {{"5", "firstFive"}, {"10", "secondFive"}, {"15", "thirdFive"}, {"20", "fourthFive"}};
		for (int group = 0; group < 4; group++) {
			prefs.setTimeClearLevel(groups[group][0], 10000 * (group + 1));
			prefs.setLevelDistance(groups[group][1], 100 * (group + 1));
		}
		int[] stages = {1, 5, 6, 10, 11, 15, 16, 20};
		for (int stage : stages) {
			prefs.setCurrentStage(stage);
			game.setScreen(new CarPlayingScreen(game, 1));
			frames(185);
			// Stage 6 gives group 1, so distance 200 and 20000 ms. The time is checked against the
			// wall clock with a 1-second margin.
			int group = (stage - 1) / 5;
			assertEquals(100 * (group + 1), CarWorld.levelDistance, 0);
			assertEquals(10000 * (group + 1), CarWorld.levelClearTime - System.currentTimeMillis(), 1000);
		}
	}

	@Test
	public void afterStage20NextCompletesTheGameAndLeadsToTheMenu() {
		prefs.setStage(20);
		prefs.setCurrentStage(20);
		game.setScreen(new CarPlayingScreen(game, 1));
		frames(185);
		// The state is forced to LEVEL_COMPLETE so that the next button is handled. The stored
		// stage must stay at 20.
		CarPlayingScreen.state = CarPlayingScreen.LEVEL_COMPLETE;
		tapCentre(CarPlayingScreen.nextLevelRectangle);
		assertEquals(CarPlayingScreen.GAME_COMPLETE, CarPlayingScreen.state);
		assertEquals(20, prefs.getStage());
		frames(1);
		tapCentre(CarPlayingScreen.nextLevelRectangle);
		assertTrue(game.getScreen() instanceof CarMainMenu);
	}

	@Test
	public void aBoostPickedUpRespawns150To200UnitsAheadLessTheLevel() {
		CarPlayingScreen playing = new CarPlayingScreen(game, 1);
		game.setScreen(playing);
		frames(185);
		Car car = playing.world.carObj;
		for (int pickup = 0; pickup < 3; pickup++) {
			// The boost is put one unit ahead of the car and is picked up within 2 frames; at
			// level 1 it must then be 149 to 199 units beyond that spot.
			float boostY = car.car_Y + 1;
			playing.world.boostPowerX = car.car_X;
			playing.world.boostPowerY = boostY;
			frames(2);
			assertTrue(playing.world.boostPowerY >= boostY + 149 && playing.world.boostPowerY <= boostY + 199);
			// The boost time is cleared and the car moved 100 ahead, so each of the three pickups
			// starts from the same state.
			CarWorld.nitroBoostUpTime = 0;
			car.car_Y += 100;
		}
	}
}
