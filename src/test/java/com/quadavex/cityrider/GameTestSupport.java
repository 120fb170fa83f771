package com.quadavex.cityrider;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

/**
 * Runs StartGame on the headless backend with a mocked GL, frame by frame on the test thread, at
 * 60 frames a second of game time. Taps are given in the screens' 680x1024 world units.
 */
abstract class GameTestSupport {
	static final float FRAME = 1 / 60f;
	static final Set<Integer> keys = new HashSet<>();
	static boolean touched, justTouched;
	static int touchX, touchY;
	static HeadlessApplication app;
	StartGame game;
	PrefrencesLevel prefs;

	@Before
	public void startGame() {
		if (app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			config.preferencesDirectory = "target/test-prefs/";
			app = new HeadlessApplication(new ApplicationAdapter() {}, config);
			GL20 gl = mock(GL20.class);
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
			doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
			Gdx.gl = Gdx.gl20 = gl;
			Graphics graphics = mock(Graphics.class);
			when(graphics.getDeltaTime()).thenReturn(FRAME);
			when(graphics.getWidth()).thenReturn(680);
			when(graphics.getHeight()).thenReturn(1024);
			Gdx.graphics = graphics;
			Input input = mock(Input.class);
			when(input.isTouched()).thenAnswer(i -> touched);
			when(input.justTouched()).thenAnswer(i -> justTouched);
			when(input.getX()).thenAnswer(i -> touchX);
			when(input.getY()).thenAnswer(i -> touchY);
			when(input.isKeyPressed(anyInt())).thenAnswer(i -> keys.contains(i.<Integer>getArgument(0)));
			Gdx.input = input;
		}
		app.executeRunnables();
		keys.clear();
		touched = justTouched = false;
		prefs = new PrefrencesLevel();
		prefs.pref.clear();
		prefs.pref.flush();
		Resolver.myActionResolver = null;
		CarMainMenu.time = 0;
		CarMainMenu.adViewBool = false;
		CarMainMenu.musicStateMain = CarHelpScreen.musicStateMain = CreditScreen.musicStateMain = true;
		FeedBackScreen.musicStateMain = CarSelectionScreen.musicStateMain = LevelSelectionScreen.musicStateMain = true;
		CarWorld.coinCounter = 0;
		CarWorld.nitroBoostUpTime = CarWorld.invinciblePowerUpTime = CarWorld.magnetPowerUpTime = CarWorld.timerPowerUpTime = 0;
		game = new StartGame();
		game.create();
	}

	/** Frames as the backends run them: what was posted to the app runs first, then render. */
	void frames(int count) {
		for (int i = 0; i < count; i++) {
			app.executeRunnables();
			game.render();
		}
	}

	/**
	 * A frame without touch, so that a screen just opened has drawn and set its camera, then one
	 * frame with a fresh touch at world (x, y); the finger is lifted after it.
	 */
	void tap(float x, float y) {
		frames(1);
		touchX = (int) x;
		touchY = (int) (1024 - y);
		touched = justTouched = true;
		frames(1);
		touched = justTouched = false;
	}

	/** One frame with the key held, then released; the BACK guard is opened first. */
	void press(int key) {
		CarMainMenu.time = 0;
		keys.add(key);
		frames(1);
		keys.remove(key);
	}

	void tapCentre(com.badlogic.gdx.math.Rectangle rectangle) {
		tap(rectangle.x + rectangle.width / 2, rectangle.y + rectangle.height / 2);
	}
}
