/*
 * Loads the game's shared media and exposes it through static fields. loadAssets creates the music
 * and sound objects at once and only queues fonts, textures and atlases on the static AssetManager
 * `manager`. getLoadAssets then reads those queued items back by the same paths and cuts them into
 * regions and animations. getLoadAssets may run only after `manager` has finished loading, for
 * example after update() returns true or after finishLoading(), because AssetManager.get throws
 * for an asset that is not loaded yet. playSound plays a sound effect only when the stored
 * preference allows it.
 */
package com.quadavex.cityrider;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CarAssets {
    /**
     * Music objects stream from their files and are created directly rather than through
     * `manager`, so the ones assigned in loadAssets can be used as soon as that method returns.
     */
    public static Music music,brakeMusic, blastmusic, alertMusic, romanticMusic;
    /**
     * Each Sound is decoded fully into memory by Gdx.audio.newSound; game code plays them through
     * playSound so that the sound preference applies.
     */
    public static Sound coinSound,clickSound,powerUpSound, blastSound, gameOverSound, breakSound, hitSound, speedUpSound;
    public static BitmapFont scoreFontfnt, levelTextFont;
	/**
	 * The load queue for fonts, textures and atlases. The load helpers only enqueue a path, and
	 * the get helpers read it back, so each path must be fetched with the same string and type it
	 * was queued with.
	 */
	public static AssetManager manager = new AssetManager();
    /**
     * Preference store that playSound checks before playing any effect.
     */
    public static PrefrencesLevel prefrencesLevel=new PrefrencesLevel();
    public static Texture nightThemeTexture,highwayThemeTexture,beachThemeTexture,cityThemeTexture,MainMenuTexture,DialogTexture,helpTexture;
    public static Texture testingBg,selectBikeTexture;
    public static TextureRegion  helpBGRegion,selectCarTextReg,CarBase,Buybtn,levelTextRegion,levelBoxPressedRegion,lockRegion,carNameHurricane,carNameTyphone,carNameTornado,leftBtn,rightBtn;
    public static TextureRegion   transParentBar,circle,magnetRegion,distanceIcon;
    public static TextureRegion stoneRegion, stopperRegion;
    public static TextureRegion nightTheme, highwayTheme, cityTheme, MainMenuBG,carPropertysmallBar;
    public static TextureRegion border,beachTheme, playBtn, bikeNameVifter, bikeNameFuerto,carPropertyBox,carTyphone, carTornado, carhurricane,bridgeRegion, magnetIcon, invincibleIcon,timeBar,distanceBar,timeIcon,fuelText, fuelIcon, invincibleRegion, emptyBarReg, nitroBoostIcon, nitroBoostRegion, fillBarReg, pauseBtn, finishingLine, winnerTextRegion,  AcceleratorRegion;
    public static TextureRegion shareBtn, facebookBtn, googlePlusBtn, whatsAppBtn, moreGameBtn, bike, helpBtn, creditsBtn, googlePlayServiceBtn, highscoreBtn,feedbackBtn, nitroPowerBtn, soundOn, soundOff, removeAddBtn, enableSoundText, gameNameRegion, mainMenuPlayBtn, settingBtn, notifyBarBtn, coinRegion, timerRegion, repairRegion;
    public static TextureRegion commonDialogBg, levelCompletedText, currentLevelText, gameOverText, gamePausedText, totalCoinText, RetryBtn, ResumeBtn, NextLevelBtn, MenuBtn, exitBtn, nextBtn, loveItRegion, needImprovementRegion, laterRegion, feedbackTextRegion, payNowBtn, payNowText, availableText, helpMobile, unlockCar2Text, unlockCar3Text, unlockBike4Text, unlockBike5Text, tiltScreen, tiltText, speedUpText, googlePlayServiceText, googlePlaySignIn, achievement, leaderBoard, ORText, priceText1, priceText2;
    public static TextureRegion creditNameRegion, creditRegion;
    public static TextureRegion bikeVifter, bikeFuerto, jeepReg, lorryReg, cementMixReg, purpleCarReg, yellowCarReg, cementMixGreenReg, truckReg,redCarReg, orangeCarReg, greenCarReg, blueCarReg, greenBikeReg, blueBikeReg, carRegion1, carRegion2, carRegion3, bikeRegion4, bikeRegion5;
    /**
     * lastFetchedAtlas is overwritten by every getTextureAtlas call, so it depends on the order of
     * the fetches in getLoadAssets.
     */
    public static TextureAtlas dialogAtlas, carAtlas, lastFetchedAtlas, barSheetAtlas, obstacleAtlas, creditAtlas, bridgeAtlas, BorderAtlas, commonBGAtlas, powerAtlas, selectBikeAtlas, highwaySideAtlas, MainMenuAtlas;
    public static TextureRegion carBuy1Text,carBuy2Text,highwayRoadRegions, highwaySideRegions;
    /**
     * A second AssetManager, separate from `manager`; nothing in this class queues assets into it
     * or reads currentManager.
     */
    public static AssetManager managerAfterMainMenu = new AssetManager(), currentManager;
    /**
     * Built in getLoadAssets from atlas regions. Each duration is seconds per frame, and the
     * caller decides on looping when it asks for a key frame.
     */
    public static Animation<TextureRegion> startAnimation, stopAnimation,googleServiceAnimation,fuelIconAnimation, nitroBoosterAnimation,bikeAnimation5, bikeAnimation4, bikeRunningAnimation, carAnimation3, carAnimation2, carAnimation1, carBlastAnimation, carInvinciblePowerAnimation, carBoostPowerAnimation,carBaseAnimation,carGateAnimationRed,carGateAnimationYellow,levelBoxAnimation;

    /**
     * The music and sound calls here run synchronously, but the font, texture and atlas calls only
     * queue work. Textures are not uploaded until `manager` is updated.
     */
    public static void loadAssets() {
        music = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/bg.ogg"));
        // The background track loops at half volume, while the brake and blast loops below play at
        // full volume.
        music.setLooping(true);
        music.setVolume(0.5f);
        brakeMusic = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/break.ogg"));
        brakeMusic.setLooping(true);
        brakeMusic.setVolume(1f);
        blastmusic=Gdx.audio.newMusic(Gdx.files.internal("data/sounds/blast.ogg"));
        blastmusic.setLooping(true);
        blastmusic.setVolume(1f);



        // This queued set matches, path for path, what getLoadAssets fetches: two fonts, seven
        // textures and ten atlases. Adding or renaming a path here needs the same change there,
        // otherwise `manager.get` throws.
        loadFont("data/time.fnt");
        loadFont("data/leve.fnt");
        loadTexture("data/background2.jpg");
        loadTextureAtlas("data/border.txt");
        loadTexture("data/citytheme.jpg");
        loadTexture("data/highwaytheme.jpg");
        loadTexture("data/beachtheme.jpg");
        loadTexture("data/transparent.png");
        loadTexture("data/help-screen.jpg");
        loadTextureAtlas("data/credits.txt");
        loadTextureAtlas("data/car.txt");
        loadTextureAtlas("data/bars.txt");
        loadTextureAtlas("data/obstacles.txt");
        loadTextureAtlas("data/select.txt");
        loadTextureAtlas("data/powerup.txt");
        loadTextureAtlas("data/dialogue.txt");
        loadTextureAtlas("data/stand.txt");
        loadTextureAtlas("data/menu.txt");
        loadTexture("data/mainmenu.jpg");


        // blast.ogg and break.ogg are opened twice: once above as looping Music and once here as
        // one-shot Sound effects.
        coinSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/coin.ogg"));
        clickSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/click.ogg"));
        powerUpSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/power_up.ogg"));
        blastSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/blast.ogg"));
        gameOverSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/level_up.ogg"));
        breakSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/break.ogg"));
        hitSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/hit.ogg"));
        speedUpSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/car.ogg"));
    }
    /**
     * Enqueues only. The Texture becomes available from getTexture once `manager` reports that
     * loading is complete.
     */
    private static void loadTexture(String fileName) {
		manager.load(fileName, Texture.class);
    }

    /**
     * Each atlas is fetched before any region is looked up in it. If this method is called before
     * `manager` finishes loading, it throws at the first get.
     */
    public static void getLoadAssets(){
        scoreFontfnt = getFont("data/time.fnt");
        levelTextFont = getFont("data/leve.fnt");
        nightThemeTexture = getTexture("data/background2.jpg");
        // Linear filtering smooths the full-screen backgrounds when they are scaled to the device
        // resolution; the same is set on each background texture below.
        nightThemeTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        highwayThemeTexture = getTexture("data/highwaytheme.jpg");
        highwayThemeTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        beachThemeTexture = getTexture("data/beachtheme.jpg");
        beachThemeTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        cityThemeTexture = getTexture("data/citytheme.jpg");
        cityThemeTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        MainMenuAtlas = getTextureAtlas("data/menu.txt");
        MainMenuTexture = getTexture("data/mainmenu.jpg");
        MainMenuTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);


        BorderAtlas = getTextureAtlas("data/border.txt");

        DialogTexture = getTexture("data/transparent.png");
        DialogTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        dialogAtlas = getTextureAtlas("data/dialogue.txt");
        // Takes the top-left 680 by 1024 pixel area of the texture. The help screen, the main menu
        // and the four theme backgrounds use the same size.
        commonDialogBg = new TextureRegion(DialogTexture, 0, 0, 680, 1024);

        creditAtlas = getTextureAtlas("data/credits.txt");
        // findRegion(name, -1) matches a region with that name and no index in the atlas file. It
        // returns null when no region matches, so a misspelled name only shows up later, when the
        // region is drawn.
        creditNameRegion = creditAtlas.findRegion("name", -1);
        creditRegion = creditAtlas.findRegion("credits", -1);

        bridgeAtlas = getTextureAtlas("data/stand.txt");
        bridgeRegion = bridgeAtlas.findRegion("stand", -1);

        helpTexture = getTexture("data/help-screen.jpg");
        helpTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        helpBGRegion = new TextureRegion(helpTexture, 0, 0, 680, 1024);
        levelCompletedText=dialogAtlas.findRegion("level-completed", -1);
        currentLevelText=dialogAtlas.findRegion("currentlevel", -1);
        gameOverText=dialogAtlas.findRegion("gameover", -1);
        gamePausedText=dialogAtlas.findRegion("paused", -1);
        totalCoinText=dialogAtlas.findRegion("totalcoin", -1);
        RetryBtn=dialogAtlas.findRegion("retry", -1);
        ResumeBtn=dialogAtlas.findRegion("resume", -1);
        // NextLevelBtn and nextBtn (three lines below) both resolve the "next" region and refer to
        // the same object.
        NextLevelBtn=dialogAtlas.findRegion("next", -1);
        MenuBtn=dialogAtlas.findRegion("menu", -1);
        exitBtn=dialogAtlas.findRegion("exit", -1);
        nextBtn=dialogAtlas.findRegion("next", -1);
        loveItRegion=dialogAtlas.findRegion("loveit", -1);
        needImprovementRegion=dialogAtlas.findRegion("improvement", -1);
        laterRegion=dialogAtlas.findRegion("later", -1);
        feedbackTextRegion=dialogAtlas.findRegion("feedback", -1);
        payNowBtn=dialogAtlas.findRegion("paynow", -1);
        payNowText=dialogAtlas.findRegion("pay_text", -1);
        carBuy1Text=dialogAtlas.findRegion("pay_text1", -1);
        carBuy2Text=dialogAtlas.findRegion("pay_text2", -1);
        availableText=dialogAtlas.findRegion("availablecoins", -1);
        helpMobile=dialogAtlas.findRegion("phone", -1);
        unlockCar2Text=dialogAtlas.findRegion("unlock3", -1);
        unlockCar3Text=dialogAtlas.findRegion("unlock6", -1);
        unlockBike4Text=dialogAtlas.findRegion("unlock9", -1);
        unlockBike5Text=dialogAtlas.findRegion("unlock12", -1);
        tiltScreen=dialogAtlas.findRegion("mobile", -1);
        tiltText=dialogAtlas.findRegion("tilt-phone", -1);
        speedUpText=dialogAtlas.findRegion("speed-up", -1);
        enableSoundText=dialogAtlas.findRegion("enable", -1);
        googlePlayServiceText=dialogAtlas.findRegion("googleservice", -1);
        googlePlaySignIn=dialogAtlas.findRegion("signin", -1);
        achievement=dialogAtlas.findRegion("achievement", -1);
        leaderBoard=dialogAtlas.findRegion("leaderboard", -1);

        commonBGAtlas = getTextureAtlas("data/select.txt");
        powerAtlas = getTextureAtlas("data/powerup.txt");
        magnetRegion = powerAtlas.findRegion("magnet", -1);
        coinRegion = powerAtlas.findRegion("coin", -1);
        timerRegion = powerAtlas.findRegion("timer", -1);
        invincibleRegion = powerAtlas.findRegion("invincible", -1);
        repairRegion = powerAtlas.findRegion("repair", -1);

        // This "nitro1" comes from the power-up atlas. nitroBoosterAnimation below takes a region
        // of the same name from the car atlas, which is a separate image.
        nitroBoostRegion = powerAtlas.findRegion("nitro1", -1);
        selectCarTextReg=commonBGAtlas.findRegion("select-car", -1);
        Buybtn=commonBGAtlas.findRegion("buy", -1);
        playBtn=commonBGAtlas.findRegion("play", -1);
        carPropertyBox=commonBGAtlas.findRegion("bar", -1);
        carNameHurricane=commonBGAtlas.findRegion("fortika", -1);
        carNameTyphone=commonBGAtlas.findRegion("vauhti", -1);
        carNameTornado=commonBGAtlas.findRegion("gigant", -1);
        bikeNameVifter=commonBGAtlas.findRegion("vifter", -1);
        bikeNameFuerto=commonBGAtlas.findRegion("fuerto", -1);

        // The "arrow" region from the select atlas. settingBtn and notifyBarBtn below use an
        // "arrow" region from the menu atlas, which is a different image.
        leftBtn=commonBGAtlas.findRegion("arrow", -1);
        CarBase=commonBGAtlas.findRegion("stage", -1);
        carhurricane=commonBGAtlas.findRegion("fortika_bike", -1);
        carTyphone=commonBGAtlas.findRegion("vauhti_bike", -1);
        carTornado=commonBGAtlas.findRegion("gigant_bike", -1);
        bikeFuerto=commonBGAtlas.findRegion("fuerto_bike", -1);
        bikeVifter=commonBGAtlas.findRegion("vifter_bike", -1);

        // The frames are stage, stage, stage1 at 0.1 s each, so in every 0.3 s cycle "stage" shows
        // for 0.2 s and "stage1" for 0.1 s.
        carBaseAnimation = new Animation<>(0.1f, commonBGAtlas.findRegion("stage", -1),commonBGAtlas.findRegion("stage", -1),commonBGAtlas.findRegion("stage1", -1));
        // Six frames alternate box and box1 at 0.05 s each, which gives three blinks in 0.3 s.
        levelBoxAnimation = new Animation<>(0.05f, commonBGAtlas.findRegion("box", -1),commonBGAtlas.findRegion("box1", -1),commonBGAtlas.findRegion("box", -1),commonBGAtlas.findRegion("box1", -1),commonBGAtlas.findRegion("box", -1),commonBGAtlas.findRegion("box1", -1));
        lockRegion=commonBGAtlas.findRegion("lock", -1);
        levelBoxPressedRegion=commonBGAtlas.findRegion("box", -1);
        levelTextRegion=commonBGAtlas.findRegion("level_text", -1);
        carPropertysmallBar=commonBGAtlas.findRegion("whitebar", -1);





        // MainMenuTexture was fetched and filtered earlier in this method, so it is ready to crop
        // here.
        MainMenuBG = new TextureRegion(MainMenuTexture, 0, 0, 680, 1024);

        shareBtn = MainMenuAtlas.findRegion("share", -1);
        facebookBtn = MainMenuAtlas.findRegion("fb", -1);
        googlePlusBtn = MainMenuAtlas.findRegion("gplus", -1);
        whatsAppBtn = MainMenuAtlas.findRegion("watsap", -1);
        moreGameBtn = MainMenuAtlas.findRegion("more_games", -1);

        bike = MainMenuAtlas.findRegion("bike", -1);
        helpBtn = MainMenuAtlas.findRegion("help", -1);

        creditsBtn = MainMenuAtlas.findRegion("credits", -1);
        googlePlayServiceBtn = MainMenuAtlas.findRegion("google-service", -1);
        highscoreBtn = MainMenuAtlas.findRegion("highscore", -1);
        feedbackBtn = MainMenuAtlas.findRegion("feedback", -1);
        soundOn = MainMenuAtlas.findRegion("sound", -1);
        soundOff = MainMenuAtlas.findRegion("mute", -1);
        removeAddBtn = MainMenuAtlas.findRegion("remove-ads", -1);
        gameNameRegion = MainMenuAtlas.findRegion("name", -1);
        mainMenuPlayBtn = MainMenuAtlas.findRegion("play", -1);
        circle = MainMenuAtlas.findRegion("circle", -1);
        // settingBtn and notifyBarBtn point to the same region, so they look the same unless they
        // are drawn rotated or flipped.
        settingBtn = MainMenuAtlas.findRegion("arrow", -1);
        notifyBarBtn = MainMenuAtlas.findRegion("arrow", -1);
        transParentBar = MainMenuAtlas.findRegion("siderbar", -1);

        border = BorderAtlas.findRegion("border", -1);
        // The car, bars and obstacles atlases are fetched only here, after the regions from the
        // other atlases; everything below reads from these three.
        carAtlas = getTextureAtlas("data/car.txt");
        barSheetAtlas = getTextureAtlas("data/bars.txt");
        obstacleAtlas = getTextureAtlas("data/obstacles.txt");

        // The four theme backgrounds share the 680 by 1024 crop, so swapping themes does not
        // change the layout.
        nightTheme = new TextureRegion(nightThemeTexture, 0, 0, 680, 1024);
        highwayTheme = new TextureRegion(highwayThemeTexture, 0, 0, 680, 1024);
        beachTheme = new TextureRegion(beachThemeTexture, 0, 0, 680, 1024);
        cityTheme = new TextureRegion(cityThemeTexture, 0, 0, 680, 1024);

        stoneRegion = obstacleAtlas.findRegion("stone2", -1);
        stopperRegion = obstacleAtlas.findRegion("stopper", -1);
        emptyBarReg = barSheetAtlas.findRegion("upper_bar", -1);
        fillBarReg = barSheetAtlas.findRegion("fill_bar", -1);
        pauseBtn = barSheetAtlas.findRegion("pause", -1);
        nitroBoostIcon = barSheetAtlas.findRegion("nitrobust_icon", -1);
        fuelIcon = barSheetAtlas.findRegion("fuel_icon", -1);
        distanceIcon = barSheetAtlas.findRegion("distance_icon", -1);
        timeIcon = barSheetAtlas.findRegion("time_icon", -1);
        // distanceBar and timeBar both resolve "time_bar", and fuelText and fuelIcon below both
        // resolve "fuel_icon".
        distanceBar = barSheetAtlas.findRegion("time_bar", -1);
        timeBar = barSheetAtlas.findRegion("time_bar", -1);
        AcceleratorRegion = barSheetAtlas.findRegion("brake", -1);
        fuelText = barSheetAtlas.findRegion("fuel_icon", -1);
        // These region names contain spaces and must match the atlas entries exactly, spaces
        // included.
        magnetIcon = barSheetAtlas.findRegion("magnet icon", -1);
        invincibleIcon = barSheetAtlas.findRegion("invincible icon", -1);
        finishingLine = barSheetAtlas.findRegion("finish-line", -1);
        winnerTextRegion = barSheetAtlas.findRegion("winner", -1);

        nitroPowerBtn = barSheetAtlas.findRegion("nitropower", -1);


        // carRegion1 to carRegion3 map to the green, grey and white bike images. carRegion1 is the
        // same region as greenBikeReg, and bikeRegion4 is the same region as blueBikeReg below.
        carRegion3 = carAtlas.findRegion("white_bike", -1);
        carRegion2 = carAtlas.findRegion("grey_bike", -1);
        carRegion1 = carAtlas.findRegion("green_bike", -1);

        bikeRegion4= carAtlas.findRegion("blue_bike", -1);
        bikeRegion5= carAtlas.findRegion("red_bike", -1);

        // Each of these two-frame animations switches image every 0.3 s, which gives a 0.6 s
        // cycle.
        carGateAnimationYellow = new Animation<>(0.3f, carAtlas.findRegion("yellowcar4", -1),carAtlas.findRegion("yellowcar5", -1));

        carGateAnimationRed = new Animation<>(0.3f, carAtlas.findRegion("redcar3", -1),carAtlas.findRegion("redcar4", -1));
        fuelIconAnimation = new Animation<>(0.3f, powerAtlas.findRegion("fuel1", -1),powerAtlas.findRegion("fuel", -1));
        // The Google-service icon flips between two images every 0.7 s, the slowest two-frame
        // cycle in this class at 1.4 s.
        googleServiceAnimation = new Animation<>(0.7f, MainMenuAtlas.findRegion("google-service", -1),MainMenuAtlas.findRegion("google-service1", -1));



        greenCarReg = carAtlas.findRegion("green_car", -1);
        blueCarReg = carAtlas.findRegion("blue_car", -1);
        greenBikeReg = carAtlas.findRegion("green_bike", -1);
        blueBikeReg = carAtlas.findRegion("blue_bike", -1);
        truckReg = carAtlas.findRegion("truck", -1);
        redCarReg = carAtlas.findRegion("redcar", -1);
        orangeCarReg = carAtlas.findRegion("orange car", -1);
        jeepReg = carAtlas.findRegion("jeep", -1);
        lorryReg = carAtlas.findRegion("lory", -1);
        cementMixReg = carAtlas.findRegion("cement", -1);
        purpleCarReg = carAtlas.findRegion("purple", -1);
        yellowCarReg = carAtlas.findRegion("yellow", -1);
        cementMixGreenReg = carAtlas.findRegion("cement1", -1);


        nitroBoosterAnimation = new Animation<>(0.2f, carAtlas.findRegion("nitro1", -1), carAtlas.findRegion("nitro2", -1));
        bikeRunningAnimation = new Animation<>(0.1f, carAtlas.findRegion("smoke1", -1), carAtlas.findRegion("smoke2", -1), carAtlas.findRegion("smoke3", -1));
        // Frames run from blast5 down to blast1 at 0.1 s each, 0.5 s in all. A non-looping
        // getKeyFrame call past 0.5 s keeps returning blast1.
        carBlastAnimation = new Animation<>(0.1f, obstacleAtlas.findRegion("blast5", -1), obstacleAtlas.findRegion("blast4", -1), obstacleAtlas.findRegion("blast3", -1), obstacleAtlas.findRegion("blast2", -1), obstacleAtlas.findRegion("blast1", -1));
        carInvinciblePowerAnimation = new Animation<>(0.2f, powerAtlas.findRegion("invincible1", -1), powerAtlas.findRegion("invincible2", -1), powerAtlas.findRegion("invincible3", -1));
        carBoostPowerAnimation = new Animation<>(0.2f, powerAtlas.findRegion("nitro1", -1), powerAtlas.findRegion("nitro", -1));
        // This alternates stone3 and stone2 every 0.1 s; stoneRegion above is the same stone2
        // region.
        stopAnimation = new Animation<>(0.1f, obstacleAtlas.findRegion("stone3", -1),obstacleAtlas.findRegion("stone2", -1));
        // A countdown of three, two, one at 1 s per frame. Asked for without looping, frame 0
        // covers 0 to 1 s and frame 2 covers 2 to 3 s, and "one" stays on screen after 3 s.
        startAnimation = new Animation<>(1f,barSheetAtlas.findRegion("three", -1), barSheetAtlas.findRegion("two", -1), barSheetAtlas.findRegion("one", -1));

    }
	/**
	 * Returns the loaded Texture for the path. AssetManager.get throws if that path was never
	 * queued or has not finished loading.
	 */
	public static Texture getTexture(String fileName) {
		return manager.get(fileName, Texture.class);
    }
	/**
	 * AssetManager also queues the atlas's page textures as dependencies, so they load in the same
	 * pass.
	 */
	public static void loadTextureAtlas(String fileName) {
		manager.load(fileName, TextureAtlas.class);
	}
	/**
	 * Returns the loaded atlas and records it before returning, so the field and the return value
	 * are the same object.
	 */
	public static TextureAtlas getTextureAtlas(String fileName) {
	// Also keeps the most recently fetched atlas in lastFetchedAtlas. After getLoadAssets
	// runs, that is the obstacles atlas.
	return	lastFetchedAtlas= manager.get(fileName, TextureAtlas.class);
	}
	/**
	 * The font's page image is loaded as a dependency of the .fnt file.
	 */
	public static void loadFont(String fileName) {
		manager.load(fileName, BitmapFont.class);
    }
	/**
	 * Same rules as getTexture: the path and the BitmapFont type must match what loadFont queued.
	 */
	public static BitmapFont getFont(String fileName) {
		return manager.get(fileName, BitmapFont.class);
    }

    /**
     * Plays the given effect at full volume (1) only when the preference getter returns true. The
     * sound instance id returned by play is discarded, so callers cannot stop or adjust that
     * playback afterwards.
     */
    public static void playSound(Sound sound) {
        if (prefrencesLevel.getMusic())
            sound.play(1);
    }
}
