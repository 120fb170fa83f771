/*
 * Runs the libGDX main menu screen, in which render picks between the menu and an enable-sound
 * prompt from the static flag musicStateMain, and in each mode an update step reads input before a
 * draw step paints. The menu slides a bike into place, pulses the two corner buttons, and opens
 * one of two side panels whose buttons appear 100 ms apart. The panels share the reveal timer
 * nextRevealTime, and each panel's draw method clears the other panel's flag, so only one stays
 * open. pause and resume switch between the two modes, and the static field time debounces the
 * back key for both.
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

public class CarMainMenu implements Screen{
	
	private Game menuGameObj;
	private SpriteBatch batch;
	int frustrumwidth = 680,frustrumheight = 1024;
	private OrthographicCamera camera = new OrthographicCamera(frustrumwidth, frustrumheight);
	public static float stateTime;
	/**
	 * True shows the menu and false shows the enable-sound prompt; pause() clears it unless
	 * adViewBool is set, and any answer in the prompt sets it back to true.
	 */
	public static boolean musicStateMain = true;
	/**
	 * Set only when the constructor gets adLoadAd and a resolver exists; while it is set, pause()
	 * leaves music and musicStateMain alone, and resume() clears it.
	 */
	public static boolean adViewBool;
	public static final int OnlyRemoveAdd= 2;
	int counterNotify = 0;
	int counterSetting = 0;
	/**
	 * Earliest time in ms at which the next panel button may appear; it starts at 0, so the first
	 * button shows on the first frame a panel is open.
	 */
	long nextRevealTime = 0;
	/**
	 * Pulse direction: false while the scale grows toward 1.0, true while it shrinks back toward
	 * 0.7.
	 */
	boolean maxBool;
	float scaleX = 0.7f, scaleY = 0.7f;
	/**
	 * Start position of the bike, which moves 10 units down-left per frame; from 455 it takes 40
	 * frames to reach bikeX 55, where it stops at bikeY 180.
	 */
	float bikeX = 455, bikeY = 580;
	
	TextureRegion mainMenuBg;
	private Rectangle playBtnRect = new Rectangle(), notifyArrowRect = new Rectangle();
	private Rectangle settingRectangle = new Rectangle();
	private Rectangle soundRectangle = new Rectangle();
	private Rectangle helpRectangle = new Rectangle();
	private Rectangle creditsRectangle = new Rectangle();
	private Rectangle feedBackRectangle = new Rectangle();
	private Rectangle soundOnBtnRect = new Rectangle();
	private Rectangle soundOffBtnRect = new Rectangle();
	private boolean notifyBool;
	private boolean settingBool;
	Vector3 touchPoint;
	float transParentBarY;
	float transParentBarX;
	float settingBarY;
	float settingBarX;
	/**
	 * Back-key deadline shared by both modes; the constructor sets it 500 ms ahead, so a back
	 * press already held when the menu appears does nothing at first.
	 */
	static long time;
	float googleAnimStateTime = 0f;
	PrefrencesLevel prefLevel = new PrefrencesLevel();

	public CarMainMenu(Game menuObj,boolean adLoadAd) {
		// Centring the camera on half the frustum maps world coordinates 0..680 by 0..1024 with
		// the origin at bottom-left, and every rectangle and draw call uses that space.
		camera.position.set(frustrumwidth / 2f, frustrumheight / 2f, 0);
		menuGameObj = menuObj;
		batch = new SpriteBatch();
		time = System.currentTimeMillis() + 500;
		mainMenuBg = CarAssets.MainMenuBG;
		touchPoint = new Vector3();
		playBtnRect.set(223, 457, 200, 200);
		transParentBarY = -380;
		transParentBarX = frustrumwidth - CarAssets.transParentBar.getRegionWidth() + CarAssets.notifyBarBtn.getRegionWidth() / 2;
		settingBarY = 0;
		settingBarX = 0;
		// Each hit rectangle here takes the same origin that its region is drawn at, so a touch
		// and the image it hits line up; a change to a draw position must be made here too.
		soundOnBtnRect.set(frustrumwidth / 2 - CarAssets.soundOn.getRegionWidth() * 2, frustrumheight / 2
				- CarAssets.soundOn.getRegionHeight() * 2, CarAssets.soundOn.getRegionWidth(), CarAssets.soundOn.getRegionHeight());
		soundOffBtnRect.set(frustrumwidth / 2 + CarAssets.soundOff.getRegionWidth(), frustrumheight / 2
				- CarAssets.soundOff.getRegionHeight() * 2, CarAssets.soundOff.getRegionWidth(), CarAssets.soundOff.getRegionHeight());
		
		feedBackRectangle.set(frustrumwidth - CarAssets.feedbackBtn.getRegionWidth() - 190, CarAssets.transParentBar.getRegionHeight()
				- CarAssets.feedbackBtn.getRegionHeight() - 190, CarAssets.facebookBtn.getRegionWidth(), CarAssets.facebookBtn.getRegionHeight());
		soundRectangle.set(70, CarAssets.transParentBar.getRegionHeight() - CarAssets.creditsBtn.getRegionHeight() - 67,
				CarAssets.soundOn.getRegionWidth(), CarAssets.soundOn.getRegionHeight());
		helpRectangle.set(190, CarAssets.transParentBar.getRegionHeight() - CarAssets.feedbackBtn.getRegionHeight() - 190,
				CarAssets.helpBtn.getRegionWidth(), CarAssets.helpBtn.getRegionHeight());
		creditsRectangle.set(frustrumwidth - CarAssets.creditsBtn.getRegionWidth() - 70, CarAssets.transParentBar.getRegionHeight()
				- CarAssets.creditsBtn.getRegionHeight() - 67, CarAssets.facebookBtn.getRegionWidth(), CarAssets.facebookBtn.getRegionHeight());
		if(prefLevel.getMusic())
		{
			CarAssets.music.play();
		}
		else if(prefLevel.getMusic() == false)
		{
			CarAssets.music.pause();
		}
		  
		// With no resolver, the screen skips ads entirely; with adLoadAd, adViewBool keeps the
		// next pause() from sending the menu into the sound prompt.
		if(Resolver.myActionResolver!= null)
		 {
			 Resolver.myActionResolver.showBannerAds(true);
			 if(adLoadAd)
			 {
				adViewBool = true;
				Resolver.myActionResolver.showAdmobInterestialOnExit(false);
			 }
		 }
		
	}

	
	@Override
	public void render(float delta) {
		// musicStateMain is cleared on pause; then the enable-sound prompt is shown instead of the menu
		if(musicStateMain)
		{
			// Updating before drawing makes a touch in this frame show up in this frame's picture.
			updateMainMenu();
			drawMainMenu();
		}
		else
		{
			// While the prompt is up, music is paused and the stored setting is forced off on
			// every frame, until a button or the back key leaves the prompt.
			CarAssets.music.pause();
			prefLevel.setMusic(false);
			updateMenuFalse();
			drawMenuFalse();
		}
	}
	
	private void drawMenuFalse() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		
		batch.draw(CarAssets.commonDialogBg, 0, 0);
		batch.draw(CarAssets.enableSoundText, frustrumwidth / 2 - CarAssets.enableSoundText.getRegionWidth() / 2,
				frustrumheight / 2 + CarAssets.enableSoundText.getRegionHeight() / 2);

		batch.draw(CarAssets.soundOn, frustrumwidth / 2 - CarAssets.soundOn.getRegionWidth() * 2, frustrumheight / 2
				- CarAssets.soundOn.getRegionHeight() * 2);
		batch.draw(CarAssets.soundOff, frustrumwidth / 2 + CarAssets.soundOff.getRegionWidth(), frustrumheight / 2
				- CarAssets.soundOff.getRegionHeight() * 2);
		
		batch.end();
		
	}

	private void updateMenuFalse() {
		if (Gdx.input.isKeyPressed(Keys.BACK))
		{
			// Back is accepted at most once per 400 ms; each branch below ends with musicStateMain
			// true, so a back press always closes the prompt.
			if( time < System.currentTimeMillis())
			{
				time = System.currentTimeMillis() + 400;
				musicStateMain =prefLevel.getMusic();
				if(musicStateMain)
				{
					CarAssets.music.play();
				}
				else
				{
					CarAssets.music.stop();
					musicStateMain = true;
				}
			}
		}
		// Both prompt buttons return to the menu; they differ only in the stored music setting and
		// whether music plays or pauses.
		if (Gdx.input.justTouched()) 
		{
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y))
			{
				prefLevel.setMusic(true);
				CarAssets.music.play();
				musicStateMain = true;
			}
			else if (soundOffBtnRect.contains(touchPoint.x, touchPoint.y))
			{
				
				prefLevel.setMusic(false);
				CarAssets.music.pause();
				musicStateMain = true;
			}
		}
	}

	private void drawMainMenu() {
		 camera.update();
		 Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
	     Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	     batch.setProjectionMatrix(camera.combined);
	     batch.enableBlending();
	     batch.begin();
	     batch.draw(mainMenuBg, 0, 0, mainMenuBg.getRegionWidth(), mainMenuBg.getRegionHeight());
	     batch.draw(CarAssets.border, 0, frustrumheight - 172, CarAssets.border.getRegionWidth(), CarAssets.border.getRegionHeight());	    
	     // The negative height flips the border vertically so that it hangs down from y 215,
	     // mirroring the top border.
	     batch.draw(CarAssets.border, 0, 215, CarAssets.border.getRegionWidth(), -CarAssets.border.getRegionHeight());
	     batch.draw(CarAssets.bike,bikeX , bikeY, CarAssets.bike.getRegionWidth()+20, CarAssets.bike.getRegionHeight()+20);
	     batch.draw(CarAssets.gameNameRegion, frustrumwidth / 2 - CarAssets.gameNameRegion.getRegionWidth() / 2f, frustrumheight - 303,
	    		 CarAssets.gameNameRegion.getRegionWidth(), CarAssets.gameNameRegion.getRegionHeight());
	     // The play button is drawn only once the bike has stopped, but playBtnRect accepts
	     // touches from the first frame.
	     if (bikeX <= 55)
	    	 batch.draw(CarAssets.mainMenuPlayBtn, 223, 457, CarAssets.mainMenuPlayBtn.getRegionWidth() * 1.2f - 5, CarAssets.mainMenuPlayBtn.getRegionHeight() * 1.2f - 5);
	     
	     // The settings panel is drawn before the notify panel, so when both flags are set on one
	     // frame, the notify draw clears settingBool for the next frame.
	     drawSettingBar();
	     drawNotifyBar();
	     batch.end();
	}
	private void drawNotifyBar()
	{
		if (notifyBool)
		{
			settingBool = false;
			 // The negative width at x = frustrumwidth mirrors the bar so that it extends left
			 // from the right edge.
			 batch.draw(CarAssets.transParentBar, frustrumwidth , 0, -CarAssets.transParentBar.getRegionWidth(), CarAssets.transParentBar.getRegionHeight());
			 // reveal the bar's buttons one by one, 100 ms apart
			 if (counterNotify < 2 && nextRevealTime < System.currentTimeMillis() )
			 {
			 	 // nextRevealTime is shared with the settings bar.
			 	 nextRevealTime = System.currentTimeMillis() + 100;
				 counterNotify++;
			 }
			 // counterNotify goes 0 to 1 on the first open frame, which shows credits, and to 2 at
			 // least 100 ms later, which adds feedback; only closing through the arrow resets it.
			 switch (counterNotify) {
			
			 case 1:
				 batch.draw(CarAssets.creditsBtn, frustrumwidth - CarAssets.creditsBtn.getRegionWidth() - 70, CarAssets.transParentBar.getRegionHeight() - CarAssets.creditsBtn.getRegionHeight() - 67);
				 break;
				 
			 case 2:
				 batch.draw(CarAssets.creditsBtn, frustrumwidth - CarAssets.creditsBtn.getRegionWidth() - 70, CarAssets.transParentBar.getRegionHeight() - CarAssets.creditsBtn.getRegionHeight() - 67);
			 	batch.draw(CarAssets.feedbackBtn, frustrumwidth - CarAssets.feedbackBtn.getRegionWidth() - 190, CarAssets.transParentBar.getRegionHeight() - CarAssets.feedbackBtn.getRegionHeight() - 190);
			 	break;

			}
		 } 
		 // Drawn with origin 0,0 and negative width, the arrow grows and shrinks with the pulse
		 // from the bottom-right corner.
		 batch.draw(CarAssets.notifyBarBtn, frustrumwidth, 0, 0, 0, -CarAssets.notifyBarBtn.getRegionWidth(), CarAssets.notifyBarBtn.getRegionHeight(), scaleX, scaleY, 0);
	}
	private void drawSettingBar()
	{
		
		if(settingBool)
		{
			// Opening settings in updateMainMenu does not clear notifyBool; this line closes the
			// notify panel, but counterNotify keeps its value, so reopening that panel shows both
			// buttons at once.
			notifyBool = false;
			batch.draw(CarAssets.transParentBar, 0 , 0, CarAssets.transParentBar.getRegionWidth(), CarAssets.transParentBar.getRegionHeight());
			if (counterSetting < 2 && nextRevealTime < System.currentTimeMillis() )
				 {  
					 nextRevealTime = System.currentTimeMillis() + 100;
					 counterSetting++;
				 }
						 switch (counterSetting) {
						
						 case 1:
							 batch.draw(CarAssets.soundOn, 70, CarAssets.transParentBar.getRegionHeight() - CarAssets.creditsBtn.getRegionHeight() - 67);
							 break;
							 
						 case 2:
							 batch.draw(CarAssets.soundOn, 70, CarAssets.transParentBar.getRegionHeight() - CarAssets.creditsBtn.getRegionHeight() - 67);
						 batch.draw(CarAssets.helpBtn, 190, CarAssets.transParentBar.getRegionHeight() - CarAssets.feedbackBtn.getRegionHeight() - 190);
						 // drawSound paints over the soundOn image just drawn, at the same spot,
						 // so the icon matches the stored music setting.
						 drawSound();
						 break;

						}
			}
		batch.draw(CarAssets.settingBtn, 0 , 0, 0, 0, CarAssets.settingBtn.getRegionWidth(), 
	    		 CarAssets.settingBtn.getRegionHeight(), scaleX, scaleY, 0);
	}
	private void drawSound()
	{
		if(prefLevel.getMusic())
		{
			batch.draw(CarAssets.soundOn, 70, CarAssets.transParentBar.getRegionHeight() - CarAssets.creditsBtn.getRegionHeight() - 67);
		}
		else
		{
			batch.draw(CarAssets.soundOff, 70,CarAssets.transParentBar.getRegionHeight() - CarAssets.creditsBtn.getRegionHeight() - 67);
		}
	}
	private  void updateMainMenu()
	{
		googleAnimStateTime +=Gdx.graphics.getDeltaTime();
		if (bikeX > 55)
		{
			bikeX -= 10;
			bikeY -= 10;
		}
			// pulse the corner buttons between 0.7 and 1.0 scale
			if (!maxBool) 
			{
				
				scaleX += .007f;
				scaleY += .007f;
				if (scaleX >= 1)
					maxBool = true;
			} 
			else 
			{
				scaleX -= .007f;
				scaleY -= .007f;
				if (scaleX <= .7f)
					maxBool = false;
			}

			if (Gdx.input.isKeyPressed(Keys.BACK))
			{
				if( time < System.currentTimeMillis())
				{
					time = System.currentTimeMillis() + 400;
					CarAssets.music.pause();
					// Back on the menu exits the process after pausing music, subject to the same
					// 400 ms debounce.
					System.exit(0);
				}
			}
			// The rectangles use the unscaled region sizes, so the touch area does not follow the
			// pulse.
			settingRectangle.set(0,0, CarAssets.settingBtn.getRegionWidth(), 
					 CarAssets.settingBtn.getRegionHeight());
			notifyArrowRect.set(frustrumwidth - CarAssets.notifyBarBtn.getRegionWidth(), 0, CarAssets.notifyBarBtn.getRegionWidth(), 
					 CarAssets.notifyBarBtn.getRegionHeight());
			// The first three checks are exclusive, but the panel checks below run on the same
			// touch using flags already changed above; opening a panel therefore cannot also press
			// a button inside it on that touch.
			if (Gdx.input.justTouched()) 
			{
				camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				if (playBtnRect.contains(touchPoint.x, touchPoint.y))
				{
					CarAssets.playSound(CarAssets.clickSound);
					if(Resolver.myActionResolver != null)
						Resolver.myActionResolver.flurry("MainMenu play btn");
					menuGameObj.setScreen(new CarSelectionScreen(menuGameObj));
				}
				else if (notifyArrowRect.contains(touchPoint.x, touchPoint.y))
				{
					CarAssets.playSound(CarAssets.clickSound);
					if(Resolver.myActionResolver != null)
						Resolver.myActionResolver.flurry("MainMenu notify btn");
					if(!notifyBool)
					{
						settingBool = false;
						notifyBool = true;
					}
					else 
					{
						notifyBool = false;
						counterNotify = 0;
					}
					}
				else if(settingRectangle.contains(touchPoint.x, touchPoint.y))
				{
					CarAssets.playSound(CarAssets.clickSound);
					if(Resolver.myActionResolver != null)
						Resolver.myActionResolver.flurry("MainMenu setting btn");
					if(!settingBool)
						settingBool = true;
					else 
					{
					settingBool = false;
					counterSetting = 0;
					}
				}
				if (settingBool)
				{
					if (soundRectangle.contains(touchPoint.x, touchPoint.y))
					{
						CarAssets.playSound(CarAssets.clickSound);
						// The analytics event is sent only when getaddEnable() is false, while the
						// sound toggle below runs either way.
						if(Resolver.myActionResolver != null && !prefLevel.getaddEnable())
								Resolver.myActionResolver.flurry("Sound btn clicked");
					if (prefLevel.getMusic())
					{
						CarAssets.music.pause();
						prefLevel.setMusic(false);
						
					}
					else
					{
						CarAssets.music.play();
					prefLevel.setMusic(true);
					}
					}
					else if(helpRectangle.contains(touchPoint.x, touchPoint.y))
					{
						if(Resolver.myActionResolver != null)
							Resolver.myActionResolver.flurry("MainMenu help btn");
						CarAssets.playSound(CarAssets.clickSound);
						menuGameObj.setScreen(new CarHelpScreen(menuGameObj));
					}
				}
					// Credits and feedback respond only while the notify panel is open, and each
					// replaces this screen.
					if(notifyBool)
					{
					 if(creditsRectangle.contains(touchPoint.x, touchPoint.y))
					 {
						 CarAssets.playSound(CarAssets.clickSound);
						 menuGameObj.setScreen(new CreditScreen(menuGameObj)); 
					 }
					 else if(feedBackRectangle.contains(touchPoint.x, touchPoint.y))
					  {
						 CarAssets.playSound(CarAssets.clickSound);
						 menuGameObj.setScreen(new FeedBackScreen(menuGameObj));
					  }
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

	/**
	 * Without an ad view in progress, pausing sets the next render to the sound prompt and stores
	 * music as off.
	 */
	@Override
	public void pause() {
		if(!adViewBool)
		{
			musicStateMain = false;
			prefLevel.setMusic(false);
			CarAssets.music.pause();
		}
	}

	@Override
	public void resume() {
		// Clearing the flag here makes only the pause that follows the ad skip the prompt.
		if(adViewBool)
		{
		adViewBool = false;
		}
		if(prefLevel.getMusic() == false)
		{
		CarAssets.music.pause();
		// This draws the prompt once, straight from resume; musicStateMain stays as pause() left
		// it, and that decides what render shows next.
		drawMenuFalse();
		}
		else
			musicStateMain  = true;
	}

	@Override
	public void dispose() {
		// Only the batch is released; the camera and rectangles need no disposal, and the screen
		// does not dispose the CarAssets regions.
		batch.dispose();
	}

}
