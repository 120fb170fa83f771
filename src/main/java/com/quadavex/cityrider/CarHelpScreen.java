/*
 * A libGDX help screen that draws one of two views each frame, chosen by the static musicStateMain
 * flag. In the normal view the help picture is shown, any touch opens car selection and back
 * returns to the main menu. In the sound view a dialog with sound-on and sound-off buttons is
 * shown. The back key is debounced through the shared CarMainMenu.time. Pausing switches to the
 * sound view unless an ad view is active, and resuming clears that ad flag.
 */
package com.quadavex.cityrider;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class CarHelpScreen implements Screen {

	int frustrumwidth = 680;
	int frustrumheight = 1024;
	private OrthographicCamera camera = new OrthographicCamera(frustrumwidth,frustrumheight);
	private SpriteBatch batch;
	Vector3 touchPoint;
	private Game gameHelpObj;
	private Rectangle soundOnBtnRect = new Rectangle();
    private Rectangle soundOffBtnRect = new Rectangle();
	PrefrencesLevel prefLevel;
	private boolean adViewBool;
	TextureRegion mainMenuBg;
	public static boolean musicStateMain = true;
	public static float stateTime = 0f;

	public CarHelpScreen(Game gameObj) {
		// Centring the camera this way maps world coordinates to 0..680 by 0..1024 with the origin
		// at the bottom-left, the same space that touches are unprojected into.
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);	
		gameHelpObj = gameObj;
		batch = new SpriteBatch();
		mainMenuBg = CarAssets.MainMenuBG;
		touchPoint = new Vector3();
		prefLevel = new PrefrencesLevel();
		// The hit rectangles are built from the same formulas as the button draws in
		// helpDrawFalse, so a change to either one must be copied to the other. For example, a 100
		// px wide, 80 px high sound-on region gives x = 340 - 200 = 140 and y = 512 - 160 = 352.
		soundOnBtnRect.set(frustrumwidth/2-CarAssets.soundOn.getRegionWidth()*2,frustrumheight/2-CarAssets.soundOn.getRegionHeight()*2,CarAssets.soundOn.getRegionWidth(),CarAssets.soundOn.getRegionHeight());
		soundOffBtnRect.set(frustrumwidth/2+CarAssets.soundOff.getRegionWidth(),frustrumheight/2-CarAssets.soundOff.getRegionHeight()*2,CarAssets.soundOff.getRegionWidth(),CarAssets.soundOff.getRegionHeight());
		// Both branches hide the banner; the in-app purchase flag only decides whether its
		// position is set to the top.
		if (Resolver.myActionResolver != null) {
			if (prefLevel.getLevelInApp()) {
				Resolver.myActionResolver.showBannerAds(false);
				Resolver.myActionResolver.adjustBannerPos(true);
			} else {
				Resolver.myActionResolver.showBannerAds(false);
				Resolver.myActionResolver.adjustBannerPos(false);
			}
		}
	}

	@Override
	public void render(float delta) {
		// Because the flag is static, the chosen view carries over to new instances of this
		// screen.
		if(musicStateMain)
		{	
			helpUpdate();
			helpDraw();
		}
		else{
			CarAssets.music.pause();
			// This runs on every frame while the sound view is shown, so the stored music setting
			// stays false until a button is tapped.
			prefLevel.setMusic(false);
			helpUpdateFalse();
			helpDrawFalse();
		}
	}

	private void helpDrawFalse() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();

		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(CarAssets.commonDialogBg, 0, 0);
		batch.draw(CarAssets.enableSoundText, frustrumwidth/2-CarAssets.enableSoundText.getRegionWidth()/2, frustrumheight/2+CarAssets.enableSoundText.getRegionHeight()/2);
		batch.draw(CarAssets.soundOn, frustrumwidth/2-CarAssets.soundOn.getRegionWidth()*2, frustrumheight/2-CarAssets.soundOn.getRegionHeight()*2);
		batch.draw(CarAssets.soundOff, frustrumwidth/2+CarAssets.soundOff.getRegionWidth(), frustrumheight/2-CarAssets.soundOff.getRegionHeight()*2);
		batch.end();
	}

	private void helpUpdateFalse() {
		// The 400 ms window is shared with the main menu, so a back press held across screens does
		// not fire again right away.
		if (Gdx.input.isKeyPressed(Keys.BACK) && CarMainMenu.time<System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis()+400;
			// In either branch musicStateMain ends up true, so the next frame returns to the help
			// view.
			musicStateMain = prefLevel.getMusic();	
			if(musicStateMain){
				CarAssets.music.play();
			}
			else{
				CarAssets.music.stop();
				musicStateMain = true;
			}
		}
		if (Gdx.input.justTouched()) {
			// Unprojecting turns the y-down screen coordinates into the camera space that the
			// button rectangles use.
			camera.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
			if(soundOnBtnRect.contains(touchPoint.x, touchPoint.y))
            {
				prefLevel.setMusic(true);
                 CarAssets.music.play();
                 musicStateMain = true;
            }
			else if(soundOffBtnRect.contains(touchPoint.x, touchPoint.y))
            {
				prefLevel.setMusic(false);
                 CarAssets.music.pause();
                 musicStateMain = true;
            }
		}
	}

	private void helpDraw() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(CarAssets.helpBGRegion, 0, 0);
		batch.end();
	}

	private void helpUpdate() {
		if (Gdx.input.isKeyPressed(Keys.BACK) && CarMainMenu.time<System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis()+400;
			gameHelpObj.setScreen(new CarMainMenu(gameHelpObj,false));
		}
		if(Gdx.input.justTouched()){
			// Any touch anywhere counts; there is no hit test here.
			gameHelpObj.setScreen(new CarSelectionScreen(gameHelpObj));
		}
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
		// An active ad view leaves the music and the current view untouched, so opening an ad does
		// not bring up the sound dialog.
		if(!CarMainMenu.adViewBool){
			musicStateMain = false;
			prefLevel.setMusic(false);
			CarAssets.music.pause();
		}
	}

	@Override
	public void resume() {
		// The ad flag is cleared here, so the next pause without an ad switches to the sound view
		// again.
		if(CarMainMenu.adViewBool){
			CarMainMenu.adViewBool = false;
		}
		if(!prefLevel.getMusic()){
			CarAssets.music.pause();
			// If the stored setting is off, the dialog is drawn at once, before the next render
			// call.
			helpDrawFalse();
		}
		else{			
			musicStateMain = true;
		}
	}

	@Override
	public void dispose() {
		// Only the batch is released here; the texture regions belong to CarAssets and are shared
		// with other screens.
		batch.dispose();
	}

}
