/*
 * Draws each frame of a vertically scrolling driving game from the positions in CarWorld and the
 * static flags of CarWorld and CarPlayingScreen, using an orthographic camera 10.625 units wide
 * and 16 tall. render updates the camera, clears the screen and wraps all drawing in one
 * SpriteBatch begin/end pair. draw then moves the camera after the car and paints the layers in a
 * fixed order. Most pixel sizes become world units by dividing by 64. Some helpers also change
 * state: rotation counters grow each frame, and drawCar advances the blast clock and can switch
 * the game to GAME_OVER.
 */
package com.quadavex.cityrider;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Keeps the camera, the background offsets and the rotation angles between frames, so one instance
 * must be reused for every frame of a run.
 */
public class CarWorldRenderer {

    /**
     * At 64 pixels per unit, the view is 10.625 × 64 = 680 pixels wide and 16 × 64 = 1024 pixels
     * tall.
     */
    static final float FRUSTUM_WIDTH = 10.625f;
    static final float FRUSTUM_HEIGHT = 16f;
    /**
     * The field is static, so each new renderer replaces the camera that other code reaches
     * through the class.
     */
    public static OrthographicCamera camera;

    private SpriteBatch batch;
    private CarWorld world;

    //    Bg Variables
    TextureRegion currentBG;
    /**
     * initialY, midY and lastY are the bottom edges of three stacked background copies. drawBg
     * moves them upward to make the road loop without end.
     */
    float initialY;
    float midY;
    float lastY;
    float initial2Y;
    float mid2Y;
    float last2Y;
    // Car Variables
    TextureRegion userCarRegion;
    Animation<TextureRegion> userCarAnimation;
    /**
     * The switch in each enemy draw method sets these afresh every frame, just before the draw
     * call that reads them.
     */
    TextureRegion fastCarReg, midCarReg, slowCarReg, nitroReg;
    private float carAnim;
    /**
     * This is a stone rotation in degrees, changed by 2 each frame in drawStoneObstacle. It is
     * static, so every instance shares it.
     */
    public static float obstRotateLeft;
    /**
     * drawCar reads this each frame to decide whether the blast sound may play.
     */
    PrefrencesLevel prefLevel = new PrefrencesLevel();
    float currentX;
    float initialX;
    float lastX;
    float initial2X;
    float mid2X;
    float last2X;
    float currentY;
    /**
     * This is a spin angle in degrees. drawPower adds one to it each frame, and the magnet and
     * repair icons rotate by it. It is never wrapped, but angles past 360 draw the same as their
     * remainder.
     */
    private float powerRotation;
    float midX;

    public CarWorldRenderer(SpriteBatch batch, CarWorld world) {
        // The constructor assigns the static camera, so it replaces the camera of any earlier
        // renderer.
        this.camera = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
        // Centring at half the view size puts the view's lower-left corner at the world origin, so
        // the view covers 0 to 10.625 across and 0 to 16 up.
        camera.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);

        this.batch = batch;
        this.world = world;

        // For Background
        initialY = currentX = 0;
        // The three copies start with their bottoms at 0, 16 and 32, so together they cover the
        // first 48 units of road.
        midY = initialY + FRUSTUM_HEIGHT;
        lastY = midY + FRUSTUM_HEIGHT;

