/*
 * Shows the level grid. It marks each stage up to the stored stage as open, plays a press
 * animation on a tapped open box, then stores that stage and opens the race with the chosen bike.
 * While musicStateMain is false, render swaps the grid for an enable-sound prompt. pause() turns
 * the prompt on and its buttons or BACK turn it off. The static CarMainMenu.time is shared by all
 * screens to space out BACK presses.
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
import com.badlogic.gdx.utils.Align;

/**
 * Level selection: one box for each of the 20 stages, four to a row. Stages up to getStage() are
 * open; the others show the lock. A tapped open box plays levelBoxAnimation, then its stage starts
 * with the bike chosen on the car selection screen.
 */
public class LevelSelectionScreen implements Screen {

    /**
     * Static, so one flag serves every instance of this screen; render reads it each frame to
     * choose between the grid and the sound prompt.
     */
    public static boolean musicStateMain = true;
    public static final int totalLevels = 20, levelsPerRow = 4;
    int frustrumwidth = 680;
    int frustrumheight = 1024;
    int carSelection;
    /**
     * The stage whose box is playing the pressed animation, 0 while none is.
     */
    int pressedLevel;
    float pressedStateTime;
    /**
     * Slot 0 stays empty so the level number is the index; drawing and tap tests run from 1 to
     * totalLevels.
     */
    Rectangle[] levelRectangles = new Rectangle[totalLevels + 1];
    private Rectangle soundOnBtnRect = new Rectangle(), soundOffBtnRect = new Rectangle();
    Vector3 touchPoint;
    PrefrencesLevel prefLevel = new PrefrencesLevel();
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private Game gameLevelSelectionObj;

    public LevelSelectionScreen(Game game, int carSelection) {
        camera = new OrthographicCamera(frustrumwidth, frustrumheight);
        camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
        gameLevelSelectionObj = game;
        this.carSelection = carSelection;
        batch = new SpriteBatch();
        touchPoint = new Vector3();
        // The on button sits two widths left of centre and the off button one width right of it,
        // both two heights below the middle of the 680x1024 world.
        soundOnBtnRect.set(frustrumwidth/2-CarAssets.soundOn.getRegionWidth()*2, frustrumheight/2-CarAssets.soundOn.getRegionHeight()*2, CarAssets.soundOn.getRegionWidth(), CarAssets.soundOn.getRegionHeight());
        soundOffBtnRect.set(frustrumwidth/2+CarAssets.soundOff.getRegionWidth(), frustrumheight/2-CarAssets.soundOff.getRegionHeight()*2, CarAssets.soundOff.getRegionWidth(), CarAssets.soundOff.getRegionHeight());
        // The boxes fill the width in equal columns, rows going down from below the title.
        float boxWidth = CarAssets.levelBoxPressedRegion.getRegionWidth();
        float boxHeight = CarAssets.levelBoxPressedRegion.getRegionHeight();
        // The four boxes and five equal gaps share the width: with a 120-unit box, (680 - 480) / 5
        // = 40 units per gap.
        float gapX = (frustrumwidth - boxWidth * levelsPerRow) / (levelsPerRow + 1);
        // The first row's bottom edge sits two title heights plus one box height below the top of
        // the world.
        float topY = frustrumheight - CarAssets.levelTextRegion.getRegionHeight() * 2 - boxHeight;
        for (int level = 1; level <= totalLevels; level++) {
            // Counting from zero fills rows left to right: level 5 gives column 0, row 1, and
            // level 6 gives column 1, row 1. Each row is one box height plus half a gap lower than
            // the one above.
            int column = (level - 1) % levelsPerRow, row = (level - 1) / levelsPerRow;
            levelRectangles[level] = new Rectangle(gapX + column * (boxWidth + gapX), topY - row * (boxHeight + gapX / 2), boxWidth, boxHeight);
        }
        // The resolver is null when no platform layer was given, as in the headless tests; then
        // the banner calls are skipped.
        if (Resolver.myActionResolver != null) {
            Resolver.myActionResolver.showBannerAds(false);
            Resolver.myActionResolver.adjustBannerPos(true);
        }
    }

    @Override
    public void render(float delta) {
        if (musicStateMain) {
            updateLevelSelection();
            drawLevelSelection();
        } else {
            // On every frame of the prompt, the music is paused and the preference is saved as off
            // until a button is chosen.
            CarAssets.music.pause();
            prefLevel.setMusic(false);
            updateLevelSelectionFalse();
            drawLevelSelectionFalse();
        }
    }

