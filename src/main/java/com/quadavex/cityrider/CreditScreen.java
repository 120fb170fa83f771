/*
 * Shows a credits screen where two stacked copies of the credit image and name image scroll upward
 * one unit per frame over the menu background, each moved back below the other in turn; BACK
 * returns to a new CarMainMenu. The static musicStateMain flag switches render() between that and
 * a sound on/off dialog: pause() clears it, and the dialog's buttons or BACK set it again while
 * saving the music choice through PrefrencesLevel. CarMainMenu.time is a shared debounce stamp
 * pushed 400 ms ahead on each accepted BACK press.
 */
package com.quadavex.cityrider;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class CreditScreen implements Screen {
	Rectangle soundOnBtnRect = new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();	
	boolean touched;
	boolean second;
	/**
	 * Static, so a false value set by pause() is seen by the next render(); while it is false,
	 * each frame pauses music and saves it as off.
	 */
	public static boolean musicStateMain = true;
	int frustrumwidth = 682;
	int frustrumheight = 1024;
	float NameX = frustrumwidth / 2
			- CarAssets.creditNameRegion.getRegionWidth() / 2 - 110;
	float NameY = frustrumheight - 480;
	float CreditX = frustrumwidth / 2
			- CarAssets.creditRegion.getRegionWidth() / 2;
	float CreditY = -400;

	/**
	 * Copy 2 starts below copy 1 by the credit height plus the name image's width (credit) or plus
	 * its height and 200 (name), so it follows copy 1 up the screen.
	 */
	float NameX1 = frustrumwidth / 2
			- CarAssets.creditNameRegion.getRegionWidth() / 2 - 110;
	float NameY1 = frustrumheight - 480
			- CarAssets.creditRegion.getRegionHeight()
			- CarAssets.creditNameRegion.getRegionHeight() - 200;
	float CreditX1 = frustrumwidth / 2
			- CarAssets.creditRegion.getRegionWidth() / 2;
	float CreditY1 = -400 - CarAssets.creditRegion.getRegionHeight()
			- CarAssets.creditNameRegion.getRegionWidth();

	PrefrencesLevel prefLevel = new PrefrencesLevel();
	private OrthographicCamera camera = new OrthographicCamera(frustrumwidth,
			frustrumheight);
	private Game gameCredit;
	private SpriteBatch batch;

	private Vector3 touchPoint;

	/**
	 * The camera is centred so world (0,0) is the bottom-left of the 682x1024 view.
	 * drawCreditFalse draws the sound buttons at these rectangles, so image and hit area stay
	 * matched.
	 */
	public CreditScreen(Game gameCredit) {
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		this.gameCredit = gameCredit;
		touchPoint = new Vector3();
		soundOnBtnRect.set(frustrumwidth / 2 - CarAssets.soundOn.getRegionWidth() * 2,
				frustrumheight / 2 - CarAssets.soundOn.getRegionHeight() * 2, CarAssets.soundOn.getRegionWidth(),
				CarAssets.soundOn.getRegionHeight());
		soundOffBtnRect.set(frustrumwidth / 2 + CarAssets.soundOff.getRegionWidth(), frustrumheight / 2 - CarAssets.soundOff.getRegionHeight()*2, CarAssets.soundOff.getRegionWidth(), CarAssets.soundOff.getRegionHeight());

		if (Resolver.myActionResolver != null) {
			Resolver.myActionResolver.showBannerAds(true);
			Resolver.myActionResolver.adjustBannerPos(true);
		}
	}

	@Override
	public void render(float delta) {
		// Scrolling, and the BACK check with it, stops while a finger is down, but the frame is
		// still drawn.
		if (musicStateMain) {
			if (!Gdx.input.isTouched()) {
				updateCredit();
			}
			drawCredit();
		}else{
			CarAssets.music.pause();
			prefLevel.setMusic(false);
			updateCreditFalse();
			drawCreditFalse();
		}
	}
	
	private void drawCreditFalse() {
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(CarAssets.commonDialogBg,0,0);
		batch.draw(CarAssets.enableSoundText,frustrumwidth / 2 -CarAssets.enableSoundText.getRegionWidth()/2, frustrumheight / 2 +CarAssets.enableSoundText.getRegionHeight()/2);
		batch.draw(CarAssets.soundOn,soundOnBtnRect.x,soundOnBtnRect.y);
		batch.draw(CarAssets.soundOff,soundOffBtnRect.x,soundOffBtnRect.y);
		batch.end();
	}


	private void updateCreditFalse() {
		if (Gdx.input.isKeyPressed(Keys.BACK)&& CarMainMenu.time < System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis()+ 400;

			// The saved preference is assigned to the flag and then tested; the else branch sets
			// it true, so BACK always leaves the dialog, with music resuming only if the
			// preference was on.
			if (musicStateMain = prefLevel.getMusic()) {
				CarAssets.music.play();
			}else{
				CarAssets.music.pause();
				musicStateMain = true;
			} 
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
				System.out.println("Sound on clicked");
				// Both buttons set the flag true and close the dialog; they differ only in the
				// saved preference and whether music plays.
				prefLevel.setMusic(true);
				CarAssets.music.play();
				musicStateMain = true;
			} else if (soundOffBtnRect.contains(touchPoint.x,
					touchPoint.y)) {
				System.out.println("Sound off clicked");				
				prefLevel.setMusic(false);
				CarAssets.music.pause();
				musicStateMain = true;
			}
		}
	}

	private void updateCredit() {
		if (Gdx.input.isKeyPressed(Keys.BACK)
				&& CarMainMenu.time < System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis() + 400;
			gameCredit.setScreen(new CarMainMenu(gameCredit, false));
		}

		// Two copies of the credits scroll upward, each restarting below the other
		if (second) {
			CreditY1 = -400 - CarAssets.creditRegion.getRegionHeight()
					- CarAssets.creditNameRegion.getRegionWidth();
			NameY1 = frustrumheight - 480
					- CarAssets.creditRegion.getRegionHeight()
					- CarAssets.creditNameRegion.getRegionHeight() - 200;
			second = false;
		}
		// Float equality holds because every position starts whole and moves by exactly 1.
		// Example: copy 2 starts at -400 - H - W and reaches -400 after H + W frames, and again()
		// then drops copy 1 below it.
		if (CreditY1 == -400) {
			again();
		} else {
			normal();
		}
	}

	/**
	 * Speed is one unit per frame, not scaled by delta. The test follows the increment, so copy
	 * 1's starting -400 becomes -399 and does not trigger a swap.
	 */
	private void normal() {
		NameY += 1;
		NameY1 += 1;
		CreditY += 1;
		CreditY1 += 1;
		if (CreditY == -400) {
			second = true;
		}
	}

	/**
	 * Copy 2 still advances here, so CreditY1 moves past -400 and the next frame goes back to
	 * normal().
	 */
	private void again() {
		CreditY = -400 - CarAssets.creditRegion.getRegionHeight()
				- CarAssets.creditNameRegion.getRegionWidth();
		NameY = frustrumheight - 480 - CarAssets.creditRegion.getRegionHeight()
				- CarAssets.creditNameRegion.getRegionHeight() - 200;
		NameY1 += 1;
		CreditY1 += 1;
	}

	private void drawCredit() {
		camera.update();
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(CarAssets.MainMenuBG, 0, 0, CarAssets.MainMenuBG.getRegionWidth()
						+ 30, CarAssets.MainMenuBG.getRegionHeight());
		batch.draw(CarAssets.creditRegion, CreditX, CreditY);
		batch.draw(CarAssets.creditNameRegion, NameX, NameY, 0, 0,
				CarAssets.creditNameRegion.getRegionWidth(), CarAssets.creditNameRegion
						.getRegionHeight(), 1.5f, 1.5f, 0);

		batch.draw(CarAssets.creditRegion, CreditX1, CreditY1);
		batch.draw(CarAssets.creditNameRegion, NameX1, NameY1, 0, 0,
				CarAssets.creditNameRegion.getRegionWidth(), CarAssets.creditNameRegion
						.getRegionHeight(), 1.5f, 1.5f, 0);

		batch.draw(CarAssets.border, 0, frustrumheight - 172, CarAssets.border.getRegionWidth(), CarAssets.border.getRegionHeight());
		// A negative height flips this border so it hangs down from y = 180, while the top one
		// rises from y = 852.
		batch.draw(CarAssets.border, 0, 180, CarAssets.border.getRegionWidth(), -CarAssets.border.getRegionHeight());

		batch.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
		// adViewBool marks a pause caused by an opened ad or page; only other pauses switch to the
		// sound dialog and save music as off.
		if (!CarMainMenu.adViewBool) {
			musicStateMain = false;
			prefLevel.setMusic(false);
			CarAssets.music.pause();
		}
	}

	@Override
	public void resume() {
		if (CarMainMenu.adViewBool) {
			CarMainMenu.adViewBool = false;
		}
		// An off preference, as pause() leaves it after an unflagged pause, shows the dialog at
		// once; otherwise scrolling resumes.
		if(!prefLevel.getMusic()){
			CarAssets.music.pause();
			drawCreditFalse();
		}else{
			musicStateMain = true;
		}
	}

	@Override
	public void dispose() {
		batch.dispose();
	}
}