        initial2Y = currentX = 0;
        mid2Y = initial2Y + FRUSTUM_HEIGHT;
        last2Y = mid2Y + FRUSTUM_HEIGHT;
        carAnim = 0;
    }

    /**
     * Call this once per frame. draw runs between begin and end, so every helper can call
     * batch.draw.
     */
    public void render(float delta) {
        camera.update();
        GL20 gl = Gdx.gl;
        // glClear uses the clear colour already set. The white set on the next line therefore
        // takes effect from the second frame on.
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        gl.glClearColor(1, 1, 1, 0);
        batch.enableBlending();
        // The projection is copied here, before draw moves the camera, so a camera move made in
        // draw shows up on the next frame.
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        draw(delta);
        batch.end();
    }

    private void draw(float delta) {
        if (CarPlayingScreen.state == CarPlayingScreen.GAME_RUNNING) {
            // The camera follows the car only while the game runs. With a 16-unit view, centring at
            // car_Y + 6 puts the view's bottom at car_Y - 2, so the car sits 2 units above the lower
            // edge.
            camera.position.y = world.carObj.car_Y + 6f;

        }
        // Draw order is paint order: the background goes first and the user car goes after the
        // enemies. The highway bridge is drawn last, so it covers everything.
        drawBg();
        drawFinishingLine();
        drawPower();
        drawObstacle();
        drawEnemyCar();
        drawCar();
        if (CarWorld.currentTheme == CarWorld.HIGHWAY_THEME) {
            drawBridge();
        }
    }

    private void drawFinishingLine() {
        // The line is drawn at twice its pixel width and 1.2 times its height in units. For
        // example, a 64-pixel-wide region comes out 2 units wide.
        batch.draw(CarAssets.finishingLine, world.finishingX, world.finishingY, CarAssets.finishingLine.getRegionWidth() * 2 / 64f, CarAssets.finishingLine.getRegionHeight() * 1.2f / 64f);
        // The text's bottom sits at the line's unscaled height, while the line is drawn 1.2 times
        // as tall. The two therefore overlap by a fifth of that height.
        batch.draw(CarAssets.winnerTextRegion, 4f, world.finishingY + CarAssets.finishingLine.getRegionHeight() / 64f, CarAssets.winnerTextRegion.getRegionWidth() / 64f, CarAssets.winnerTextRegion.getRegionHeight() / 64f);
    }

    private void drawBridge() {
        // The bridge is stretched 1.39 times across and 1.2 times up relative to the 64-pixel
        // scale.
        batch.draw(CarAssets.bridgeRegion, world.footBridgeX, world.footBridgeY, CarAssets.bridgeRegion.getRegionWidth() * 1.39f / 64f, CarAssets.bridgeRegion.getRegionHeight() * 1.2f / 64f);
    }

    private void drawEnemyCar() {
        drawFastMovingCar();
        drawMidMovingCar();
        drawSlowMovingCar();
        // The first branch wins, so level 24, which divides by both 3 and 4, gets only the three
        // downward vehicles. Level 20 gets the horizontal car, and levels 15 or below never do.
        if (CarWorld.currentLevel % 3 == 0) {
            drawFastMovingDownCar();
            drawMidMovingDownCar();
            drawSlowMovingDownCar();
        } else if (CarWorld.currentLevel > 15 && CarWorld.currentLevel % 4 == 0) {
            drawHorizontalCar();
        }
    }

    private void drawObstacle() {
        drawStoneObstacle();
        drawStopperObstacle();

    }

    private void drawPower() {
        // The spin is counted per frame, not per second. At 60 frames a second, the icons turn 60
        // degrees a second.
        powerRotation += 1f;
        drawBoostPower();
        drawFuelPower();
        drawMagnet();
        drawCoins();
        drawTimer();
        drawInvincible();
    }

    private void drawrepair() {
        // The origin is half the width and height, so the icon spins about its centre.
        batch.draw(CarAssets.repairRegion,
                world.repairX,
                world.repairY,
                CarAssets.repairRegion.getRegionWidth() / 64f / 2,
                CarAssets.repairRegion.getRegionHeight() / 64f / 2,
                CarAssets.repairRegion.getRegionWidth() / 64f,
                CarAssets.repairRegion.getRegionHeight() / 64f,
                1, 1, powerRotation);
    }

    private void drawInvincible() {
        // Dividing by 48 instead of 64 draws the icon 4/3 larger. For example, a 48-pixel region
        // becomes 1 unit wide.
        batch.draw(CarAssets.invincibleRegion, world.invincibleX, world.invincibleY, CarAssets.invincibleRegion.getRegionWidth() / 48f, CarAssets.invincibleRegion.getRegionHeight() / 48f);

    }

    private void drawTimer() {
        batch.draw(CarAssets.timerRegion, world.timerPowerX, world.timerPowerY, CarAssets.timerRegion.getRegionWidth() / 64f, CarAssets.timerRegion.getRegionHeight() / 64f);
    }

    private void drawMagnet() {
        // The magnet uses the 48 scale and an origin at its centre, so it turns in place by
        // powerRotation.
        batch.draw(CarAssets.magnetRegion,
                world.magnetPowerX,
                world.magnetPowerY,
                CarAssets.magnetRegion.getRegionWidth() / 48f / 2,
                CarAssets.magnetRegion.getRegionHeight() / 48f / 2,
                CarAssets.magnetRegion.getRegionWidth() / 48f,
                CarAssets.magnetRegion.getRegionHeight() / 48f,
                1, 1, powerRotation);
    }

    private void drawCoins() {
        // Each coin is drawn at the size of its own collision rectangle, so the image matches the
        // area that is tested. An empty list draws nothing.
        for (CoinPower myCoin : world.coinArraylist) {
            batch.draw(CarAssets.coinRegion, myCoin.x, myCoin.y, myCoin.coinRectangle.width, myCoin.coinRectangle.height);
        }
    }

    private void drawStopperObstacle() {
        // The position comes from world.stopperX and stopperY, while the size comes from the
        // obstacle's rectangle.
        batch.draw(  CarAssets.stopperRegion, world.stopperX, world.stopperY, world.obstacleObj.stopperObstacleRect.width, world.obstacleObj.stopperObstacleRect.height);
    }

    private void drawStoneObstacle() {
        // The left flag is checked first, so it wins if both flags are set. The three branches
        // differ only in how they change the angle, which adds up frame by frame: at 60 frames a
        // second, that is 120 degrees a second.
        if (CarWorld.obstacleMoveLeft) {
            obstRotateLeft += 2;
            // The frame is taken from a looping animation by CarWorld.stateTime. The size and
            // centre origin come from stoneRegion, not from that frame.
            TextureRegion keyFrame = CarAssets.stopAnimation.getKeyFrame(CarWorld.stateTime, true);
            batch.draw(keyFrame,
                    world.obstacleObj.stoneObstacleRect.x,
                    world.obstacleObj.stoneObstacleRect.y,
                    CarAssets.stoneRegion.getRegionWidth() / 64f / 2,
                    CarAssets.stoneRegion.getRegionHeight() / 64f / 2,
                    CarAssets.stoneRegion.getRegionWidth() / 64f,
                    CarAssets.stoneRegion.getRegionHeight() / 64f,
                    1f, 1f,
                    obstRotateLeft);
        }
        else if(CarWorld.obstacleMoveRight){
            // Moving right turns the stone the other way, by 2 degrees a frame on the same shared
            // angle.
            obstRotateLeft -=2;
            TextureRegion keyFrame = CarAssets.stopAnimation.getKeyFrame(CarWorld.stateTime, true);
            batch.draw(keyFrame,
                    world.obstacleObj.stoneObstacleRect.x,
                    world.obstacleObj.stoneObstacleRect.y,
                    CarAssets.stoneRegion.getRegionWidth() / 64f / 2,
                    CarAssets.stoneRegion.getRegionHeight() / 64f / 2,
                    CarAssets.stoneRegion.getRegionWidth() / 64f,
                    CarAssets.stoneRegion.getRegionHeight() / 64f,
                    1f, 1f,
                    obstRotateLeft);
        }
        else {
            // When neither flag is set, the angle is not changed, so the stone stays at its last
            // rotation.
            TextureRegion keyFrame = CarAssets.stopAnimation.getKeyFrame(CarWorld.stateTime, true);
            batch.draw(keyFrame,
                    world.obstacleObj.stoneObstacleRect.x,
                    world.obstacleObj.stoneObstacleRect.y,
                    CarAssets.stoneRegion.getRegionWidth() / 64f / 2,
                    CarAssets.stoneRegion.getRegionHeight() / 64f / 2,
                    CarAssets.stoneRegion.getRegionWidth() / 64f,
                    CarAssets.stoneRegion.getRegionHeight() / 64f,
                    1f, 1f,
                    obstRotateLeft);

        }
    }

    private void drawFuelPower() {
        // keyFrame1 is the frame currently shown. keyFrame is the first frame and is used only for
        // the size, so the icon keeps one size even if the frames differ in size.
        TextureRegion keyFrame1 = CarAssets.fuelIconAnimation.getKeyFrame(CarWorld.stateTime, true);
        TextureRegion keyFrame = CarAssets.fuelIconAnimation.getKeyFrame(0, false);
        batch.draw(keyFrame1, world.fuelPowerX, world.fuelPowerY, keyFrame.getRegionWidth() / 64f, keyFrame.getRegionHeight() / 64f);
    }

    private void drawBoostPower() {
        TextureRegion keyFrame1 = CarAssets.carBoostPowerAnimation.getKeyFrame(CarWorld.stateTime, true);
        // The boost icon follows the same scheme: it draws the looping frame at the size of the
        // first frame.
        TextureRegion keyFrame = CarAssets.carBoostPowerAnimation.getKeyFrame(0, false);
        batch.draw(keyFrame1, world.boostPowerX, world.boostPowerY, keyFrame.getRegionWidth() / 64f, keyFrame.getRegionHeight() / 64f);
    }

    private void drawSlowMovingDownCar() {
        // The negative height flips the vehicle upside down so it faces down the road. Adding the
        // height to y keeps the flipped image over the same span. For example, a 128-pixel region
        // is drawn from y + 2 down to y. All three downward vehicles take their size from
        // cementMixReg.
        batch.draw(CarAssets.lorryReg,
                world.slowMovingCarDownX,
                world.slowMovingCarDownY + CarAssets.cementMixReg.getRegionHeight() / 64f,
                CarAssets.cementMixReg.getRegionWidth() / 64f / 2f,
                CarAssets.cementMixReg.getRegionHeight() / 64f / 2f,
                CarAssets.cementMixReg.getRegionWidth() / 64f,
                -CarAssets.cementMixReg.getRegionHeight() / 64f,
                1f, 1f,
                0f);
    }

    private void drawMidMovingDownCar() {
        batch.draw(CarAssets.truckReg,
                world.midMovingCarDownX,
                world.midMovingCarDownY + CarAssets.cementMixReg.getRegionHeight() / 64f,
                CarAssets.cementMixReg.getRegionWidth() / 64f / 2f,
                CarAssets.cementMixReg.getRegionHeight() / 64f / 2f,
                CarAssets.cementMixReg.getRegionWidth() / 64f,
                -CarAssets.cementMixReg.getRegionHeight() / 64f,
                1f, 1f,
                0f);
    }

    private void drawFastMovingDownCar() {
        batch.draw(CarAssets.blueBikeReg,
                world.fastMovingCarDownX,
                world.fastMovingCarDownY + CarAssets.cementMixReg.getRegionHeight() / 64f,
                CarAssets.cementMixReg.getRegionWidth() / 64f / 2f,
                CarAssets.cementMixReg.getRegionHeight() / 64f / 2f,
                CarAssets.cementMixReg.getRegionWidth() / 64f,
                -CarAssets.cementMixReg.getRegionHeight() / 64f,
                1f, 1f,
                0f);
    }

    private void drawHorizontalCar() {
        // The 90-degree turn about the sprite's centre lays it across the road. It uses the same
        // region as user car 2.
        batch.draw(CarAssets.carRegion2,
                world.horizontalCar1X,
                world.horizontalCar1Y,
                CarAssets.carRegion2.getRegionWidth() / 64f / 2f,
                CarAssets.carRegion2.getRegionHeight() / 64f / 2f,
                CarAssets.carRegion2.getRegionWidth() / 64f,
                CarAssets.carRegion2.getRegionHeight() / 64f,
                1f, 1f,
                90f);

    }

    private void drawSlowMovingCar() {
        // Values 1 to 7 pick a vehicle, and any other value, zero included, falls back to the
        // jeep.
        switch (CarWorld.slowCarInt) {
            case 1:
                slowCarReg = CarAssets.truckReg;
                break;
            case 2:
                slowCarReg = CarAssets.blueBikeReg;
                break;
            case 3:
                slowCarReg = CarAssets.lorryReg;
                break;
            case 4:
                slowCarReg = CarAssets.greenBikeReg;
                break;
            case 5:
                slowCarReg = CarAssets.cementMixGreenReg;
                break;
            case 6:
                slowCarReg = CarAssets.redCarReg;
                break;
            case 7:
                slowCarReg = CarAssets.orangeCarReg;
                break;
            default:
                slowCarReg = CarAssets.jeepReg;
                break;
        }
        // The origin is the top-right corner, but with scale 1 and rotation 0 the origin does not
        // change where the image lands.
        batch.draw(slowCarReg,
                world.slowMovingCarX,
                world.slowMovingCarY,
                slowCarReg.getRegionWidth() / 64f, slowCarReg.getRegionHeight() / 64f,
                slowCarReg.getRegionWidth() / 64f,
                slowCarReg.getRegionHeight() / 64f,
                1f, 1f,
                0f);

    }

    private void drawMidMovingCar() {
        // Only values 1 to 5 have their own case here, and every other value draws the jeep.
        switch (CarWorld.midCarInt) {
            case 1:
                midCarReg = CarAssets.truckReg;
                break;
            case 2:
                midCarReg = CarAssets.blueBikeReg;
                break;
            case 3:
                midCarReg = CarAssets.lorryReg;
                break;
            case 4:
                midCarReg = CarAssets.greenBikeReg;
                break;
            case 5:
                midCarReg = CarAssets.yellowCarReg;
                break;
            default:
                midCarReg = CarAssets.jeepReg;
                break;
        }
        batch.draw(midCarReg,
                world.midMovingCarX,
                world.midMovingCarY,
                midCarReg.getRegionWidth() / 64f, midCarReg.getRegionHeight() / 64f,
                midCarReg.getRegionWidth() / 64f,
                midCarReg.getRegionHeight() / 64f,
                1f, 1f,
                0f);
    }

    private void drawFastMovingCar() {
        // The mapping differs from the slow car's: 1 is a green bike here, and the fallback is the
        // blue car.
        switch (CarWorld.fastCarInt) {
            case 1:
                fastCarReg = CarAssets.greenBikeReg;
                break;
            case 2:
                fastCarReg = CarAssets.truckReg;
                break;
            case 3:
                fastCarReg = CarAssets.lorryReg;
                break;
            case 4:
                fastCarReg = CarAssets.greenCarReg;
                break;
            case 5:
                fastCarReg = CarAssets.purpleCarReg;
                break;
            default:
                fastCarReg = CarAssets.blueCarReg;
                break;
        }
        batch.draw(fastCarReg,
                world.fastMovingCarX,
                world.fastMovingCarY,
                fastCarReg.getRegionWidth() / 64f, fastCarReg.getRegionHeight() / 64f,
                fastCarReg.getRegionWidth() / 64f,
                fastCarReg.getRegionHeight() / 64f,
                1, 1,
                0);
    }

    private void drawCar() {
        // drawCar resets carAnim to 0 every frame, so the carAnim limits in the nitro checks below
        // always pass.
        carAnim = 0;
        // invinciblePowerUpTime is an end time in milliseconds, compared with the wall clock.
        // While it lies in the future and the game runs, the car is drawn with a shield on top.
        if (CarWorld.invinciblePowerUpTime > System.currentTimeMillis() && CarPlayingScreen.state == CarPlayingScreen.GAME_RUNNING) {
            drawUserCar();
            if (CarWorld.CarNo == 2) {
                // The shield is placed 1.5 units left and 1 unit below the car. Its size is fixed
                // by the frame at time 2 on a scale of 40 pixels per unit, and all three branches
                // draw it the same way.
                TextureRegion keyFrame = CarAssets.carInvinciblePowerAnimation.getKeyFrame(CarWorld.stateTime, true);
                TextureRegion keyFrame1 = CarAssets.carInvinciblePowerAnimation.getKeyFrame(2, false);
                batch.draw(keyFrame, world.carObj.car_X - 1.5f, world.carObj.car_Y - 1f, keyFrame1.getRegionWidth() / 40f, keyFrame1.getRegionHeight() / 40f);
            } else if (CarWorld.CarNo == 3) {
                TextureRegion keyFrame = CarAssets.carInvinciblePowerAnimation.getKeyFrame(CarWorld.stateTime, true);
                TextureRegion keyFrame1 = CarAssets.carInvinciblePowerAnimation.getKeyFrame(2, false);
                batch.draw(keyFrame, world.carObj.car_X - 1.5f, world.carObj.car_Y - 1f, keyFrame1.getRegionWidth() / 40f, keyFrame1.getRegionHeight() / 40f);
            } else {
                TextureRegion keyFrame = CarAssets.carInvinciblePowerAnimation.getKeyFrame(CarWorld.stateTime, true);
                TextureRegion keyFrame1 = CarAssets.carInvinciblePowerAnimation.getKeyFrame(2, false);
                batch.draw(keyFrame, world.carObj.car_X - 1.5f, world.carObj.car_Y - 1f, keyFrame1.getRegionWidth() / 40f, keyFrame1.getRegionHeight() / 40f);

            }
        } else {
            // With lives left, the car is drawn only when CarNo is 1 to 5. Any other value draws
            // nothing here, not even the running overlay.
            if (CarPlayingScreen.carLife > 0) {

                if (CarWorld.CarNo == 3) {
                    drawUserCar();
                } else if (CarWorld.CarNo == 1) {
                    drawUserCar();
                } else if (CarWorld.CarNo == 2) {
                    drawUserCar();
                } else if (CarWorld.CarNo == 4) {
                    drawUserCar();
                } else if (CarWorld.CarNo == 5) {
                    drawUserCar();
                }

            } else if (CarPlayingScreen.state == CarPlayingScreen.GAME_RUNNING) {
                // The music preference gates the sound but not the blast animation. Checking
                // isPlaying keeps this per-frame call from starting the sound again while it
                // already plays.
                if (prefLevel.getMusic()) {
                    if (!CarAssets.blastmusic.isPlaying()) {
                        CarAssets.blastmusic.play();
                    }
                }
                // The blast plays once, with no looping, on its own clock. Its size comes from the
                // first frame.
                TextureRegion keyFrame = CarAssets.carBlastAnimation.getKeyFrame(CarWorld.carBlastStateTime, false);
                TextureRegion keyFrame1 = CarAssets.carBlastAnimation.getKeyFrame(0, false);
                batch.draw(keyFrame,
                        world.carObj.car_X,
                        world.carObj.car_Y,
                        keyFrame1.getRegionWidth() / 64f, keyFrame1.getRegionHeight() / 64f);

                // When the blast ends, the clock is reset and the state changes to GAME_OVER. That
                // stops this branch and the camera follow in draw().
                if (CarAssets.carBlastAnimation.isAnimationFinished(CarWorld.carBlastStateTime)) {
                    CarWorld.carBlastStateTime = 0;
                    CarAssets.blastmusic.pause();
                    CarPlayingScreen.state = CarPlayingScreen.GAME_OVER;

                } else {
                    // Until the animation finishes, the blast clock moves forward by the frame
                    // time. This is what makes the blast advance from frame to frame.
                    CarWorld.carBlastStateTime += Gdx.graphics.getDeltaTime();

                }
            }
        }

        // nitroBoostUpTime is also an end time in milliseconds. The flame is drawn after the car,
        // so it lies over the car's lower end.
        if (CarWorld.nitroBoostUpTime > System.currentTimeMillis() && CarPlayingScreen.state == CarPlayingScreen.GAME_RUNNING) {
            nitroReg = CarAssets.nitroBoosterAnimation.getKeyFrame(CarWorld.stateTime, true);
            if (CarWorld.CarNo == 3 && carAnim <= 4) {
                // Vehicles 1 to 3 use a scale of 80 pixels per unit across and 70 up, with a 0.35
                // offset. For example, a 64 by 70 frame becomes 0.8 by 1 unit.
                batch.draw(nitroReg,
                        world.carObj.carRectObj.x - 0.35f,
                        world.carObj.carRectObj.y - 1f,
                        nitroReg.getRegionWidth() / 80f,
                        nitroReg.getRegionHeight() / 70f);
            }
            else if (CarWorld.CarNo == 1 && carAnim <= 2) {
                batch.draw(nitroReg,
                        world.carObj.carRectObj.x - 0.35f,
                        world.carObj.carRectObj.y - 1f,
                        nitroReg.getRegionWidth() / 80f,
                        nitroReg.getRegionHeight() / 70f);
            }
            else if (CarWorld.CarNo == 2 && carAnim <= 3) {
                batch.draw(nitroReg,
                        world.carObj.carRectObj.x - 0.35f,
                        world.carObj.carRectObj.y - 1f,
                        nitroReg.getRegionWidth() / 80f,
                        nitroReg.getRegionHeight() / 70f);
            }
            else if (CarWorld.CarNo == 4 && carAnim <= 3) {
                // Vehicles 4 and 5 use the 64 scale and a 0.6 offset, so they get a larger flame
                // set further left. Any other CarNo gets no flame.
                batch.draw(nitroReg,
                        world.carObj.carRectObj.x - 0.6f,
                        world.carObj.carRectObj.y - 1f,
                        nitroReg.getRegionWidth() / 64f,
                        nitroReg.getRegionHeight() / 64f);
            }
            else if (CarWorld.CarNo == 5 && carAnim <= 3) {
                batch.draw(nitroReg,
                        world.carObj.carRectObj.x - 0.6f,
                        world.carObj.carRectObj.y - 1f,
                        nitroReg.getRegionWidth() / 64f,
                        nitroReg.getRegionHeight() / 64f);
            }

        }
    }

    private void drawUserCar() {
        // The switch has no default case, so a CarNo outside 1 to 5 draws no vehicle, but the
        // overlay below is still drawn.
        switch (CarWorld.CarNo) {
            case 1:
                batch.draw(CarAssets.carRegion1, world.carObj.carRectObj.x,
                        world.carObj.carRectObj.y,
                        CarAssets.carRegion1.getRegionWidth() / 64f,
                        CarAssets.carRegion1.getRegionHeight() / 64f,
                        CarAssets.carRegion1.getRegionWidth() / 64f,
                        CarAssets.carRegion1.getRegionHeight() / 64f,
                        1, 1,
                        0f);
                break;
            case 2:
                batch.draw(CarAssets.carRegion2, world.carObj.carRectObj.x,
                        world.carObj.carRectObj.y,
                        CarAssets.carRegion2.getRegionWidth() / 64f,
                        CarAssets.carRegion2.getRegionHeight() / 64f,
                        CarAssets.carRegion2.getRegionWidth() / 64f,
                        CarAssets.carRegion2.getRegionHeight() / 64f,
                        1, 1,
                        0f);
                break;
            case 3:
                batch.draw(CarAssets.carRegion3, world.carObj.carRectObj.x,
                        world.carObj.carRectObj.y,
                        CarAssets.carRegion3.getRegionWidth() / 64f,
                        CarAssets.carRegion3.getRegionHeight() / 64f,
                        CarAssets.carRegion3.getRegionWidth() / 64f,
                        CarAssets.carRegion3.getRegionHeight() / 64f,
                        1, 1,
                        0f);
                break;
            case 4:
                batch.draw(CarAssets.bikeRegion4, world.carObj.carRectObj.x,
                        world.carObj.carRectObj.y,
                        CarAssets.bikeRegion4.getRegionWidth() / 64f,
                        CarAssets.bikeRegion4.getRegionHeight() / 64f,
                        CarAssets.bikeRegion4.getRegionWidth() / 64f,
                        CarAssets.bikeRegion4.getRegionHeight() / 64f,
                        1, 1,
                        0f);
                break;
            case 5:
                batch.draw(CarAssets.bikeRegion5, world.carObj.carRectObj.x,
                        world.carObj.carRectObj.y,
                        CarAssets.bikeRegion5.getRegionWidth() / 64f,
                        CarAssets.bikeRegion5.getRegionHeight() / 64f,
                        CarAssets.bikeRegion5.getRegionWidth() / 64f,
                        CarAssets.bikeRegion5.getRegionHeight() / 64f,
                        1, 1,
                        0f);
                break;
        }

        // The looping running animation is drawn 0.5 units below every vehicle. Its size comes
        // from the frame at time 2, while its origin comes from the frames at times 1 and 2, which
        // has no effect at rotation 0.
        TextureRegion currentCar = CarAssets.bikeRunningAnimation.getKeyFrame(CarWorld.stateTime, true);
        TextureRegion keyFrame = CarAssets.bikeRunningAnimation.getKeyFrame(1, false);
        TextureRegion keyFrame1 = CarAssets.bikeRunningAnimation.getKeyFrame(2, false);
        batch.draw(currentCar, world.carObj.carRectObj.x, world.carObj.carRectObj.y - 0.5f, keyFrame.getRegionWidth() / 64f, keyFrame1.getRegionHeight() / 64f, keyFrame1.getRegionWidth() / 64f, keyFrame1.getRegionHeight() / 64f, 1, 1, 0);
    }

    private void drawBg() {
        // Other theme values leave currentBG as it was. If no theme has matched yet, currentBG
        // is null and the getRegionWidth call below throws.
        switch (CarWorld.currentTheme) {
            case CarWorld.CITY_THEME:
                currentBG = CarAssets.cityTheme;
                break;
            case CarWorld.HIGHWAY_THEME:
                currentBG = CarAssets.highwayTheme;
                break;
            case CarWorld.BEACH_THEME:
                currentBG = CarAssets.beachTheme;
                break;
            case CarWorld.NIGHT_THEME:
                currentBG = CarAssets.nightTheme;
                break;
        }
        // All three copies are drawn at x = 0 at the region's own size. They tile with no gap when
        // the region is 1024 pixels tall, which equals the 16-unit spacing.
        batch.draw(currentBG, 0, initialY, currentBG.getRegionWidth() / 64f, currentBG.getRegionHeight() / 64f);
        batch.draw(currentBG, 0, midY, currentBG.getRegionWidth() / 64f, currentBG.getRegionHeight() / 64f);
        batch.draw(currentBG, 0, lastY, currentBG.getRegionWidth() / 64f, currentBG.getRegionHeight() / 64f);

        // For Background Loop.
        if (camera.position.y - FRUSTUM_HEIGHT > midY) {
            initialY = lastY + FRUSTUM_HEIGHT;
        }
        // Each rule places its copy just above the copy moved before it, so the three keep
        // leapfrogging in a fixed cycle. Re-running a rule after its condition still holds gives
        // the same value.
        if (camera.position.y - FRUSTUM_HEIGHT > lastY) {
            midY = initialY + FRUSTUM_HEIGHT;
        }
        if (camera.position.y - FRUSTUM_HEIGHT > initialY) {
            lastY = midY + FRUSTUM_HEIGHT;
        }
    }

}
