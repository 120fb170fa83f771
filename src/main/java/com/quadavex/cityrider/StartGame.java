package com.quadavex.cityrider;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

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

	/**
	 * Every screen is opened new, so the one left is never shown again and is disposed. That
	 * waits for the next frame, since the render that switched away still draws it.
	 */
	@Override
	public void setScreen(Screen screen) {
		Screen left = getScreen();
		super.setScreen(screen);
		if (left != null)
			Gdx.app.postRunnable(left::dispose);
	}
}
