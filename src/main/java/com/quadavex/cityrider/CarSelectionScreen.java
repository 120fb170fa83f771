/*
 * A libGDX screen where the player browses five vehicles, sees each one's stat bars and either
 * plays it or buys it with coins. Each frame, render either runs the selection view (update, then
 * draw) or, when the static musicStateMain flag is false, a sound prompt with on and off buttons.
 * The selection view shares carSelection (1 to 5), the scale and counterScaleUp pulse, and the
 * arrow flags between update and draw. Hit rectangles are rebuilt from that state before each
 * touch test. Unlock flags and the coin total live in PrefrencesLevel and are granted by stage
 * progress or by purchase.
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

public class CarSelectionScreen implements Screen {

    public static boolean hurricaneBool=true ;
    public static boolean torandoLockBool=false ;
    public static boolean typhoonLockBool=false ;
    public static final int tornadoCar=1 ,typhoonCar=3 ;
    /**
     * Static, so every instance shares it. When true, render shows the selection view. pause and
     * the sound prompt switch it.
     */
    public static  boolean musicStateMain=true ;
    /**
     * Set by each arrow tap and cleared after one selection step, so one tap moves the selection
     * by at most one even though the pulse runs for many frames.
     */
    private boolean carChangeBool ;
    /**
     * Static running total of seconds. It picks the looping frame of the base animation.
     */
    public static float stateTime ;
    /**
     * carSelection is the shown vehicle, 1 to 5, and drives the draw switch, the hit areas, the
     * buy price and the value passed to the level screen. rotate is the spin angle in degrees and
     * drops by one each drawn frame.
     */
    int  carSelection ,rotate ;
    /**
     * World size in camera units. All positions on this screen use these coordinates, not device
     * pixels.
     */
    int frustrumwidth=680;
    int frustrumheight=1024;
    /**
     * Hit areas in world coordinates. The arrow, play and buy rectangles are reassigned as the
     * selection or unlock state changes, and a zero-size rectangle turns a button off.
     */
    Rectangle carA=new Rectangle() ,carB=new Rectangle() ,carC=new Rectangle() ,nextBtnRectangle=new Rectangle(),
            previousBtnRectangle =new Rectangle(),playRectangle=new Rectangle(),buyRectangle=new Rectangle();
    /**
     * These must match the spots where drawCarSelectionFalse draws the sound icons, because taps
     * are tested against them and not against the images.
     */
    private Rectangle soundOnBtnRect=new Rectangle(),soundOffBtnRect=new Rectangle();
    /**
     * One vector, reused for every unprojected touch so no object is allocated per tap.
     */
    Vector3 touchPoint ;
    /**
     * Draw scale of the vehicle and base. It shrinks toward 0.5 and grows back past 1 after an
     * arrow tap. At rest it is about 1.
     */
    float  scale=1.0f ;
    /**
     * counterScaleUp is true while the pulse grows. nextBtnBool and previousBtnBool mark which
     * arrow started the pulse and stay set until it ends.
     */
    boolean counterScaleUp ,nextBtnBool,previousBtnBool;
    /**
     * Holds the stored stage, coins, music setting and unlock flags that this screen reads and
     * writes.
     */
    PrefrencesLevel prefLevel =new PrefrencesLevel();
    private OrthographicCamera camera;
    private SpriteBatch batch ;
    private Game  gameCarSelectionObj ;

    /**
     * Centers the camera on the 680 by 1024 world so (0,0) is the bottom-left corner. It then
     * places the fixed buttons from asset sizes and grants unlocks the player has already earned
     * by stage.
     */
    public CarSelectionScreen(Game game) {
        camera = new OrthographicCamera(frustrumwidth,frustrumheight);
        camera.position.set(frustrumwidth /2, frustrumheight/2, 0);
        gameCarSelectionObj=game ;
        batch = new SpriteBatch();
        touchPoint = new Vector3() ;
        if(Resolver.myActionResolver!=null)
            Resolver.myActionResolver.showBannerAds(false);
        carA.set(100, 800, 100, 100)  ;
        carB.set(100, 400, 100, 100) ;
        carC.set(100, 100, 100, 100) ;
        playRectangle.set(frustrumwidth- CarAssets.playBtn.getRegionWidth(), 130, CarAssets.playBtn.getRegionWidth(), CarAssets.playBtn.getRegionHeight());
        // Both sound icons sit two icon heights below the center. The on icon starts two widths
        // left of center and the off icon one width right of it.
        soundOnBtnRect.set(frustrumwidth/2-CarAssets.soundOn.getRegionWidth()*2, frustrumheight/2-CarAssets.soundOn.getRegionHeight()*2, CarAssets.soundOn.getRegionWidth(), CarAssets.soundOn.getRegionHeight());
        soundOffBtnRect.set(frustrumwidth/2+CarAssets.soundOff.getRegionWidth(), frustrumheight/2-CarAssets.soundOff.getRegionHeight()*2, CarAssets.soundOff.getRegionWidth(), CarAssets.soundOff.getRegionHeight());
        carSelection=1 ;
        if(Resolver.myActionResolver!=null) {
            Resolver.myActionResolver.showBannerAds(false);
            Resolver.myActionResolver.adjustBannerPos(true);
        }
        // Stage thresholds grant unlocks without coins: stage 3 unlocks selection 2, stage 6
        // selection 3, stage 9 selection 4 and stage 12 selection 5. A stage of 10, for example,
        // sets the flags for selections 2, 3 and 4. Flags are only set to true here and never
        // cleared.
        if(prefLevel.getStage()>=12)
            prefLevel.setTornadoBool("tornado" ,true);
        if(prefLevel.getStage()>=9)
            prefLevel.setTyphoonBool("typhoon" ,true);
        if(prefLevel.getStage()>=6)
            prefLevel.setFuertoBool("fuerto", true);
        if(prefLevel.getStage()>=3)
            prefLevel.setVifterBool("vifter" ,true);
        // The pulse starts in its shrinking phase, so the first arrow tap shrinks the vehicle
        // before the selection changes.
        counterScaleUp=false ;
    }

    @Override
    public void render(float delta) {


        // Adds the frame time from Gdx.graphics, not the delta argument. The base animation uses
        // it.
        stateTime += Gdx.graphics.getDeltaTime();
        if (musicStateMain) {
            updateCarSelection();
            drawCarSelection();
        }
        else
        {   CarAssets.music.pause();
            // While the prompt is up, every frame pauses the music and stores the setting as off.
            // Only a tap on the on button stores it as on again.
            prefLevel.setMusic(false);
            updateCarSelectionFalse();
            drawCarSelectionFalse();
        }
    }

    /**
     * Draws the sound prompt on black: the dialog background, the centered prompt text, and the
     * two icons at the same spots as soundOnBtnRect and soundOffBtnRect. resume also calls it
     * outside render.
     */
    private void drawCarSelectionFalse() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();
        batch.begin();
        batch.draw(CarAssets.commonDialogBg,0,0);
        // Centered horizontally. The text's bottom edge sits half its height above the screen's
        // middle.
        batch.draw(CarAssets.enableSoundText,frustrumwidth/2-CarAssets.enableSoundText.getRegionWidth()/2 , frustrumheight/2+CarAssets.enableSoundText.getRegionHeight()/2);

        batch.draw(CarAssets.soundOn,frustrumwidth/2-CarAssets.soundOn.getRegionWidth()*2, frustrumheight/2-CarAssets.soundOn.getRegionHeight()*2);
        batch.draw(CarAssets.soundOff,frustrumwidth/2+CarAssets.soundOff.getRegionWidth(), frustrumheight/2-CarAssets.soundOff.getRegionHeight()*2);

        batch.end();
    }

    /**
     * Input for the sound prompt. BACK and a tap on either icon all end with musicStateMain true,
     * so the next frame shows the selection view again. The tapped icon decides the stored
     * setting.
     */
    private void updateCarSelectionFalse() {

        // The 400 ms gate uses the timestamp shared with CarMainMenu, so a held key, or a press
        // that another screen just handled, does not act again at once.
        if(Gdx.input.isKeyPressed (Input.Keys.BACK))
            if(CarMainMenu.time<System.currentTimeMillis())
            {
                CarMainMenu.time=System.currentTimeMillis()+400 ;
                // Assigns and tests in one step. If the stored setting is on, music resumes and
                // the flag is already true. Otherwise music stays paused and the flag is forced to
                // true.
                if((musicStateMain= prefLevel.getMusic()))
                    CarAssets.music.play();
                else
                {CarAssets.music.pause();
                    musicStateMain=true ;
                }
            }

        if(Gdx.input.justTouched())
        {
            // Unprojecting turns the y-down screen pixel into y-up world coordinates so the point
            // can be tested against the rectangles.
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if(soundOnBtnRect.contains(touchPoint.x,touchPoint.y))
            {
                prefLevel.setMusic(true);
                CarAssets.music.play();
                musicStateMain=true ;
            }
            else if(soundOffBtnRect.contains(touchPoint.x,touchPoint.y))
            {
                prefLevel.setMusic(false);
                CarAssets.music.pause();
                musicStateMain=true ;
            }
        }


    }

    /**
     * Draws the selection view from back to front: background, borders, dialog, title, the
     * spinning base, the property box and the coin count. It then draws the parts for the current
     * carSelection. scale and rotate apply to the vehicle and the base.
     */
    private void drawCarSelection() {


        camera.update();

        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();
        batch.begin();
        // Stretched 30 units wider than the image.
        this.batch.draw(CarAssets.MainMenuBG, 0, 0,CarAssets.MainMenuBG.getRegionWidth()+30,CarAssets.MainMenuBG.getRegionHeight());
        this.batch.draw(CarAssets.border, 0, frustrumheight-172,CarAssets.border.getRegionWidth(),CarAssets.border.getRegionHeight());
        // A negative height flips the border vertically, so this copy hangs downward from y = 215
        // and mirrors the top border.
        this.batch.draw(CarAssets.border, 0, 215,CarAssets.border.getRegionWidth(),-CarAssets.border.getRegionHeight());
        this.batch.draw(CarAssets.bike, 55, 180 ,CarAssets.bike.getRegionWidth()+20,CarAssets.bike.getRegionHeight()+20);
        this.batch.draw(CarAssets.commonDialogBg, 0, 0,CarAssets.commonDialogBg.getRegionWidth()+30,CarAssets.commonDialogBg.getRegionHeight());
        this.batch.draw(CarAssets.selectCarTextReg, frustrumwidth/2-CarAssets.selectCarTextReg.getRegionWidth()/2, frustrumheight-CarAssets.selectCarTextReg.getRegionHeight());
        // Decreasing the angle each frame spins the vehicle clockwise by one degree per drawn
        // frame.
        rotate--;
        // The base's origin is half of its drawn size, so scale shrinks and grows it around its
        // center. Its rotation stays 0, so only the vehicle spins.
        this.batch.draw(CarAssets.carBaseAnimation.getKeyFrame(stateTime, true),frustrumwidth/2-CarAssets.CarBase.getRegionWidth()/2.5f,frustrumheight/2+80,CarAssets.CarBase.getRegionWidth()/2.3f,CarAssets.CarBase.getRegionWidth()/2.3f,CarAssets.CarBase.getRegionWidth()/1.15f,CarAssets.CarBase.getRegionWidth()/1.15f,scale,scale,0 );
        this.batch.draw(CarAssets.carPropertyBox, frustrumwidth/2-CarAssets.carPropertyBox.getRegionWidth()/2, 220);
        this.batch.draw(CarAssets.availableText, 0, 130);

      // The coin total is drawn as text. Its x comes from the width of currentLevelText plus 150,
      // and y = 165 places it near the play button row.
      CarAssets.scoreFontfnt.draw(batch, ""+prefLevel.getTotalCoin(), frustrumwidth / 2 - CarAssets.currentLevelText.getRegionWidth() / 2 + 150, 165);


        // Each case draws the vehicle, its name, the arrows that lead somewhere, and five rows of
        // stat bars at y = 395, 359, 323, 284 and 248. A row's bar count gives that stat. Locked
        // vehicles (2 to 5) show unlock text and a buy button in place of play.
        switch (carSelection) {
            case 1:
                this.batch.draw(CarAssets.playBtn, frustrumwidth-CarAssets.playBtn.getRegionWidth(), 130);
                // The origin is half of the draw box, so scale and rotate act around the vehicle's
                // center. The draw box takes the tornado region's size, so the image is stretched
                // to that size.
                this.batch.draw(CarAssets.carhurricane, frustrumwidth/2-CarAssets.carTornado.getRegionWidth()/2, frustrumheight/2+110,CarAssets.carTornado.getRegionWidth()/2 ,CarAssets.carTornado.getRegionHeight()/2,CarAssets.carTornado.getRegionWidth() ,CarAssets.carTornado.getRegionHeight() ,scale,scale, rotate);
                this.batch.draw(CarAssets.carNameHurricane,frustrumwidth/2-CarAssets.carNameTornado.getRegionWidth()/2, frustrumheight/2-50);
                // Only the right arrow is drawn here, because selection 1 has nothing before it.
                this.batch.draw(CarAssets.leftBtn, frustrumwidth-CarAssets.leftBtn.getRegionWidth(), frustrumheight/2-50);

                // Bar i is drawn at x = 250 + i times the bar width, so the bars sit edge to edge.
                // Two bars, for example, cover 250 to 250 + 2w.
                for(int i=0 ;i<2 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 395);
                for(int i=0 ;i<5 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 359);
                for(int i=0 ;i<6 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 323);
               for(int i=0 ;i<2 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 284);
                for(int i=0 ;i<2 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 248);
                break;
            case 2:

                // An unlocked vehicle shows play. A locked one shows unlock text at the center and
                // a buy button where play would be.
                if(prefLevel.getVifterBool())
                    this.batch.draw(CarAssets.playBtn, frustrumwidth-CarAssets.playBtn.getRegionWidth(), 130);
                else
                {    this.batch.draw(CarAssets.unlockCar2Text, frustrumwidth/2-CarAssets.unlockCar2Text.getRegionWidth()/2, frustrumheight/2);
                    this.batch.draw(CarAssets.Buybtn, frustrumwidth-CarAssets.Buybtn.getRegionWidth(), 130);
                }
                this.batch.draw(CarAssets.bikeVifter, frustrumwidth/2-CarAssets.carTornado.getRegionWidth()/2, frustrumheight/2+100,CarAssets.carTornado.getRegionWidth()/2 ,CarAssets.carTornado.getRegionHeight()/2,CarAssets.carTornado.getRegionWidth() ,CarAssets.carTornado.getRegionHeight() ,scale,scale, rotate);
                this.batch.draw(CarAssets.bikeNameVifter,frustrumwidth/2-CarAssets.carNameTornado.getRegionWidth()/2, frustrumheight/2-50);
                // A negative width mirrors the arrow. Drawn at x = its width, it covers 0..width
                // pointing the other way, which is where previousBtnRectangle is placed.
                this.batch.draw(CarAssets.leftBtn, CarAssets.leftBtn.getRegionWidth(), frustrumheight/2-50,-CarAssets.leftBtn.getRegionWidth(),CarAssets.leftBtn.getRegionHeight());
                this.batch.draw(CarAssets.leftBtn, frustrumwidth-CarAssets.leftBtn.getRegionWidth(), frustrumheight/2-50);
                for(int i=0 ;i<4 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 395);
                for(int i=0 ;i<4 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 359);
                for(int i=0 ;i<5 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 323);
                for(int i=0 ;i<3 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 284);
                for(int i=0 ;i<3 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 248);

                break;

            case  3 :

                if(prefLevel.getFuertoBool())
                    this.batch.draw(CarAssets.playBtn, frustrumwidth-CarAssets.playBtn.getRegionWidth(), 130);
                else
                {     this.batch.draw(CarAssets.unlockCar3Text, frustrumwidth/2-CarAssets.unlockCar3Text.getRegionWidth()/2, frustrumheight/2);
                    this.batch.draw(CarAssets.Buybtn, frustrumwidth-CarAssets.Buybtn.getRegionWidth(), 130);
                }
                this.batch.draw(CarAssets.bikeFuerto, frustrumwidth/2-CarAssets.carTornado.getRegionWidth()/2, frustrumheight/2+110,CarAssets.carTornado.getRegionWidth()/2 ,CarAssets.carTornado.getRegionHeight()/2,CarAssets.carTornado.getRegionWidth() ,CarAssets.carTornado.getRegionHeight() ,scale,scale, rotate);
                this.batch.draw(CarAssets.bikeNameFuerto,frustrumwidth/2-CarAssets.carNameTornado.getRegionWidth()/2, frustrumheight/2-50);
                this.batch.draw(CarAssets.leftBtn, frustrumwidth-CarAssets.leftBtn.getRegionWidth(), frustrumheight/2-50);
                this.batch.draw(CarAssets.leftBtn, CarAssets.leftBtn.getRegionWidth(), frustrumheight/2-50,-CarAssets.leftBtn.getRegionWidth(),CarAssets.leftBtn.getRegionHeight());
                for(int i=0 ;i<5 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 395);
                for(int i=0 ;i<6 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 359);
                for(int i=0 ;i<4 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 323);
                for(int i=0 ;i<4 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 284);
                for(int i=0 ;i<5 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 248);

                break;

            // Case 4's vehicle and name are sized and centered using the fuerto region and fuerto
            // name widths.
            case 4:

                if(prefLevel.getTyphoonBool())
                    this.batch.draw(CarAssets.playBtn, frustrumwidth-CarAssets.playBtn.getRegionWidth(), 130);
                else
                {     this.batch.draw(CarAssets.unlockBike4Text, frustrumwidth/2-CarAssets.unlockBike4Text.getRegionWidth()/2, frustrumheight/2);
                    this.batch.draw(CarAssets.Buybtn, frustrumwidth-CarAssets.Buybtn.getRegionWidth(), 130);
                }
                this.batch.draw(CarAssets.carTyphone, frustrumwidth/2-CarAssets.bikeFuerto.getRegionWidth()/2, frustrumheight/2+110,CarAssets.bikeFuerto.getRegionWidth()/2 ,CarAssets.bikeFuerto.getRegionHeight()/2,CarAssets.bikeFuerto.getRegionWidth() ,CarAssets.bikeFuerto.getRegionHeight() ,scale,scale, rotate);
                this.batch.draw(CarAssets.carNameTyphone,frustrumwidth/2-CarAssets.bikeNameFuerto.getRegionWidth()/2, frustrumheight/2-50);
                this.batch.draw(CarAssets.leftBtn, frustrumwidth-CarAssets.leftBtn.getRegionWidth(), frustrumheight/2-50);
                this.batch.draw(CarAssets.leftBtn, CarAssets.leftBtn.getRegionWidth(), frustrumheight/2-50,-CarAssets.leftBtn.getRegionWidth(),CarAssets.leftBtn.getRegionHeight());
                for(int i=0 ;i<5 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 395);
                for(int i=0 ;i<5 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 359);
                for(int i=0 ;i<6 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 323);
                for(int i=0 ;i<5 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 284);
                for(int i=0 ;i<6 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 248);
                break;

            // Only the left, mirrored arrow is drawn, because selection 5 has nothing after it.
            case 5:
                if(prefLevel.getTornadoBool())
                    this.batch.draw(CarAssets.playBtn, frustrumwidth-CarAssets.playBtn.getRegionWidth(), 130);
                else
                {     this.batch.draw(CarAssets.unlockBike5Text, frustrumwidth/2-CarAssets.unlockBike5Text.getRegionWidth()/2, frustrumheight/2);
                    this.batch.draw(CarAssets.Buybtn, frustrumwidth-CarAssets.Buybtn.getRegionWidth(), 130);
                }

                // Centered and sized with the vifter region's dimensions.
                this.batch.draw(CarAssets.carTornado, frustrumwidth/2-CarAssets.bikeVifter.getRegionWidth()/2, frustrumheight/2+110,CarAssets.bikeVifter.getRegionWidth()/2 ,CarAssets.bikeVifter.getRegionHeight()/2,CarAssets.bikeVifter.getRegionWidth() ,CarAssets.bikeVifter.getRegionHeight() ,scale,scale, rotate);
                this.batch.draw(CarAssets.carNameTornado,frustrumwidth/2-CarAssets.bikeNameVifter.getRegionWidth()/2, frustrumheight/2-50);
                this.batch.draw(CarAssets.leftBtn, CarAssets.leftBtn.getRegionWidth(), frustrumheight/2-50,-CarAssets.leftBtn.getRegionWidth(),CarAssets.leftBtn.getRegionHeight());
                for(int i=0 ;i<5 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 395);
                for(int i=0 ;i<5 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 359);
                for(int i=0 ;i<6 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 323);
                for(int i=0 ;i<7 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 284);
                for(int i=0 ;i<7 ;i++)
                    this.batch.draw(CarAssets.carPropertysmallBar, CarAssets.carPropertysmallBar.getRegionWidth()*i+251-1, 248);
                break;
        }



        batch.end();
    }

    /**
     * Handles BACK, runs the arrow pulse, refreshes the play and buy hit areas, and then tests one
     * tap. The tests run in order: next, previous, play, buy. The first match wins.
     */
    private void updateCarSelection() {

        if(Gdx.input.isKeyPressed (Input.Keys.BACK))
        {
            if(CarMainMenu.time<System.currentTimeMillis())
            {
                CarMainMenu.time=System.currentTimeMillis()+400 ;
                // Returns to the main menu, created with false, and leaves this screen to the
                // Game.
                gameCarSelectionObj.setScreen(new CarMainMenu(gameCarSelectionObj,false));
            }
        }
        // The next rectangle sits at the right edge and moves selection up. The previous
        // rectangle sits at x = 0 and moves it down. At selection 1 and 5 the arrow that would
        // leave the range gets a zero-size rectangle, so it no longer catches taps away from the
        // origin.
        switch (carSelection)
        {
            case 1:
                 previousBtnRectangle.set(0,0,0,0);
                nextBtnRectangle.set(frustrumwidth-CarAssets.leftBtn.getRegionWidth(), frustrumheight/2-50, CarAssets.leftBtn.getRegionWidth(), CarAssets.leftBtn.getRegionHeight());
                break;
            case 2:
                 previousBtnRectangle.set(0,frustrumheight/2-50, CarAssets.leftBtn.getRegionWidth(),CarAssets.leftBtn.getRegionHeight());
                 nextBtnRectangle.set(frustrumwidth-CarAssets.leftBtn.getRegionWidth(), frustrumheight/2-50, CarAssets.leftBtn.getRegionWidth(), CarAssets.leftBtn.getRegionHeight());
                break;
            case 3:
                previousBtnRectangle.set(0,frustrumheight/2-50, CarAssets.leftBtn.getRegionWidth(),CarAssets.leftBtn.getRegionHeight());
                nextBtnRectangle.set(frustrumwidth-CarAssets.leftBtn.getRegionWidth(), frustrumheight/2-50, CarAssets.leftBtn.getRegionWidth(), CarAssets.leftBtn.getRegionHeight());
                break;
            case 4:
                previousBtnRectangle.set(0,frustrumheight/2-50, CarAssets.leftBtn.getRegionWidth(),CarAssets.leftBtn.getRegionHeight());
                nextBtnRectangle.set(frustrumwidth-CarAssets.leftBtn.getRegionWidth(), frustrumheight/2-50, CarAssets.leftBtn.getRegionWidth(), CarAssets.leftBtn.getRegionHeight());
                break;
            case 5:
                previousBtnRectangle.set(0,frustrumheight/2-50, CarAssets.leftBtn.getRegionWidth(),CarAssets.leftBtn.getRegionHeight());
                nextBtnRectangle.set(0,0,0,0);
                break;
        }
        // Each step moves scale by 0.008. From 1.0 it takes about 63 frames to drop below 0.5. The
        // phase then flips to growing, the selection steps once on that frame, and about 63 more
        // frames bring scale past 1, which clears the flags and ends the pulse.
        if (previousBtnBool||nextBtnBool) {
            if (scale > 1 && counterScaleUp) {
                counterScaleUp = false ;
                previousBtnBool = false ;
                nextBtnBool =false ;
            }
            else if (counterScaleUp == false && scale < 0.5) {
                counterScaleUp = true;
            }

            if (counterScaleUp) {
                // A step stays within 1..5. The branches below pull any value outside it back on a
                // later frame of the cycle, once no change is pending.
                if(nextBtnBool&&carSelection<5&&carChangeBool) {
                    carSelection++;
                    carChangeBool=false ;
                }

                else if(carSelection>5)
                {
                    carSelection=5 ;

                }
                else if (previousBtnBool&&carSelection>1&&carChangeBool){

                    carSelection--;
                    carChangeBool=false ;
                }

                else if(carSelection<1)
                    carSelection=1 ;
                // Grows only in the rising phase. The scale > 1 check above ends the pulse.
                scale += 0.008f;

            } else {
                scale -= 0.008f;
            }
        }

        // Runs after any step this frame, so the play and buy areas below fit the vehicle now
        // shown.
        settingPlayBtnRectangle();

        if (Gdx.input.justTouched()) {
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // The next area is the right arrow even though the event name sent for it says left,
            // and the previous area matches an event named right. Only the flags matter for
            // behavior.
            if (nextBtnRectangle.contains(touchPoint.x, touchPoint.y)) {
                if(Resolver.myActionResolver!=null)
                    Resolver.myActionResolver.flurry("CarSelection left btn");

                // Starts a pulse. The selection changes later, at the pulse's lowest point, not on
                // this tap.
                carChangeBool=true ;
                nextBtnBool=true ;

            } else if (previousBtnRectangle.contains(touchPoint.x, touchPoint.y)) {
                if(Resolver.myActionResolver!=null)
                    Resolver.myActionResolver.flurry("CarSelection right btn");

                carChangeBool=true ;
                previousBtnBool=true ;
            } else if (playRectangle.contains(touchPoint.x, touchPoint.y)) {
                if(Resolver.myActionResolver!=null)
                    Resolver.myActionResolver.flurry("CarSelection play btn");

                // Passes the current selection, 1 to 5, to the level screen.
                gameCarSelectionObj.setScreen(new LevelSelectionScreen(gameCarSelectionObj,carSelection));
            }
            else if (buyRectangle.contains(touchPoint.x, touchPoint.y))
            {
                if(Resolver.myActionResolver!=null)
                    Resolver.myActionResolver.flurry("CarSelection buy btn");

               // Prices are 300, 500, 700 and 900 coins for selections 2 to 5. With 1000 coins on
               // selection 4, for example, 300 remain and the typhoon flag is set. With too few
               // coins, nothing is deducted and only a message shows.
               if(carSelection==5)
                {
                    if (prefLevel.getTotalCoin() >= 900) {
                        prefLevel.setTotalCoins(prefLevel.getTotalCoin()-900);
                        prefLevel.setTornadoBool("tornado",true);
                    }
                    else
                    {
                        if(Resolver.myActionResolver!=null) {
                            Resolver.myActionResolver.showToastMessage("You need 900 coins to buy this car OR unlock 12th Level");
                        }
                    }

                }
                else if(carSelection==4)
                {
                    if (prefLevel.getTotalCoin() >= 700) {
                        prefLevel.setTotalCoins(prefLevel.getTotalCoin()-700);
                        prefLevel.setTyphoonBool("typhoon",true);
                    }
                    else
                    {
                        if(Resolver.myActionResolver!=null) {
                            Resolver.myActionResolver.showToastMessage("You need 700 coins to buy this car OR unlock 9th Level");
                        }
                    }
                }
                else if(carSelection==3)
                {
                    if (prefLevel.getTotalCoin() >= 500)
                    {
                        prefLevel.setTotalCoins(prefLevel.getTotalCoin()-500);
                        prefLevel.setFuertoBool("fuerto",true);
                    }
                    else
                    {
                        if(Resolver.myActionResolver!=null) {
                            Resolver.myActionResolver.showToastMessage("You need 500 coins to buy this car OR unlock 6th Level");
                        }

                    }

                }
                else  if(carSelection==2)
                {
                    if (prefLevel.getTotalCoin() >= 300)
                    {
                        prefLevel.setTotalCoins(prefLevel.getTotalCoin()-300);
                        prefLevel.setVifterBool("vifter", true);
                    }
                    else
                    {
                        if(Resolver.myActionResolver!=null) {
                            Resolver.myActionResolver.showToastMessage("You need 300 coins to buy this car OR unlock 3rd Level");
                        }

                    }

                }
            }

        }


    }
 /**
  * Sets the hit areas for play and buy from the shown bike's unlock flag. Selection 1 and an
  * unlocked bike enable play. When the shown bike is locked, play gets a zero-size rectangle and
  * buy takes its place at the same spot.
  */
 public  void  settingPlayBtnRectangle()
 {
     // At most one branch matches, because each is tied to a single selection value. A locked
     // vehicle gets buy and loses play. An unlocked one, or selection 1, gets play at the right
     // edge at y = 130. The buy rectangle's x uses the play button's width, and its size uses the
     // buy button's.
     if(prefLevel.getTyphoonBool()==false&&carSelection==4)
     {
         buyRectangle.set(frustrumwidth-CarAssets.playBtn.getRegionWidth(), 130, CarAssets.Buybtn.getRegionWidth(), CarAssets.Buybtn.getRegionHeight());
         playRectangle.set(0, 0, 0, 0);
     }
     else if(prefLevel.getTyphoonBool()==true&&carSelection==4)
         playRectangle.set(frustrumwidth - CarAssets.playBtn.getRegionWidth(), 130, CarAssets.playBtn.getRegionWidth(), CarAssets.playBtn.getRegionHeight());
     else if(prefLevel.getTornadoBool()==false&&carSelection==5)
     {
         buyRectangle.set(frustrumwidth-CarAssets.playBtn.getRegionWidth(), 130, CarAssets.Buybtn.getRegionWidth(), CarAssets.Buybtn.getRegionHeight());
         playRectangle.set(0, 0, 0, 0);
     }
     else if(prefLevel.getTornadoBool()==true&&carSelection==5)
         playRectangle.set(frustrumwidth- CarAssets.playBtn.getRegionWidth(), 130, CarAssets.playBtn.getRegionWidth(), CarAssets.playBtn.getRegionHeight());
     else if(prefLevel.getFuertoBool()==false&&carSelection==3)
     {
         buyRectangle.set(frustrumwidth-CarAssets.playBtn.getRegionWidth(), 130, CarAssets.Buybtn.getRegionWidth(), CarAssets.Buybtn.getRegionHeight());
         playRectangle.set(0, 0, 0, 0);
     }
     else if(prefLevel.getFuertoBool()==true&&carSelection==3)
         playRectangle.set(frustrumwidth - CarAssets.playBtn.getRegionWidth(), 130, CarAssets.playBtn.getRegionWidth(), CarAssets.playBtn.getRegionHeight());
     else if(prefLevel.getVifterBool()==false&&carSelection==2)
     {
         buyRectangle.set(frustrumwidth-CarAssets.playBtn.getRegionWidth(), 130, CarAssets.Buybtn.getRegionWidth(), CarAssets.Buybtn.getRegionHeight());
         playRectangle.set(0, 0, 0, 0);
     }
     else if(prefLevel.getVifterBool()==true&&carSelection==2)
         playRectangle.set(frustrumwidth- CarAssets.playBtn.getRegionWidth(), 130, CarAssets.playBtn.getRegionWidth(), CarAssets.playBtn.getRegionHeight());
     else if(carSelection==1)
         playRectangle.set(frustrumwidth- CarAssets.playBtn.getRegionWidth(), 130, CarAssets.playBtn.getRegionWidth(), CarAssets.playBtn.getRegionHeight());


 }

    /**
     * Unless the ad flag is set, going to the background turns music off, stores that setting, and
     * makes the next render show the sound prompt.
     */
    @Override
    public void pause() {
        if(CarMainMenu.adViewBool==false)
        {
            musicStateMain=false ;
            prefLevel.setMusic(false);
            CarAssets.music.pause();
        }
    }

    /**
     * Clears the ad flag set around an ad view. If the stored setting is off, music stays paused
     * and the prompt is drawn once. Otherwise the selection view comes back.
     */
    @Override
    public void resume() {
        if(CarMainMenu.adViewBool)
            CarMainMenu.adViewBool=false ;
        if(prefLevel.getMusic()==false)
        {
            CarAssets.music.pause();
            drawCarSelectionFalse();

        }
        else
            musicStateMain=true ;
    }

    /**
     * Only the batch created in the constructor is released. Regions from CarAssets are not
     * disposed here.
     */
    @Override
    public void dispose() {
        batch.dispose();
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
}
