/*
 * Shows a feedback prompt over the menu background with two tap targets: one logs an analytics
 * event and asks the platform resolver to send feedback, the other returns to a new CarMainMenu,
 * as BACK does. Its own static musicStateMain switches render() to a sound on/off dialog after
 * pause() clears it, and the dialog's buttons or BACK set it again while saving the music choice
 * through PrefrencesLevel. Taps that leave the app set CarMainMenu.adViewBool first so the
 * resulting pause does not open that dialog.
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

public class FeedBackScreen implements Screen {
	/**
	 * Separate from CreditScreen.musicStateMain; this screen's pause() and resume() set only this
	 * one.
	 */
	public static boolean musicStateMain = true; 	    
	int frustrumwidth = 682;
	int frustrumheight = 1024;
	private Rectangle rateAppRectangle = new Rectangle();
	private Rectangle feedbackRectangle = new Rectangle();
	private Rectangle laterRectangle = new Rectangle();
	Rectangle soundOnBtnRect = new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();
	private Game gameFeedback;
	PrefrencesLevel levelSharedPref = new PrefrencesLevel();
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Vector3 touchPoint;

	public FeedBackScreen(Game gameFeedback) {
		this.gameFeedback=gameFeedback;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		touchPoint = new Vector3();
		
		// Copies the bounds drawFeedBack uses: 1.15 widths wide starting 0.55 widths left of
		// centre, 1.5 heights tall at y = 620, so taps match the image.
		feedbackRectangle.set((frustrumwidth / 2 - CarAssets.needImprovementRegion
				.getRegionWidth() * .55f), 620, CarAssets.needImprovementRegion
				.getRegionWidth() * 1.15f, CarAssets.needImprovementRegion
				.getRegionHeight() * 1.5f);		
		
		soundOnBtnRect.set(frustrumwidth / 2 - CarAssets.soundOn.getRegionWidth() * 2,
				frustrumheight / 2 - CarAssets.soundOn.getRegionHeight() * 2, CarAssets.soundOn.getRegionWidth(),
				CarAssets.soundOn.getRegionHeight());
		soundOffBtnRect.set(frustrumwidth / 2 + CarAssets.soundOff.getRegionWidth(), frustrumheight / 2 - CarAssets.soundOff.getRegionHeight()*2, CarAssets.soundOff.getRegionWidth(), CarAssets.soundOff.getRegionHeight());	
		
		// Same bounds rule as the improvement button, at y = 400.
		laterRectangle.set(frustrumwidth / 2 - CarAssets.laterRegion
				.getRegionWidth() * .55f, 400,CarAssets.laterRegion
				.getRegionWidth() * 1.15f, CarAssets.laterRegion
				.getRegionHeight() * 1.5f);
		if (Resolver.myActionResolver != null) {
	    	// Banner ads are hidden here; every resolver call is skipped when it is null.
	    	Resolver.myActionResolver.showBannerAds(false);
	    	Resolver.myActionResolver.adjustBannerPos(true);
	    }	
	}

	@Override
	public void render(float delta) {
		// Dialog mode pauses music and saves it as off every frame until the flag is set true
		// again.
		if(musicStateMain){
		updateFeedBack();
		drawFeedBack();
		}else{			
			CarAssets.music.pause();
			levelSharedPref.setMusic(false);
			updateFeedBackFalse();
			drawFeedBackFalse();
		}
	}
	private void drawFeedBackFalse() {
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();		
		batch.draw(CarAssets.commonDialogBg,0,0);
		batch.draw(CarAssets.enableSoundText,frustrumwidth / 2 -CarAssets.enableSoundText.getRegionWidth()/2, frustrumheight / 2 +CarAssets.enableSoundText.getRegionHeight()/2);
		// These coordinates repeat the constructor's soundOnBtnRect and soundOffBtnRect values, so
		// both must change together.
		batch.draw(CarAssets.soundOn,frustrumwidth / 2 - CarAssets.soundOn.getRegionWidth() * 2,
				frustrumheight / 2 - CarAssets.soundOn.getRegionHeight() * 2);
		batch.draw(CarAssets.soundOff, frustrumwidth / 2 + CarAssets.soundOff.getRegionWidth(), frustrumheight / 2 - CarAssets.soundOff.getRegionHeight()*2);		
		batch.end();
	}
	private void updateFeedBackFalse() {
		if (Gdx.input.isKeyPressed(Keys.BACK)&& CarMainMenu.time < System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis()+ 400;

			// The saved preference is assigned to the flag and then tested; the else branch sets
			// it true, so BACK always leaves the dialog, with music resuming only if the
			// preference was on.
			if (musicStateMain = levelSharedPref.getMusic()) {
				CarAssets.music.play();
			}else{
				CarAssets.music.pause();
				musicStateMain = true;
			} 
		}
		if (Gdx.input.justTouched()) {
			// unproject maps pixel coordinates (y down) into the 682x1024 world of the hit boxes.
			camera.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
				levelSharedPref.setMusic(true);
				CarAssets.music.play();
				musicStateMain = true;
			} else if (soundOffBtnRect.contains(touchPoint.x,
					touchPoint.y)) {
				levelSharedPref.setMusic(false);
				CarAssets.music.pause();
				musicStateMain = true;
			}
		}
	}
	private void drawFeedBack() {
		camera.update();
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		
		batch.draw(CarAssets.MainMenuBG, 0, 0, CarAssets.MainMenuBG.getRegionWidth()
						+ 30, CarAssets.MainMenuBG.getRegionHeight());
		
		batch.draw(CarAssets.border, 0, frustrumheight - 172, CarAssets.border.getRegionWidth(), CarAssets.border.getRegionHeight());
		// A negative height flips this border so it extends down from y = 215.
		batch.draw(CarAssets.border, 0, 215, CarAssets.border.getRegionWidth(), -CarAssets.border.getRegionHeight());
		
		batch.draw(CarAssets.bike, 55, 180, CarAssets.bike.getRegionWidth() + 20,
				CarAssets.bike.getRegionHeight() + 20);
		
		// Drawn after the bike and borders, so it covers them; the text and buttons layer on top.
		batch.draw(CarAssets.commonDialogBg,0,0, CarAssets.commonDialogBg.getRegionWidth()
				+ 30, CarAssets.commonDialogBg.getRegionHeight());	
		
		// Scaled 1.5x and centred by subtracting 0.75 widths; its bottom is two heights below y =
		// 1024, so its top edge sits half a height below the top.
		batch.draw(CarAssets.feedbackTextRegion, frustrumwidth / 2 - CarAssets.feedbackTextRegion.getRegionWidth() * .75f,
				frustrumheight - CarAssets.feedbackTextRegion.getRegionHeight() * 2,
				CarAssets.feedbackTextRegion.getRegionWidth() * 1.5f, CarAssets.feedbackTextRegion.getRegionHeight() * 1.5f);	
		
		batch.draw(CarAssets.needImprovementRegion, frustrumwidth / 2 - CarAssets.needImprovementRegion.getRegionWidth() * .55f, 620,
				CarAssets.needImprovementRegion.getRegionWidth() * 1.15f, CarAssets.needImprovementRegion.getRegionHeight() * 1.5f);		
		
		batch.draw(CarAssets.laterRegion, frustrumwidth / 2 - CarAssets.laterRegion.getRegionWidth() * .55f, 400,
				CarAssets.laterRegion.getRegionWidth() * 1.15f, CarAssets.laterRegion.getRegionHeight() * 1.5f);		
		
		batch.end();
	}

	private void updateFeedBack() {
		if (Gdx.input.isKeyPressed(Keys.BACK) && CarMainMenu.time < System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis() + 400;
			gameFeedback.setScreen(new CarMainMenu(gameFeedback, false));
		}		
		
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (rateAppRectangle.contains(touchPoint.x, touchPoint.y)) {
				CarAssets.playSound(CarAssets.clickSound);
				CarMainMenu.adViewBool = true;
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("Feedb BAck Screen Love it Clicked");
					Resolver.myActionResolver.openUriRate();
				}
            } else if (feedbackRectangle.contains(touchPoint.x, touchPoint.y)) {   
            	// Set before leaving the app so pause() skips the sound dialog; resume() clears
            	// it.
            	CarMainMenu.adViewBool = true;
				CarAssets.playSound(CarAssets.clickSound);
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("Feedb BAck Screen Improvement Clicked");
					Resolver.myActionResolver.sendFeedBack();					
				}
			} else if (laterRectangle.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("Feedb BAck Screen LAter Clicked");
				}
				CarAssets.playSound(CarAssets.clickSound);
				gameFeedback.setScreen(new CarMainMenu(gameFeedback,false));
			}
			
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
		// Only a pause not caused by an opened page or ad switches to the sound dialog and saves
		// music as off.
		if (!CarMainMenu.adViewBool) {
			musicStateMain = false;
			levelSharedPref.setMusic(false);
			CarAssets.music.pause();
		}
	}

	@Override
	public void resume() {
		if (CarMainMenu.adViewBool) {
			CarMainMenu.adViewBool = false;
		}
		// An off preference, as pause() leaves it after an unflagged pause, draws the dialog at
		// once; otherwise normal rendering resumes.
		if(!levelSharedPref.getMusic()){
			CarAssets.music.pause();
			drawFeedBackFalse();
		}else{
			musicStateMain = true;
		}
	}

	@Override
	public void dispose() {
		batch.dispose();
	}
}
