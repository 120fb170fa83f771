/*
 * Runs one level of the car game as a libGDX Screen. Each render call first updates and then
 * draws, and both steps switch on the static state: ready, running, paused, over, level complete
 * or game complete. When the ready countdown finishes, it starts the level by setting the fuel and
 * level deadlines in CarWorld. While running, each frame's time goes to CarWorld.update, and the
 * HUD bars are drawn from CarWorld's static power deadlines. Pausing saves each active power's
 * remaining milliseconds and resuming turns them back into deadlines. The draw methods place the
 * static touch rectangles, which the next frame's update hit-tests, and coins and stage progress
 * are kept in PrefrencesLevel.
 */
package com.quadavex.cityrider;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class CarPlayingScreen implements Screen 
{
	/**
	 * Stored progress: the current and unlocked stage, total coins, the tilt-hint counter and the
	 * ad setting. It is read for the dialogs and written when a level ends.
	 */
	PrefrencesLevel prefLevel;
	/**
	 * State codes that both updatePlaying and drawPlaying switch on. The state field is static, so
	 * every instance shares one value, and the constructor resets it to GAME_READY.
	 */
	public static final int			GAME_READY			= 1;
	public static final int			GAME_RUNNING		= 2;
	public static final int			GAME_PAUSED			= 3;
	public static final int			GAME_OVER			= 4;
	public static final int			LEVEL_COMPLETE		= 5;
	public static final int			GAME_COMPLETE		= 6;
	
	/**
	 * Y positions of the two border strips that close in on game over. Java sets static fields
	 * before instance fields, so topBorderY starts at 1024.
	 */
	float botBorderY=0;
	float topBorderY=frustrumheight;
	
	/**
	 * Set in the constructor from the car choice: 1 gives 2 and 5 gives 6. Any other choice leaves
	 * the value from the last screen, because the field is static.
	 */
	public static int carLife;
	public static int carRemainingLife;
	
	/**
	 * Camera shared as a static and replaced by each new screen. All layout uses the fixed 680 by
	 * 1024 world units below, whatever the display size.
	 */
	public static OrthographicCamera camera;
	static float frustrumheight = 1024;
	static float frustrumwidth = 680;
	private SpriteBatch batch;
	public CarWorld world;
	public CarWorldRenderer worldrenderer;
	
	public static int state,prevState;
	/**
	 * scale swings between about 1 and 2 in drawReady, and counterScaleUp holds the direction of
	 * the swing.
	 */
	private float scale=2;
	private boolean counterScaleUp;
	
	/**
	 * stateTime counts up every frame. stateTimeNumber is the time fed to the countdown animation
	 * and goes back to 0 when the animation ends.
	 */
	private float stateTime,stateTimeNumber;
	
	/**
	 * HUD bar widths in pixels, worked out from the fill region's width times the fraction of
	 * power left.
	 */
	public static float powerBarHeight,powerBarWidth,fuelPercentage,nitroBoostPowerHeight,nitroBoostPowerWidth,magnetPowerWidth,invinciblePowerWidth;
	/**
	 * A single vector reused for every touch. Once unprojected, it holds world coordinates that
	 * can be compared directly with the rectangles below.
	 */
	public static Vector3 touchPoint;
	public static Rectangle speedUpRectangle= new Rectangle();
	public static Rectangle brakeRectangle= new Rectangle();
	public static Rectangle retryRectangle= new Rectangle();
	public static Rectangle exitRectangle= new Rectangle();
	public static Rectangle nextLevelRectangle= new Rectangle();
	public static Rectangle pauseRectangle= new Rectangle();
	
	/**
	 * One-shot flags for the end states. The update methods check and clear them so that the coin
	 * save runs only once each time a flag is set.
	 */
	public static boolean gameOverBool;
	public static boolean levelCompleteBool;
	
	Car carObj;
	public int UserCarChoice;
	
	/**
	 * Remaining milliseconds of each power, captured by setPauseTime. setResumePowerTime adds them
	 * to the current time to build new deadlines.
	 */
	public static long saveTimeRunning=0;
	public static long saveTimeBoost=0;
	public static long saveTimeFuel=0;
	public static long saveTimeInvincible=0;
	public static long saveTimeTimer=0;
	public static long saveTimeMagnet=0;
	public static boolean saveTimeBoostBool=false;
	public static boolean saveTimeFuelBool=false;
	public static boolean saveTimeInvincibleBool=false;
	public static boolean saveTimeMagnetBool=false;
	public static boolean saveTimeTimerBool=false;
	public static boolean saveTimeBool=false;
	/**
	 * The last coin total that saveCoin worked out and stored.
	 */
	public int totalCoins;
	/**
	 * Wall-clock deadline up to which the tilt hint is shown. It is set only when the countdown
	 * finishes on stage 1.
	 */
	private long tiltScreenTime;
	private Game	gamePlayingObj;
	public CarWorld.CarWorldListener						worldListener;
	/**
	 * Builds the world, the renderer and the button layout for the chosen car, and starts in
	 * GAME_READY so that the countdown plays first.
	 */
	public CarPlayingScreen(Game carGameObject,int CarChoice){
		if(Resolver.myActionResolver!=null){
			Resolver.myActionResolver.showBannerAds(false);
		}
		UserCarChoice=CarChoice;
		// Turns each world event into its sound effect. CarWorld calls these methods through the
		// listener it is given below.
		worldListener = new CarWorld.CarWorldListener() {
			@Override
			public void coin() {
				CarAssets.playSound(CarAssets.coinSound);
			}

			@Override
			public void blast() {
				CarAssets.playSound(CarAssets.blastSound);
			}
			@Override
			public void powerUp() {
				CarAssets.playSound(CarAssets.powerUpSound);
			}
			@Override
			public void click() {
				CarAssets.playSound(CarAssets.clickSound);
			}

			@Override
			public void gameOver() {
				CarAssets.playSound(CarAssets.gameOverSound);
			}

			@Override
			public void carHit() {
				CarAssets.playSound(CarAssets.hitSound);
			}

			@Override
			public void breakSound() {
				CarAssets.playSound(CarAssets.breakSound);
				
			}

			@Override
			public void acceleratorSound() {
				CarAssets.playSound(CarAssets.speedUpSound);
			}
		};
		state=GAME_READY;
		gamePlayingObj = carGameObject;
		// Centring the camera on half the frustum puts world (0,0) at the bottom-left corner and
		// (680,1024) at the top-right.
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth/2,frustrumheight/2, 0);
		batch = new SpriteBatch();
		// The renderer draws with the same batch as the HUD, and dispose frees that batch.
		world= new CarWorld(worldListener,CarChoice);
		worldrenderer=new CarWorldRenderer(batch,world);
		touchPoint = new Vector3();
		// Every bar starts at the full width of the fill region.
		powerBarHeight = CarAssets.fillBarReg.getRegionHeight();
		powerBarWidth = CarAssets.fillBarReg.getRegionWidth();
		nitroBoostPowerHeight = CarAssets.fillBarReg.getRegionHeight();
		nitroBoostPowerWidth = CarAssets.fillBarReg.getRegionWidth();
		magnetPowerWidth = CarAssets.fillBarReg.getRegionWidth();
		invinciblePowerWidth = CarAssets.fillBarReg.getRegionWidth();
		prefLevel=new PrefrencesLevel();
		if(CarChoice==1){
			carLife=2;
		}
		else if(CarChoice==2){
			carLife=3;
		}
		else if(CarChoice==3){
			carLife=4;
		}
		else if(CarChoice==4){
			carLife=5;
		}
		else if(CarChoice==5){
			carLife=6;
		}
		carObj=new Car();
		// The accelerator sits flush with the right edge and the brake mirrors it on the left,
		// both at y = 512 - height - 300. nextLevelRectangle and pauseRectangle are fixed here,
		// while retryRectangle and exitRectangle are set by the draw methods.
		speedUpRectangle.set(frustrumwidth-CarAssets.AcceleratorRegion.getRegionWidth(), frustrumheight/2-CarAssets.AcceleratorRegion.getRegionHeight()-300, CarAssets.AcceleratorRegion.getRegionWidth(), CarAssets.AcceleratorRegion.getRegionHeight());
		brakeRectangle.set(0,frustrumheight/2-CarAssets.AcceleratorRegion.getRegionHeight()-300, CarAssets.AcceleratorRegion.getRegionWidth(), CarAssets.AcceleratorRegion.getRegionHeight());
		nextLevelRectangle.set(frustrumwidth/2-CarAssets.NextLevelBtn.getRegionWidth()/2,130, CarAssets.NextLevelBtn.getRegionWidth(), CarAssets.NextLevelBtn.getRegionHeight());
		pauseRectangle.set(frustrumwidth-CarAssets.pauseBtn.getRegionWidth(),frustrumheight-CarAssets.pauseBtn.getRegionHeight()*3, CarAssets.pauseBtn.getRegionWidth(), CarAssets.pauseBtn.getRegionHeight());
		// When getLevelInApp is true the banner is hidden; otherwise it is shown and its position
		// is adjusted.
		if(Resolver.myActionResolver!=null){
			if(prefLevel.getLevelInApp()){
				Resolver.myActionResolver.showBannerAds(false);
				Resolver.myActionResolver.adjustBannerPos(false);
			}
			else{
				Resolver.myActionResolver.showBannerAds(true);
				Resolver.myActionResolver.adjustBannerPos(true);
			}
		}
		// Until drawFuelPowerBar recomputes it in the running state, this holds the region width
		// in pixels rather than a percentage.
		fuelPercentage=CarAssets.fillBarReg.getRegionWidth();
	}

	@Override
	public void render(float delta)
	{
		updatePlaying(delta);
		drawPlaying(delta);
	}

	private void drawPlaying(float delta) {
		camera.update();
		GL20 gl = Gdx.gl;
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The clear colour is set after glClear, so it takes effect from the next frame's clear.
		gl.glClearColor(0, 0, 0, 0);
		worldrenderer.render(0);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		// The accelerator and brake images are drawn in every state, under any dialog drawn after
		// them.
		drawSpeedBrakeBtn();
		switch (state) {
		case GAME_READY:
			drawReady();
			break;
		case GAME_RUNNING:
			drawRunning(delta);
			break;
		case GAME_PAUSED:
			drawPaused();
			break;
		case GAME_OVER:
			drawGameOver();
			break;
		case LEVEL_COMPLETE:
			drawLevelComplete();
			break;
		case GAME_COMPLETE:
			drawGameComplete();
			break;
		}
			batch.end();
	}

	/**
	 * Besides drawing the pause button, this places the retry and exit areas at y 130 on every
	 * running frame. The paused dialog draws its resume and exit buttons there and does not set
	 * the rectangles itself, so updatePaused hit-tests the values left by the last running frame.
	 */
	private void drawPauseBtn() {
		batch.draw(CarAssets.pauseBtn,pauseRectangle.x,pauseRectangle.y);
		retryRectangle.set(frustrumwidth-CarAssets.RetryBtn.getRegionWidth(), 130, CarAssets.RetryBtn.getRegionWidth(), CarAssets.RetryBtn.getRegionHeight());
		exitRectangle.set(0,130, CarAssets.exitBtn.getRegionWidth(), CarAssets.exitBtn.getRegionHeight());
	}

	/**
	 * Resets the retry and exit areas on each frame. The next-level area stays where the
	 * constructor put it.
	 */
	private void drawLevelComplete() {
		retryRectangle.set(frustrumwidth-CarAssets.RetryBtn.getRegionWidth(), 130, CarAssets.RetryBtn.getRegionWidth(), CarAssets.RetryBtn.getRegionHeight());
		exitRectangle.set(0,130, CarAssets.exitBtn.getRegionWidth(), CarAssets.exitBtn.getRegionHeight());
		batch.draw(CarAssets.commonDialogBg,0,0);
		batch.draw(CarAssets.levelCompletedText,(frustrumwidth/2)-(CarAssets.levelCompletedText.getRegionWidth()/2), frustrumheight-(CarAssets.levelCompletedText.getRegionHeight()*2));
		batch.draw(CarAssets.currentLevelText,(frustrumwidth/2)-(CarAssets.currentLevelText.getRegionWidth()/2), frustrumheight/2-(CarAssets.currentLevelText.getRegionHeight()/2));
		CarAssets.scoreFontfnt.draw(batch, " "+prefLevel.getCurrentStage(),(frustrumwidth/2)+(CarAssets.currentLevelText.getRegionWidth()/2), (frustrumheight/2)+(CarAssets.currentLevelText.getRegionHeight())-20);
		batch.draw(CarAssets.totalCoinText,(frustrumwidth/2)-(CarAssets.currentLevelText.getRegionWidth()/2), frustrumheight/2+(CarAssets.currentLevelText.getRegionHeight()/2));
		CarAssets.scoreFontfnt.draw(batch, " "+prefLevel.getTotalCoin(),(frustrumwidth/2)+(CarAssets.currentLevelText.getRegionWidth()/2), (frustrumheight/2)+(CarAssets.currentLevelText.getRegionHeight())+20);
		batch.draw(CarAssets.RetryBtn,frustrumwidth-CarAssets.RetryBtn.getRegionWidth(), 130);
		batch.draw(CarAssets.NextLevelBtn,(frustrumwidth/2)-(CarAssets.NextLevelBtn.getRegionWidth()/2), 130);
		batch.draw(CarAssets.exitBtn,0, 130);
		
	}

	private void drawGameOver() 
	{
		// Retry is cleared on each frame, so a tap on its spot during the closing animation does
		// nothing until the final layout sets it again.
		retryRectangle.set(0,0,0,0);
		// Each frame moves each strip 20 units. Starting from 1024 and 0, 27 frames take top to
		// 484 and bottom to 540, after which the fixed layout is drawn.
		if(topBorderY>frustrumheight/2-10){
			topBorderY-=20;
			batch.draw(CarAssets.border,0,topBorderY,CarAssets.border.getRegionWidth(),CarAssets.border.getRegionHeight());
			botBorderY+=20;
			// A negative height draws the strip flipped vertically, so the bottom strip faces the
			// top one.
			batch.draw(CarAssets.border,0,botBorderY,CarAssets.border.getRegionWidth(),-CarAssets.border.getRegionHeight());
		}
		else{
			batch.draw(CarAssets.border,0,frustrumheight/2-10,CarAssets.border.getRegionWidth(),CarAssets.border.getRegionHeight());
			batch.draw(CarAssets.border,0,frustrumheight/2+30,CarAssets.border.getRegionWidth(),-CarAssets.border.getRegionHeight());
			batch.draw(CarAssets.gameOverText,(frustrumwidth/2)-(CarAssets.gameOverText.getRegionWidth()/2), frustrumheight-(CarAssets.gameOverText.getRegionHeight()*2));
			batch.draw(CarAssets.currentLevelText,(frustrumwidth/2)-(CarAssets.currentLevelText.getRegionWidth()/2), 320);
			CarAssets.scoreFontfnt.draw(batch, " "+prefLevel.getCurrentStage(),(frustrumwidth)-180, 350);
			batch.draw(CarAssets.totalCoinText,(frustrumwidth/2)-(CarAssets.currentLevelText.getRegionWidth()/2), 250);
			// Adds the unsaved level coins to the stored total. If saveCoin has already run,
			// coinCounter is 0 and the sum equals the stored total.
			CarAssets.scoreFontfnt.draw(batch, " "+(prefLevel.getTotalCoin()+CarWorld.coinCounter),(frustrumwidth)-180, 285);
			batch.draw(CarAssets.RetryBtn,frustrumwidth-CarAssets.RetryBtn.getRegionWidth(), 130);
			batch.draw(CarAssets.exitBtn,0, 130);
			retryRectangle.set(frustrumwidth-CarAssets.RetryBtn.getRegionWidth(), 130, CarAssets.RetryBtn.getRegionWidth(), CarAssets.RetryBtn.getRegionHeight());
			exitRectangle.set(0,130, CarAssets.exitBtn.getRegionWidth(), CarAssets.exitBtn.getRegionHeight());
		}
		
	}

	private void drawPaused() 
	{
		batch.draw(CarAssets.commonDialogBg,0,0);
		batch.draw(CarAssets.gamePausedText,(frustrumwidth/2)-(CarAssets.gamePausedText.getRegionWidth()/2), frustrumheight-(CarAssets.gamePausedText.getRegionHeight()*2));
		batch.draw(CarAssets.currentLevelText,(frustrumwidth/2)-(CarAssets.currentLevelText.getRegionWidth()/2)-20, (frustrumheight/2)-(CarAssets.currentLevelText.getRegionHeight()/2)-25);
		CarAssets.scoreFontfnt.draw(batch, ""+prefLevel.getCurrentStage(),(frustrumwidth/2)+(CarAssets.currentLevelText.getRegionWidth()/2), (frustrumheight/2)+(CarAssets.currentLevelText.getRegionHeight())-40);
		batch.draw(CarAssets.totalCoinText,(frustrumwidth/2)-(CarAssets.currentLevelText.getRegionWidth()/2)-20, (frustrumheight/2)+(CarAssets.currentLevelText.getRegionHeight()/2));
		CarAssets.scoreFontfnt.draw(batch, ""+prefLevel.getTotalCoin(),(frustrumwidth/2)+(CarAssets.currentLevelText.getRegionWidth()/2), (frustrumheight/2)+(CarAssets.currentLevelText.getRegionHeight())+20);
		// The resume button uses the retry button's x position, so it sits over retryRectangle,
		// which updatePaused treats as resume.
		batch.draw(CarAssets.ResumeBtn,frustrumwidth-CarAssets.RetryBtn.getRegionWidth(), 130);
		batch.draw(CarAssets.exitBtn,0, 130);
	}

	private void drawRunning(float delta) {
		// The hint shows only while its 2 s deadline is ahead of the frame time and the stored
		// counter is below 1. Once it lapses, the counter is set to 2 on every frame, so the hint
		// never shows in later games.
		if(tiltScreenTime>CarWorld.gameRunningTime&&prefLevel.getGameCounter()<1){
			batch.draw(CarAssets.tiltText,(frustrumwidth/2)-(CarAssets.tiltText.getRegionWidth()/2), (frustrumheight/2)+(CarAssets.tiltScreen.getRegionHeight()/2));
			batch.draw(CarAssets.tiltScreen,(frustrumwidth/2)-(CarAssets.tiltScreen.getRegionWidth()/2), (frustrumheight/2)+(CarAssets.tiltScreen.getRegionHeight()));
		}
		else{
			prefLevel.setGameCounter(2);
		}
		drawPauseBtn();
		drawFuelPowerBar();
		drawMagnetPower();
		drawInvinciblePower();
		drawNitroBoost();
		drawDistance();
		drawTime();
	}

	/**
	 * Draws the bar in the sixth row down, where magnet uses the fifth and nitro the fourth. The
	 * width is computed after drawing, so each frame shows the previous frame's value.
	 */
	private void drawInvinciblePower() {
		if(CarWorld.invinciblePowerUpTime>CarWorld.gameRunningTime){
			batch.draw(CarAssets.fillBarReg,(frustrumwidth/2)-(CarAssets.fillBarReg.getRegionWidth()/2) , (frustrumheight)-(CarAssets.invincibleIcon.getRegionHeight()*6)+5,invinciblePowerWidth,CarAssets.fillBarReg.getRegionHeight());
			batch.draw(CarAssets.emptyBarReg,(frustrumwidth/2)-(CarAssets.fillBarReg.getRegionWidth()/2) , (frustrumheight)-(CarAssets.invincibleIcon.getRegionHeight()*6));
			batch.draw(CarAssets.invincibleIcon,(frustrumwidth/2)-(CarAssets.emptyBarReg.getRegionWidth()/1.8f) , (frustrumheight)-(CarAssets.invincibleIcon.getRegionHeight()*6));
			// invincibleTime_local over 3 gives the fraction of the bar that is full. For example,
			// 1.5 fills half the region width.
			invinciblePowerWidth=CarAssets.fillBarReg.getRegionWidth()*(CarWorld.invincibleTime_local/3f);
		}
		else{
			invinciblePowerWidth=0;
		}

	}

	private void drawMagnetPower() {
		if(CarWorld.magnetPowerUpTime>CarWorld.gameRunningTime){
			batch.draw(CarAssets.fillBarReg,(frustrumwidth/2)-(CarAssets.fillBarReg.getRegionWidth()/2) , (frustrumheight)-(CarAssets.magnetIcon.getRegionHeight()*5)+5,magnetPowerWidth,CarAssets.fillBarReg.getRegionHeight());
			batch.draw(CarAssets.emptyBarReg,(frustrumwidth/2)-(CarAssets.fillBarReg.getRegionWidth()/2) , (frustrumheight)-(CarAssets.nitroBoostIcon.getRegionHeight()*5));
			batch.draw(CarAssets.magnetIcon,(frustrumwidth/2)-(CarAssets.emptyBarReg.getRegionWidth()/1.8f) , (frustrumheight)-(CarAssets.magnetIcon.getRegionHeight()*5));
			// The magnet scale is 9 instead of 3. For example, 4.5 fills half the bar.
			magnetPowerWidth=CarAssets.fillBarReg.getRegionWidth()*(CarWorld.magnetTime_local/9f);
		}
		else{
			magnetPowerWidth=0;
		}
	}

	/**
	 * The brake reuses the accelerator image flipped vertically. It is drawn from y + height with
	 * a negative height, so it lands in the same box as brakeRectangle.
	 */
	private void drawSpeedBrakeBtn() {
		batch.draw(CarAssets.AcceleratorRegion,speedUpRectangle.x,speedUpRectangle.y,CarAssets.AcceleratorRegion.getRegionWidth(),CarAssets.AcceleratorRegion.getRegionHeight());
		batch.draw(CarAssets.AcceleratorRegion,brakeRectangle.x,brakeRectangle.y+CarAssets.AcceleratorRegion.getRegionHeight(),CarAssets.AcceleratorRegion.getRegionWidth(),-CarAssets.AcceleratorRegion.getRegionHeight());
	}

	private void drawTime() {
		batch.draw(CarAssets.distanceBar, (frustrumwidth)-CarAssets.distanceBar.getRegionWidth(), frustrumheight-CarAssets.distanceBar.getRegionHeight(),CarAssets.distanceBar.getRegionWidth(),CarAssets.distanceBar.getRegionHeight());
		batch.draw(CarAssets.timeIcon, (frustrumwidth)-(CarAssets.timeIcon.getRegionWidth()*2.2f), (frustrumheight)-(CarAssets.timeIcon.getRegionHeight()*5.5f));
		// timeRemaining is in milliseconds, as setPauseTime adds it back to currentTimeMillis, so
		// dividing by 1000 shows seconds.
		CarAssets.scoreFontfnt.draw(batch, "" + CarWorld.timeRemaining/1000, 500, frustrumheight-30);
	}

	private void drawDistance() {
		// A negative width drawn from x = width back to 0 mirrors the bar horizontally at the left
		// edge.
		batch.draw(CarAssets.distanceBar, CarAssets.distanceBar.getRegionWidth(), frustrumheight-CarAssets.distanceBar.getRegionHeight(),-CarAssets.distanceBar.getRegionWidth(),CarAssets.distanceBar.getRegionHeight());
		batch.draw(CarAssets.distanceIcon, 35, (frustrumheight)-(CarAssets.distanceIcon.getRegionHeight()*5.5f));
		CarAssets.scoreFontfnt.draw(batch, "" + CarWorld.distanceRemaining, 70, frustrumheight-30);
	}

	private void drawNitroBoost() {
		if(CarWorld.nitroBoostUpTime>CarWorld.gameRunningTime){
			batch.draw(CarAssets.fillBarReg,(frustrumwidth/2)-(CarAssets.fillBarReg.getRegionWidth()/2) , (frustrumheight)-(CarAssets.nitroBoostIcon.getRegionHeight()*4)+5,nitroBoostPowerWidth,CarAssets.fillBarReg.getRegionHeight());
			batch.draw(CarAssets.emptyBarReg,(frustrumwidth/2)-(CarAssets.fillBarReg.getRegionWidth()/2) , (frustrumheight)-(CarAssets.nitroBoostIcon.getRegionHeight()*4));
			batch.draw(CarAssets.nitroBoostIcon,(frustrumwidth/2)-(CarAssets.emptyBarReg.getRegionWidth()/1.8f) , (frustrumheight)-(CarAssets.nitroBoostIcon.getRegionHeight()*4));
			nitroBoostPowerWidth=CarAssets.fillBarReg.getRegionWidth()*(CarWorld.nitroBoostUpTime_local/3f);
		}
		else{
			nitroBoostPowerWidth=0;
		}		
	}

	private void drawFuelPowerBar() {
		batch.draw(CarAssets.distanceBar, ((frustrumwidth/2)-(CarAssets.distanceBar.getRegionWidth()/2)), frustrumheight-CarAssets.distanceBar.getRegionHeight(),CarAssets.distanceBar.getRegionWidth(),CarAssets.distanceBar.getRegionHeight());
		batch.draw(CarAssets.fuelText, (frustrumwidth/2)-(CarAssets.fuelText.getRegionWidth()/2), (frustrumheight)-(CarAssets.distanceIcon.getRegionHeight()*5.5f));
		CarAssets.scoreFontfnt.draw(batch, ""+fuelPercentage, (frustrumwidth/2)-60, frustrumheight-30);
		// Unlike the other bars, this one compares with the live clock rather than
		// gameRunningTime. Once the fuel deadline passes, the draw step itself ends the game and
		// sets gameOverBool for updateGameOver to handle next frame.
		if(CarWorld.fuelpowerUpTime>System.currentTimeMillis()){
			// The scale is 19. For example, fuelPowerUp_time_local 9.5 gives half the width, and
			// the percentage is cast to int as 50.
			powerBarWidth=CarAssets.fillBarReg.getRegionWidth()*(CarWorld.fuelPowerUp_time_local/19f);
			fuelPercentage=(int)((powerBarWidth/CarAssets.fillBarReg.getRegionWidth())*100);
		}
		else{
			gameOverBool=true;
			state=GAME_OVER;
			if(Resolver.myActionResolver!=null){
				Resolver.myActionResolver.showBannerAds(true);
			}
			powerBarWidth=0;
		}	
	}

	private void drawGameComplete() {
		// The level-complete dialog, with the menu button over next, which leads to the menu here.
		drawLevelComplete();
		batch.draw(CarAssets.MenuBtn,nextLevelRectangle.x, nextLevelRectangle.y);
	}

	/**
	 * Adds the level's coins to the stored total and then zeroes the counter, so a second call
	 * adds nothing. For example, a total of 120 with a counter of 15 stores 135.
	 */
	private void saveCoin() {
		totalCoins=prefLevel.getTotalCoin()+CarWorld.coinCounter;
		prefLevel.setTotalCoins(totalCoins);
		CarWorld.coinCounter = 0;
	}

	private void drawReady() {
		// scale starts at 2 and falls by 0.008 per frame until it drops below 1, which takes about
		// 125 frames. It then rises until it goes above 2, and the cycle repeats.
		if(scale>2&&counterScaleUp){
			counterScaleUp=false;
		}
		else if(!counterScaleUp&&scale<1){
			counterScaleUp=true;
		}
		if(counterScaleUp){
			scale+=.008f;
		}
		else{
			scale-=.008f;
		}
		// With looping off, the animation stays on its last frame once stateTimeNumber passes its
		// length.
		TextureRegion startAnimReg=CarAssets.startAnimation.getKeyFrame(stateTimeNumber, false);
		batch.draw(startAnimReg,50,50);
		batch.draw(CarAssets.speedUpText, frustrumwidth-(CarAssets.speedUpText.getRegionWidth())-CarAssets.AcceleratorRegion.getRegionWidth(),150);
		// When the countdown ends, the level starts: it sets the level deadline and distance,
		// gives fuel a 20000 ms deadline and switches to running.
		if(CarAssets.startAnimation.isAnimationFinished(stateTimeNumber)){
			CarWorld.repairBool=true;
			setLevelTimeDistance();
			stateTimeNumber=0;
			CarWorld.fuelpowerUpTime=System.currentTimeMillis()+20000;
			if(prefLevel.getCurrentStage()==1){
				tiltScreenTime=System.currentTimeMillis()+2000;
			}
			// This marks fuel as an active power, so setPauseTime and setResumePowerTime save
			// and restore the fuel deadline set just above.
			CarWorld.currentPower1=CarWorld.fuelPower;
			state=GAME_RUNNING;
		}
		else{
			stateTimeNumber+=Gdx.graphics.getDeltaTime();
		}
	}

	private void updatePlaying(float delta) {
		// Touch is unprojected on every frame before the dispatch. Handlers that react to a tap
		// unproject again before testing.
		stateTime+=Gdx.graphics.getDeltaTime();
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		switch (state) {
		case GAME_READY:
			updateReady();
			break;
		case GAME_RUNNING:
			updateRunning(delta);
			break;
		case GAME_PAUSED:
			updatePaused();
			break;
		case GAME_OVER:
			updateGameOver();
			break;
		case LEVEL_COMPLETE:
			updateLevelComplete(delta);
			break;
		case GAME_COMPLETE:
			updateGameComplete();
			break;
		}	
	}

	private void updateLevelComplete(float delta) {
		// CarMainMenu.time is a 400 ms debounce shared across screens, so one hold of the back key
		// triggers only one action.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK) && CarMainMenu.time < System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis() + 400;
			gamePlayingObj.setScreen(new CarSelectionScreen(gamePlayingObj));
		}
		
		if(levelCompleteBool){
			// Even stages request the interstitial through the resolver when one is present.
			if(prefLevel.getCurrentStage()%2==0){
				if(Resolver.myActionResolver!=null){
					Resolver.myActionResolver.showAdmobInterestialOnExit(false);
				}
			}
			
			// Zeroes the static level timers in CarWorld, which outlive this screen, then saves
			// the coins and submits the stage.
			levelCompleteBool=false;
			CarWorld.levelClearTime=0;
			CarWorld.timeRemaining=0;
			CarWorld.distanceRemaining=0;
			CarWorld.fuelpowerUpTime=0;
			saveCoin();
			manageScore();
		}
		
		if(Gdx.input.justTouched()){
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(retryRectangle.contains(touchPoint.x, touchPoint.y)){
				gamePlayingObj.setScreen(new CarPlayingScreen(gamePlayingObj,UserCarChoice));
			}
			else if(exitRectangle.contains(touchPoint.x, touchPoint.y)){
				gamePlayingObj.setScreen(new CarMainMenu(gamePlayingObj, true));
			}
			else if(nextLevelRectangle.contains(touchPoint.x, touchPoint.y)){
				// Example: at stage 5 with 5 unlocked, tapping next unlocks and plays 6. Replaying
				// stage 3 with 7 unlocked only moves on to 4. At 20 of 20 the game switches to
				// GAME_COMPLETE.
				if(prefLevel.getCurrentStage()==prefLevel.getStage()&&prefLevel.getStage()<20){
					prefLevel.setStage(prefLevel.getCurrentStage()+1);
					prefLevel.setCurrentStage((prefLevel.getCurrentStage()+1));
					setLevelTimeDistance();
					gamePlayingObj.setScreen(new CarPlayingScreen(gamePlayingObj,UserCarChoice));
				}
				else if (prefLevel.getStage()>=20&&prefLevel.getCurrentStage()>=20){
					state=GAME_COMPLETE;
				}
				else{
					prefLevel.setCurrentStage((prefLevel.getCurrentStage()+1));
					setLevelTimeDistance();
					gamePlayingObj.setScreen(new CarPlayingScreen(gamePlayingObj,UserCarChoice));	
				}
			}
		}
	}

	private void updateGameComplete() {
		if (Gdx.input.isKeyPressed(Input.Keys.BACK) && CarMainMenu.time < System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis() + 400;
			gamePlayingObj.setScreen(new CarMainMenu(gamePlayingObj, true));
		}
		// drawGameComplete draws the level-complete dialog, which sets these rectangles. Here the
		// next-level area leads to the main menu.
		if(Gdx.input.isTouched()){
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(retryRectangle.contains(touchPoint.x, touchPoint.y)){
				gamePlayingObj.setScreen(new CarPlayingScreen(gamePlayingObj,UserCarChoice));
			}
			else if(exitRectangle.contains(touchPoint.x, touchPoint.y)){
				gamePlayingObj.setScreen(new CarMainMenu(gamePlayingObj, true));
			}
			else if(nextLevelRectangle.contains(touchPoint.x, touchPoint.y)){
				gamePlayingObj.setScreen(new CarMainMenu(gamePlayingObj, true));
			}
		}
	}

	/**
	 * Sends the current stage number as the score and as achievement progress when an action
	 * resolver is present.
	 */
	private void manageScore() {
		if(Resolver.myActionResolver!=null){
			Resolver.myActionResolver.submitScoreGooglePlay(prefLevel.getCurrentStage());
			Resolver.myActionResolver.submitAchievmentGooglePlay(prefLevel.getCurrentStage());
		}
	}

	private void updateGameOver() {
		if (Gdx.input.isKeyPressed(Input.Keys.BACK) && CarMainMenu.time < System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis() + 400;
			gamePlayingObj.setScreen(new CarSelectionScreen(gamePlayingObj));
			// This coin save runs after setScreen. It adds nothing if the one-shot save below ran
			// on an earlier frame.
			saveCoin();
		}
		if (gameOverBool==true) {
			gameOverBool=false;
			saveCoin();
		}
		if(Gdx.input.justTouched()){
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(retryRectangle.contains(touchPoint.x, touchPoint.y)){
				gamePlayingObj.setScreen(new CarPlayingScreen(gamePlayingObj,UserCarChoice));
			}
			else if(exitRectangle.contains(touchPoint.x, touchPoint.y)){
				saveCoin();
				gamePlayingObj.setScreen(new CarMainMenu(gamePlayingObj, true));
			}
		}
	}

	private void updatePaused() {
		// The back key resumes, doing the same as tapping the resume button over retryRectangle.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK) && CarMainMenu.time < System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis() + 400;
			setResumePowerTime();
			state = GAME_RUNNING;
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			if (retryRectangle.contains(touchPoint.x, touchPoint.y)) {
				setResumePowerTime();
				state = GAME_RUNNING;
			}
			else if (exitRectangle.contains(touchPoint.x, touchPoint.y)) {
				// Before leaving for the menu, this clears the saved power times, four of the
				// power slots and the level timers.
				saveTimeBoost=0;
				saveTimeMagnet=0;
				saveTimeTimer=0;
				saveTimeFuel=0;
				saveTimeInvincible=0;
				saveTimeRunning=0;
				CarWorld.currentPower1=0;
				CarWorld.currentPower2=0;
				CarWorld.currentPower3=0;
				CarWorld.currentPower4=0;
				CarWorld.levelClearTime=0;
				CarWorld.timeRemaining=0;
				CarWorld.distanceRemaining=0;
				CarWorld.fuelpowerUpTime=0;
				saveCoin();
				gamePlayingObj.setScreen(new CarMainMenu(gamePlayingObj, true));
			}
		}
	}

	private void setResumePowerTime() {
		// Each power is checked across all five slots, the same as in setPauseTime.
		if(CarWorld.currentPower1==CarWorld.boostPower||CarWorld.currentPower2==CarWorld.boostPower||CarWorld.currentPower3==CarWorld.boostPower||CarWorld.currentPower4==CarWorld.boostPower||CarWorld.currentPower5==CarWorld.boostPower){
			CarWorld.nitroBoostUpTime=System.currentTimeMillis()+saveTimeBoost;
		}
		if(CarWorld.currentPower1==CarWorld.magnetPower||CarWorld.currentPower2==CarWorld.magnetPower||CarWorld.currentPower3==CarWorld.magnetPower||CarWorld.currentPower4==CarWorld.magnetPower||CarWorld.currentPower5==CarWorld.magnetPower){
			CarWorld.magnetPowerUpTime=System.currentTimeMillis()+saveTimeMagnet;
		}
		if(CarWorld.currentPower1==CarWorld.timerPower||CarWorld.currentPower2==CarWorld.timerPower||CarWorld.currentPower3==CarWorld.timerPower||CarWorld.currentPower4==CarWorld.timerPower||CarWorld.currentPower5==CarWorld.timerPower){
			CarWorld.timerPowerUpTime=System.currentTimeMillis()+saveTimeTimer;
		}
		if(CarWorld.currentPower1==CarWorld.invinciblePower||CarWorld.currentPower2==CarWorld.invinciblePower||CarWorld.currentPower3==CarWorld.invinciblePower||CarWorld.currentPower4==CarWorld.invinciblePower||CarWorld.currentPower5==CarWorld.invinciblePower){
			CarWorld.invinciblePowerUpTime=System.currentTimeMillis()+saveTimeInvincible;
		}
		if(CarWorld.currentPower1==CarWorld.fuelPower||CarWorld.currentPower2==CarWorld.fuelPower||CarWorld.currentPower3==CarWorld.fuelPower||CarWorld.currentPower4==CarWorld.fuelPower||CarWorld.currentPower5==CarWorld.fuelPower){
			CarWorld.fuelpowerUpTime=System.currentTimeMillis()+saveTimeFuel;
		}
		// The level deadline is rebuilt from saveTimeRunning when timeRemaining is below
		// gameRunningTime, the clock time of the last running frame.
		if(CarWorld.timeRemaining<CarWorld.gameRunningTime){
			CarWorld.levelClearTime=System.currentTimeMillis()+saveTimeRunning;
		}
	}

	private void updateRunning(float delta) {
		// Stamps the frame with the clock time. Every power-bar and tilt check in drawRunning
		// compares its deadline with this value.
		CarWorld.gameRunningTime=System.currentTimeMillis();
		if (Gdx.input.isKeyPressed(Input.Keys.BACK) && CarMainMenu.time < System.currentTimeMillis()) {
			CarMainMenu.time = System.currentTimeMillis() + 400;
			setPauseTime();
			state = GAME_PAUSED;
		}
		// A touch held on the pause button also pauses, after the remaining times have been saved.
		// The world still updates for the rest of this frame.
		if(Gdx.input.isTouched()){
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(pauseRectangle.contains(touchPoint.x, touchPoint.y)){
				setPauseTime();
				state = GAME_PAUSED;
			}
		}
		world.update(Gdx.graphics.getDeltaTime());	
	}

	private void setPauseTime() {
		// The level time is saved only while the level deadline is still ahead.
		if(CarWorld.levelClearTime >CarWorld.gameRunningTime ){
			saveTimeRunning=CarWorld.timeRemaining;
		}
		if(CarWorld.currentPower1==CarWorld.boostPower||CarWorld.currentPower2==CarWorld.boostPower||CarWorld.currentPower3==CarWorld.boostPower||CarWorld.currentPower4==CarWorld.boostPower||CarWorld.currentPower5==CarWorld.boostPower){
			// Deadline minus now gives the remaining milliseconds. For example, a deadline 7000 ms
			// away saves 7000, and setResumePowerTime turns it back into now plus 7000, so time
			// spent paused does not count. The value is negative if the deadline has already
			// passed.
			saveTimeBoost=CarWorld.nitroBoostUpTime-System.currentTimeMillis();
		}
		if(CarWorld.currentPower1==CarWorld.magnetPower||CarWorld.currentPower2==CarWorld.magnetPower||CarWorld.currentPower3==CarWorld.magnetPower||CarWorld.currentPower4==CarWorld.magnetPower||CarWorld.currentPower5==CarWorld.magnetPower){
			saveTimeMagnet=CarWorld.magnetPowerUpTime-System.currentTimeMillis();
		}
		if(CarWorld.currentPower1==CarWorld.timerPower||CarWorld.currentPower2==CarWorld.timerPower||CarWorld.currentPower3==CarWorld.timerPower||CarWorld.currentPower4==CarWorld.timerPower||CarWorld.currentPower5==CarWorld.timerPower){
			// timerBool is raised whenever a timer power is active at the moment of pausing.
			CarWorld.timerBool=true;
			saveTimeTimer=CarWorld.timerPowerUpTime-System.currentTimeMillis();
		}
		if(CarWorld.currentPower1==CarWorld.invinciblePower||CarWorld.currentPower2==CarWorld.invinciblePower||CarWorld.currentPower3==CarWorld.invinciblePower||CarWorld.currentPower4==CarWorld.invinciblePower||CarWorld.currentPower5==CarWorld.invinciblePower){
			saveTimeInvincible=CarWorld.invinciblePowerUpTime-System.currentTimeMillis();
		}
		if(CarWorld.currentPower1==CarWorld.fuelPower||CarWorld.currentPower2==CarWorld.fuelPower||CarWorld.currentPower3==CarWorld.fuelPower||CarWorld.currentPower4==CarWorld.fuelPower||CarWorld.currentPower5==CarWorld.fuelPower){
			saveTimeFuel=CarWorld.fuelpowerUpTime-System.currentTimeMillis();
		}
	}

	/**
	 * Stages come in groups of five, and each group has its own clear time and distance. For
	 * example, stage 7 reads "10" and "secondFive". A stage above 20 leaves both values unchanged,
	 * and stage 0 or below uses the first group.
	 */
	private void setLevelTimeDistance() {
		if(prefLevel.getCurrentStage()<=5){
			CarWorld.levelClearTime  = System.currentTimeMillis() +  prefLevel.getTimeClearLevel("5");
			CarWorld.levelDistance = prefLevel.getLevelDistance("firstFive");
		}
		else if(prefLevel.getCurrentStage()<=10&&prefLevel.getCurrentStage()>5){
			CarWorld.levelClearTime = System.currentTimeMillis() +  prefLevel.getTimeClearLevel("10");
			CarWorld.levelDistance = prefLevel.getLevelDistance("secondFive");
		}
		else if(prefLevel.getCurrentStage()<=15&&prefLevel.getCurrentStage()>10){
			CarWorld.levelClearTime = System.currentTimeMillis() +  prefLevel.getTimeClearLevel("15");
			CarWorld.levelDistance = prefLevel.getLevelDistance("thirdFive");
		}
		else if(prefLevel.getCurrentStage()<=20&&prefLevel.getCurrentStage()>15){
			CarWorld.levelClearTime = System.currentTimeMillis() +  prefLevel.getTimeClearLevel("20");
			CarWorld.levelDistance = prefLevel.getLevelDistance("fourthFive");
		}
	}
	//---------------------------First state ----------------------------------------------//
	
	private void updateReady() {
	}
	//--------------------------- Screen Method----------------------------------------------//

	@Override
	public void show() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	/**
	 * Lifecycle pause keeps the countdown, the dialog and the end states and turns only RUNNING
	 * into GAME_PAUSED. Remaining power times are saved first, unless the game is already paused
	 * and holds the times saved when it paused.
	 */
	@Override
	public void pause() {
		if (state != GAME_PAUSED)
			setPauseTime();
		if (state == GAME_READY) {
			state = GAME_READY;
		} else if (state == LEVEL_COMPLETE) {
			state = LEVEL_COMPLETE;
		} else if (state == GAME_COMPLETE) {
			state = GAME_COMPLETE;
		} else if (state == GAME_PAUSED) {
			state = GAME_PAUSED;
		} else if (state == GAME_OVER) {
			state = GAME_OVER;
		} else {
			state = GAME_PAUSED;
		}
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// The renderer uses this same batch, so it becomes unusable after this call.
		batch.dispose();
	}
}
