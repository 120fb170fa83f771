package com.quadavex.cityrider;

import com.badlogic.gdx.Game;

/**
 * The libGDX game: loads every asset, then opens the main menu.
 */
public class StartGame extends Game {

	@Override
	public void create() {
		CarAssets.loadAssets();
		CarAssets.manager.finishLoading();
		CarAssets.getLoadAssets();
		setScreen(new CarMainMenu(this, false));
	}
}