    private void drawLevelSelectionFalse() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();
        batch.begin();
        batch.draw(CarAssets.commonDialogBg, 0, 0);
        batch.draw(CarAssets.enableSoundText, frustrumwidth/2-CarAssets.enableSoundText.getRegionWidth()/2, frustrumheight/2+CarAssets.enableSoundText.getRegionHeight()/2);
        batch.draw(CarAssets.soundOn, soundOnBtnRect.x, soundOnBtnRect.y);
        batch.draw(CarAssets.soundOff, soundOffBtnRect.x, soundOffBtnRect.y);
        batch.end();
    }

    private void updateLevelSelectionFalse() {
        // Like the other screens, BACK and both buttons close the prompt; only the music differs.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) && CarMainMenu.time < System.currentTimeMillis()) {
            // Holding BACK opens the shared guard for 400 ms, so the same press is not handled
            // again on the next frame or by the next screen.
            CarMainMenu.time = System.currentTimeMillis() + 400;
            if ((musicStateMain = prefLevel.getMusic()))
                CarAssets.music.play();
            else {
                CarAssets.music.pause();
                musicStateMain = true;
            }
        }
        if (Gdx.input.justTouched()) {
            // Turns the touch from screen pixels, with y pointing down, into the camera's world
            // units, where the rectangles are kept.
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            // Either button closes the prompt by setting musicStateMain back to true. Only the
            // saved preference and whether the music plays differ.
            if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
                prefLevel.setMusic(true);
                CarAssets.music.play();
                musicStateMain = true;
            } else if (soundOffBtnRect.contains(touchPoint.x, touchPoint.y)) {
                prefLevel.setMusic(false);
                CarAssets.music.pause();
                musicStateMain = true;
            }
        }
    }

    private void drawLevelSelection() {
        camera.update();
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();
        batch.begin();
        batch.draw(CarAssets.MainMenuBG, 0, 0, CarAssets.MainMenuBG.getRegionWidth()+30, CarAssets.MainMenuBG.getRegionHeight());
        batch.draw(CarAssets.border, 0, frustrumheight-172, CarAssets.border.getRegionWidth(), CarAssets.border.getRegionHeight());
        // The negative height draws the border mirrored, reaching down from y 215.
        batch.draw(CarAssets.border, 0, 215, CarAssets.border.getRegionWidth(), -CarAssets.border.getRegionHeight());
        batch.draw(CarAssets.bike, 55, 180, CarAssets.bike.getRegionWidth()+20, CarAssets.bike.getRegionHeight()+20);
        batch.draw(CarAssets.commonDialogBg, 0, 0, CarAssets.commonDialogBg.getRegionWidth()+30, CarAssets.commonDialogBg.getRegionHeight());
        batch.draw(CarAssets.levelTextRegion, frustrumwidth/2-CarAssets.levelTextRegion.getRegionWidth()/2, frustrumheight-CarAssets.levelTextRegion.getRegionHeight()*1.5f);
        // Read once per frame: boxes up to this stage show their number, and the rest show the
        // lock.
        int stage = prefLevel.getStage();
        for (int level = 1; level <= totalLevels; level++) {
            Rectangle box = levelRectangles[level];
            // Only the box being pressed shows the non-looping animation, taken at its elapsed
            // time; the others show the static region.
            TextureRegion boxRegion = level == pressedLevel
                    ? CarAssets.levelBoxAnimation.getKeyFrame(pressedStateTime, false)
                    : CarAssets.levelBoxPressedRegion;
            batch.draw(boxRegion, box.x, box.y);
            if (level <= stage) {
                // With a target width and Align.center, the number is centred across the box. The
                // baseline sits at mid-height plus half the cap height, so the digits are centred
                // vertically too.
                CarAssets.levelTextFont.draw(batch, "" + level, box.x, box.y + box.height / 2 + CarAssets.levelTextFont.getCapHeight() / 2, box.width, Align.center, false);
            } else {
                batch.draw(CarAssets.lockRegion, box.x + box.width / 2 - CarAssets.lockRegion.getRegionWidth() / 2, box.y + box.height / 2 - CarAssets.lockRegion.getRegionHeight() / 2);
            }
        }
        batch.end();
    }

    private void updateLevelSelection() {
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) && CarMainMenu.time < System.currentTimeMillis()) {
            CarMainMenu.time = System.currentTimeMillis() + 400;
            // The return stops a tap in the same frame from being handled on the screen being
            // left.
            gameLevelSelectionObj.setScreen(new CarSelectionScreen(gameLevelSelectionObj));
            return;
        }
        // While a box is pressed, taps are ignored; the stage starts when its animation ends.
        if (pressedLevel != 0) {
            // Time builds up from the frame delta, so the stage opens after the animation's
            // length. In the tests this is between 10 and 20 frames.
            pressedStateTime += Gdx.graphics.getDeltaTime();
            if (CarAssets.levelBoxAnimation.isAnimationFinished(pressedStateTime)) {
                // The stage is saved before the playing screen is built. The race tests then find
                // it in CarWorld.currentLevel.
                prefLevel.setCurrentStage(pressedLevel);
                gameLevelSelectionObj.setScreen(new CarPlayingScreen(gameLevelSelectionObj, carSelection));
            }
            // Returning here ignores taps during the animation, so a second tap cannot switch to
            // another stage.
            return;
        }
        if (Gdx.input.justTouched()) {
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            // Only open boxes are tested, and the bound on totalLevels keeps a stored stage above
            // 20 inside the array. A stored stage of 0 opens none.
            for (int level = 1; level <= prefLevel.getStage() && level <= totalLevels; level++) {
                if (levelRectangles[level].contains(touchPoint.x, touchPoint.y)) {
                    CarAssets.playSound(CarAssets.clickSound);
                    pressedLevel = level;
                    // Resetting the time makes the animation start from its first frame on the
                    // next update.
                    pressedStateTime = 0;
                }
            }
        }
    }

    @Override
    public void pause() {
        // When adViewBool is set, the pause is not treated as leaving the app, and the music state
        // is kept.
        if (!CarMainMenu.adViewBool) {
            musicStateMain = false;
            prefLevel.setMusic(false);
            CarAssets.music.pause();
        }
    }

    @Override
    public void resume() {
        if (CarMainMenu.adViewBool)
            CarMainMenu.adViewBool = false;
        // pause() saves the music as off, so a resume after a normal pause finds the preference
        // off and keeps the prompt. Only a stored on closes it.
        if (!prefLevel.getMusic()) {
            CarAssets.music.pause();
            drawLevelSelectionFalse();
        } else
            musicStateMain = true;
    }

    @Override
    public void show() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        // Only the batch is owned here; StartGame calls this a frame after the screen is left.
        batch.dispose();
    }
}
