/*
 * Simulates one level of a lane-driving game: the player's car, three upward enemy cars, downward
 * and crossing cars on some levels, coin columns, timed power-ups and two obstacle types, all
 * advanced by update once per frame. update computes the power timers, then, only while the
 * playing screen is running, handles distance and deadline, input and speed, coins, power pickups,
 * obstacles, collisions and enemy movement, in that order. Objects are reused, not created: once
 * an object's y plus its sprite height drops below the camera's y minus 8, a generate method moves
 * it ahead of the player, and -100 coordinates park objects out of view. Timing compares
 * millisecond wall-clock timestamps with the static gameRunningTime, which this class never
 * assigns. Many fields are static, so the screen and renderer share them, and this class writes
 * the screen's life, power bar and state fields.
 */
package com.quadavex.cityrider;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

/**
 * World state for one level run, advanced each frame while the play state is GAME_RUNNING. Most
 * fields are static so the screen and renderer can read and reset them directly.
 */
public class CarWorld {

    /**
     * World size in units. The -8 offsets used in the off-screen checks below equal half of
     * WORLD_HEIGHT, so "camera y minus 8" is the bottom edge of a view centred on the camera.
     */
    public static final float WORLD_WIDTH = 10.625f;
    public static final float WORLD_HEIGHT = 16f;

    /**
     * Starts at 0.03, but startMagnetEffect sets it to 0.5 on every call, so the pull step during
     * a magnet is 0.5 units per frame.
     */
    private float magnetPullSpeed = 0.03f;

    /**
     * obstacleMoveLeft and obstacleMoveRight are set when something hits a stone and cleared in
     * update once the renderer's obstRotateLeft passes +50 or -50. enemyCarBlast is set on
     * enemy-to-enemy crashes.
     */
    public static boolean obstacleMoveLeft, obstacleMoveRight, timerBool, repairBool, enemyCarBlast;
    /**
     * These gate enemy-to-enemy crash handling for the slow and mid upward cars. They are set true
     * here at construction and whenever that car respawns.
     */
    public static boolean midcarCollisionBool, slowCarCollisionBool;
    private boolean doubleLaneBool;

    public static int coinCounter, carDistTravel, distanceRemaining, currentCarCategory, currentCarCategoryDown, currentLevel, currentTheme, carCrashCounter, currentLane;
    public static int levelCategory, prevCarCategory;
    public static int fastCarInt, midCarInt, slowCarInt;
    public static float carUpdatedY, carBlastStateTime, fastCarBlastStateTime, slowCarBlastStateTime, midCarBlastStateTime, enemyCarBlastX, enemyCarBlastY, stateTime, levelDistance;
    public static float carInitialY;
    /**
     * Millisecond timestamps that end collision cooldowns. A hit is only counted while the
     * matching value is below gameRunningTime, and a hit pushes it 500 or 1000 ms past
     * gameRunningTime.
     */
    public static long enemyCarCollTime, collisionTimeFast, collisionTimeMid, collisionTimeSlow, collisionTimeObs, collisionTimeFastDown, collisionTimeMidDown, collisionTimeSlowDown, collisionTimeImmune;
    /**
     * Not used by any method here.
     */
    private long collisionTime;

    /**
     * Power expiry timestamps, taken as System.currentTimeMillis() plus a duration at pickup. A
     * power is active while its value is greater than gameRunningTime.
     */
    public static long gameRunningTime, invinciblePowerUpTime, magnetPowerUpTime, timerPowerUpTime, nitroBoostUpTime, fuelpowerUpTime, levelClearTime;
    /**
     * The *_local values are whole seconds left on each power, recomputed at the top of every
     * update. They go negative once a power has expired.
     */
    public static long timeRemaining, nitroBoostUpTime_local, fuelPowerUp_time_local, magnetTime_local, invincibleTime_local;

    /**
     * Five HUD slots, filled in pickup order by setPower with power ids 1 to 6; 0 means empty.
     * CarNo selects the player's car model, 1 to 5, and picks the speed constants in several
     * methods.
     */
    public static int currentPower1, currentPower2, currentPower3, currentPower4, currentPower5, CarNo;
    public static boolean boostPowerBool;
    public boolean genCarBool;

    /**
     * Top speed while nitro is active; setCarSpeed overwrites it per car.
     * carBasicSpeedWithoutNitro is the cap for normal acceleration and coasting.
     */
    public float carBasicSpeed = 0.3f;
    public float carBasicSpeedWithoutNitro = 0.2f;
    /**
     * Power ids used both as generatePower case labels and as the values stored in the
     * currentPower slots.
     */
    public static final int boostPower = 1;
    public static final int magnetPower = 2;
    public static final int timerPower = 3;
    public static final int invinciblePower = 4;
    public static final int repairPower = 5;
    public static final int fuelPower = 6;
    /**
     * Theme ids chosen by levelGenerate from the level number; they select lane x ranges in
     * getMovingCarX and the setClampValue methods.
     */
    public static final int NIGHT_THEME = 1;
    public static final int HIGHWAY_THEME = 2;
    public static final int BEACH_THEME = 3;
    public static final int CITY_THEME = 4;

    public static boolean carTurnLeftBool, carTurnRightBool, nitroBoostBool, fastCarBool, fastCarDownBool, midCarBool, midCarDownBool, slowCarBool, slowCarDownBool;
    /**
     * Holds the last rectangle passed to checkSideCollision. It refers to the enemy object's own
     * rectangle, so changing its x moves that car's collision box directly.
     */
    private Rectangle enemyCarRect = new Rectangle();
    float[] randomenemyX = new float[2];

    /**
     * Live coins. generateCoins refills the list only when it is empty, and coinUpdate and
     * coinCollision remove coins.
     */
    ArrayList<CoinPower> coinArraylist = new ArrayList<CoinPower>();

    /**
     * Positions, speeds and spawn distances for every world object. Speeds are in units per frame
     * because the enemy update methods add them without deltaTime, and an x or y of -100 parks an
     * object off screen.
     */
    public float carDistanceUp = 34, CurrentcarDistanceUp, carDistanceDown = 50f, CurrentCarDistanceDown,
            fastSpeed, fastSpeedH, midSpeed, slowSpeed, fastSpeedDown, midSpeedDown, slowSpeedDown, boostPowerDistance = 45, magnetDistance = 150, invinciblePowerDistance, timerPowerDistance,
            fastMovingCarDistance, midMovingCarDistance, slowMovingCarDistance, carSpeed, randomX, randomDownX, coinDistance, coinPowerX, coinPowerY, boostPowerX, boostPowerY, slowMovingCarDownX, slowMovingCarDownY,
            midMovingCarDownX, midMovingCarDownY, fastMovingCarDownX, fastMovingCarDownY, slowMovingCarX, slowMovingCarY, midMovingCarX, midMovingCarY, fastMovingCarX, fastMovingCarY,
            horizontalCar1X, horizontalCar1Y, horizontalCar2X, horizontalCar2Y, enemyCarX, enemyCarY, enemyCarDownwardsX, enemyCarDownwardsY, enemyCarRandomX, enemyCarRandomDownX,
            footBridgeX, footBridgeY, stoneObstacleX, stoneObstacleY, stopperX, stopperY, stoneDistance, stopperDistance, repairX, repairY, magnetPowerX, magnetPowerY, invincibleX, invincibleY,
            timerPowerX, timerPowerY, fuelPowerX, fuelPowerY, finishingX, finishingY;
    /**
     * Category ids passed to generateEnemyCar, generateEnemyCarDownWard, getMovingCarX,
     * checkSideCollision and carCat. Values 1 to 3 are the upward cars, 4 to 6 the downward cars,
     * 7 the crossing car.
     */
    public final int slowMovingCar = 1, midMovingCar = 2, fastMovingCar = 3, slowMovingCarDown = 4, midMovingCarDown = 5, fastMovingCarDown = 6, horizontalCarMoving = 7;

    /**
     * Set to 2 and 6.8 in the constructor; no method here reads them.
     */
    public float enemyClampMin, enemyClampMax;

    private double magnetPullAngle;

    PrefrencesLevel prefLevel;
    Car carObj;
    Power powerObj;
    Obstacle obstacleObj;
    EnemyCar enemyCarObj;

    /**
     * Counts calls to setPowerCounter; it wraps back to 0 on the fourth call.
     */
    public int powerCounter;

    /**
     * Callbacks for game events. The sounds in this class are played directly through
     * CarAssets.playSound.
     */
    public interface CarWorldListener {
        void carHit();
        void breakSound();

        void acceleratorSound();

        void coin();

        void powerUp();

        void click();
        void blast();
        void gameOver();
    }

    /**
     * Order matters. currentLevel must be read before levelGenerate picks the theme and lanes, and
     * setCarSpeed must run exactly once, because for CarNo 2 to 5 it adds to the current field
     * values. The -100 assignments after generatePowerFirstTime replace the boost, magnet, timer
     * and invincible y values it chose, so only the fuel placement stays. Each of those powers is
     * then placed by its update method once -100 counts as below the view, relative to -100
     * itself: for example -100 + 170 - 2 = 68 for a boost on level 2.
     */
    public CarWorld(CarWorldListener listener, int carNo) {

        prefLevel = new PrefrencesLevel();
        carObj = new Car();
        powerObj = new Power();
        obstacleObj = new Obstacle();
        enemyCarObj = new EnemyCar(0f, 0f, 0);
        CarNo = carNo;
        currentLevel = prefLevel.getCurrentStage();
        levelGenerate();
        settingDistanceToCover();
        setCarSpeed();
        generatePowerFirstTime();
        carCrashCounter = 0;
        enemyClampMin = 2f;
        enemyClampMax = 6.8f;
        stoneObstacleY = -100f;
        // Copies the parked y straight into the obstacle object, so its rectangle starts off
        // screen before the first updateObstacle call.
        obstacleObj.stoneObstacleY = stoneObstacleY;
        stopperY = -100f;
        repairY = -100f;
        invincibleY = -100f;
        timerPowerY = -100f;
        magnetPowerY = -100f;
        boostPowerY = -100f;
        powerCounter = 0;
        // Both gates start open, so enemy-to-enemy crashes between slow, mid and fast cars are
        // handled from the first frame.
        slowCarCollisionBool = true;
        midcarCollisionBool = true;
    }

    /**
     * Themes repeat every four levels: 1, 5, 9, 13, 17 night; 2, 6, 10... highway; 3, 7, 11...
     * beach; 4, 8, 12... city. For a level outside 1 to 20 the theme and the upward lane x values
     * are left unchanged. Each block rolls a lane x for the fast, slow and mid upward cars within
     * ranges specific to that theme.
     */
    private void levelGenerate() {
        if (currentLevel == 4 || currentLevel == 8 || currentLevel == 12 || currentLevel == 16 || currentLevel == 20) {
            fastMovingCarX = MathUtils.random(6f, 6.5f);
            slowMovingCarX = MathUtils.random(4f, 4.8f);
            midMovingCarX = MathUtils.random(3f, 3.2f);
            currentTheme = CITY_THEME;

        } else if (currentLevel == 3 || currentLevel == 7 || currentLevel == 11 || currentLevel == 15 || currentLevel == 19) {
            fastMovingCarX = MathUtils.random(6f, 6.5f);
            slowMovingCarX = MathUtils.random(4.1f, 4.8f);
            midMovingCarX = MathUtils.random(2.3f, 2.4f);
            currentTheme = BEACH_THEME;

        } else if (currentLevel == 2 || currentLevel == 6 || currentLevel == 10 || currentLevel == 14 || currentLevel == 18) {
            fastMovingCarX = MathUtils.random(6f, 6.5f);
            slowMovingCarX = MathUtils.random(4f, 4.8f);
            midMovingCarX = MathUtils.random(2f, 2.8f);
            currentTheme = HIGHWAY_THEME;
            // The highway foot bridge starts 10 units ahead of the player; bridgeUpdate later
            // moves it 50 ahead each time it leaves the view.
            footBridgeY = carObj.car_Y + 10;
            footBridgeX = 0;

        } else if (currentLevel == 1 || currentLevel == 5 || currentLevel == 9 || currentLevel == 13 || currentLevel == 17) {
            fastMovingCarX = MathUtils.random(6f, 6.5f);
            slowMovingCarX = MathUtils.random(4f, 4.8f);
            midMovingCarX = MathUtils.random(2.6f, 2.8f);
            currentTheme = NIGHT_THEME;
        }

        // Upward cars start staggered ahead of the player, fast nearest (14 to 16), then mid (16
        // to 18), then slow (18 to 20), so they do not spawn on top of each other.
        fastMovingCarY = carObj.car_Y + MathUtils.random(14f, 16f);
        midMovingCarY = carObj.car_Y + MathUtils.random(16f, 18f);
        slowMovingCarY = carObj.car_Y + MathUtils.random(18f, 20f);
        // Starting speeds in units per frame. The update methods clamp each one back to its
        // minimum (0.05, 0.07, 0.09) after any boost.
        slowSpeed = 0.05f;
        midSpeed = 0.08f;
        fastSpeed = 0.09f;

        // Levels that are multiples of 3 use two-way traffic. The upward lanes are fixed, the mid
        // upward car is parked at -100, and the slow and mid downward cars take fixed lanes at 5.9
        // and 6.8. The fast downward car is parked in x, and the downward cars start 40 to 100
        // units ahead. For example level 6 is highway themed but still takes these fixed lanes,
        // since this block runs after the theme block.
        if (currentLevel % 3 == 0) {
            fastMovingCarX = 3;
            slowMovingCarX = 4.2f;
            midMovingCarX = -100;
            fastMovingCarDownX = -100f;
            slowMovingCarDownX = 5.9f;
            midMovingCarDownX = 6.8f;
            fastMovingCarDownY = carObj.car_Y + MathUtils.random(40f, 50f);
            midMovingCarDownY = carObj.car_Y + MathUtils.random(60f, 90f);
            slowMovingCarDownY = carObj.car_Y + MathUtils.random(90f, 100f);
            // These initial downward speeds are below the update clamps' minimums, so the first
            // down update raises slow to 0.04 and mid to 0.08, and fast stays at 0.01.
            slowSpeedDown = 0.004f;
            midSpeedDown = 0.008f;
            fastSpeedDown = 0.01f;
        }
    }

    /*
     * This method will contain a counter, which will decrease with passage of
     * time
     * <p/>
     * Also car Object will update its location here
     */

    public void update(float deltaTime) {

        // Uses Gdx's frame delta rather than the deltaTime parameter, and runs before the state
        // check, so stateTime keeps growing while the game is paused or over.
        stateTime += Gdx.graphics.getDeltaTime();

        // Integer division truncates, so 2500 ms left shows 2 seconds. After expiry the value is
        // negative.
        nitroBoostUpTime_local = (nitroBoostUpTime - gameRunningTime) / 1000;
        fuelPowerUp_time_local = (fuelpowerUpTime - gameRunningTime) / 1000;
        magnetTime_local = (magnetPowerUpTime - gameRunningTime) / 1000;
        invincibleTime_local = (invinciblePowerUpTime - gameRunningTime) / 1000;

        // Everything after this point runs only while the playing screen is in its running state.
        // The call order means input and speed are settled before collisions, and collisions
        // before enemies move.
        if (CarPlayingScreen.state == CarPlayingScreen.GAME_RUNNING) {

            distanceCalculation();
            carUpdate(deltaTime);
            generateCoins();
            powerUpdate();
            // Stones and stoppers start from level 2.
            if (currentLevel > 1) {
                obstacleUpdate();
            }
            collisionDetection();
            enemyCarUpdate();

            if (currentTheme == HIGHWAY_THEME) {
                bridgeUpdate();
            }


            // Clears all five HUD slots only once every power has expired. While any one is still
            // active, the slots keep expired entries too.
            if (nitroBoostUpTime < gameRunningTime && magnetPowerUpTime < gameRunningTime && timerPowerUpTime < gameRunningTime && invinciblePowerUpTime < gameRunningTime
                    && fuelpowerUpTime < gameRunningTime) {
                currentPower1 = 0;
                currentPower2 = 0;
                currentPower3 = 0;
                currentPower4 = 0;
                currentPower5 = 0;
            }

            // Releases the obstacle wobble flags once the renderer's rotation passes 50 degrees
            // either way. Both checks read obstRotateLeft, one for each sign.
            if (obstacleMoveLeft && CarWorldRenderer.obstRotateLeft > 50) {
                obstacleMoveLeft = false;
            }
            if (obstacleMoveRight && CarWorldRenderer.obstRotateLeft < -50) {
                obstacleMoveRight = false;
            }
        }
    }

    private void bridgeUpdate() {

        // The region height in pixels divided by 64 gives its height in world units. Once the
        // bridge's top is below the view it jumps 50 units ahead of the player.
        if (footBridgeY + (CarAssets.bridgeRegion.getRegionHeight() / 64f) < CarWorldRenderer.camera.position.y - 8) {
            footBridgeY = carObj.car_Y + 50f;
        }

    }

    private void generateCoins() {

        // A new column is made only when every previous coin is gone and more than 100 units
        // remain to the finish. Four coins sit in the player's current x, 1 unit apart. For
        // example, car_Y 50 and coinDistance 30 give coins at y 80, 81, 82 and 83.
        if (finishingY - carObj.car_Y > 100 && coinArraylist.size() == 0) {
            coinDistance = MathUtils.random(20f, 45f);

            for (int i = 0; i < 4; i++) {
                coinPowerX = carObj.car_X;
                coinPowerY = carObj.car_Y + coinDistance + 1.0f * i;
                CoinPower coinPowerObj = new CoinPower(coinPowerX, coinPowerY);
                coinArraylist.add(coinPowerObj);
            }
        }
    }

    private void enemyCarUpdate() {

        fastCarUpdate();
        midCarUpdate();
        slowCarUpdate();
        // On multiples of 3 the downward cars also run, and doubleLaneBool stops the upward cars
        // from drifting out of the centre band.
        if (currentLevel % 3 == 0) {
            doubleLaneBool = true;
            fastCarDownUpdate();
            midCarDownUpdate();
            slowCarDownUpdate();
        } else {
            // The crossing car runs only on levels above 15 that are multiples of 4 but not of 3,
            // e.g. 16 and 20. On those levels doubleLaneBool keeps its previous value.
            if (currentLevel > 15 && currentLevel % 4 == 0) {
                horizontalCarUpdate();
            } else {
                doubleLaneBool = false;
            }
        }
    }

    private void obstacleUpdate() {

        // Stones are skipped on two-way levels, but the stopper still updates and is placed
        // relative to the stone's last y.
        if (currentLevel % 3 != 0) {
            stoneObstacleUpdate();
        }
        stopperObstacleUpdate();
    }

    /**
     * Boost and fuel run on every level. Invincibility runs on multiples of 3 from level 3 and on
     * every level above 7, magnet above 3, timer above 5, and coins are moved and pruned last.
     */
    private void powerUpdate() {

        boostPowerUpdate();
        fuelPowerUpdate();
        if (currentLevel > 1) {
            if (currentLevel % 3 == 0) {
                invinciblePowerUpdate();
            }

            if (currentLevel > 3) {
                magnetUpdate();
                if (currentLevel > 5) {
                    timerUpdate();
                }

                if (currentLevel > 7) {
                    invinciblePowerUpdate();
                }
            }
        }

        // The repair icon is handled only after more crashes than the car number. For example
        // CarNo 3 needs 4 crashes, and a repair pickup lowers the count by one again.
        if (CarNo == 1) {
            if (carCrashCounter > 1) {
                repairUpdate();
            }

        } else if (CarNo == 2) {
            if (carCrashCounter > 2) {
                repairUpdate();
            }
        } else if (CarNo == 3) {
            if (carCrashCounter > 3) {
                repairUpdate();
            }
        } else if (CarNo == 4) {
            if (carCrashCounter > 4) {
                repairUpdate();
            }
        } else if (CarNo == 5) {
            if (carCrashCounter > 5) {
                repairUpdate();
            }
        }
        coinUpdate();
    }

    /**
     * Every fourth call places one random power, boost through repair (ids 1 to 5), ahead of carY.
     * Fuel is never chosen here.
     */
    public void setPowerCounter(float carY) {
        powerCounter += 1;
        if (powerCounter == 4) {
            powerCounter = 0;
            int random = MathUtils.random(1, 5);
            generatePower(random, carY);
        }
    }

    /**
     * Moves the given power ahead, or parks it at -100 when 50 units or less remain to the finish.
     * Boost, magnet, timer and invincibility are placed relative to the carY argument, which the
     * update methods pass as the icon's own old y. So each respawn lands 150 to 250 units past the
     * previous icon, less the level number. Repair and fuel are placed relative to the player's
     * car instead.
     */
    private void generatePower(int power, float carY) {


        switch (power) {

            case boostPower:
                if (finishingY - carObj.car_Y > 50) {
                    boostPowerX = MathUtils.random(3f, 5.5f);
                    // Example: icon at y 100, random 160, level 4 gives y 256.
                    boostPowerY = carY + MathUtils.random(150f, 200f) - currentLevel;
                } else {
                    boostPowerX = -100f;
                    boostPowerY = -100f;
                }
                break;

            case magnetPower:
                if (finishingY - carObj.car_Y > 50) {
                    magnetPowerX = MathUtils.random(2f, 7f);
                    magnetPowerY = carY + MathUtils.random(200f, 250f) - currentLevel;
                } else {
                    magnetPowerX = -100f;
                    magnetPowerY = -100f;
                }
                break;


            case timerPower:
                if (finishingY - carObj.car_Y > 50) {
                    timerPowerX = MathUtils.random(2f, 7f);
                    timerPowerY = carY + MathUtils.random(200f, 250f) - currentLevel;
                } else {
                    timerPowerX = -100f;
                    timerPowerY = -100f;
                }
                break;

            case invinciblePower:
                if (finishingY - carObj.car_Y > 50) {
                    invincibleX = MathUtils.random(2f, 7f);
                    invincibleY = carY + MathUtils.random(200f, 250f) - currentLevel;
                } else {
                    invincibleX = -100f;
                    invincibleY = -100f;
                }
                break;

            case repairPower:
                if (finishingY - carObj.car_Y > 50) {
                    // Repair is placed only while repairBool is set. repairUpdate clears it on
                    // pickup, so the icon then stays parked below the view.
                    if (repairBool) {
                        repairX = MathUtils.random(2f, 7f);
                        repairY = carObj.car_Y + MathUtils.random(20f, 25f) - currentLevel;
                        break;
                    } else {
                        break;
                    }

                } else {
                    repairX = -100f;
                    repairY = -100f;
                    break;
                }
            case fuelPower:
                // Fuel is placed 25 units ahead of the player at a random x from 3 to 6, close
                // enough to reach soon after the previous pickup.
                if (finishingY - carObj.car_Y <= 50) {
                    fuelPowerX = -100f;
                    fuelPowerY = -100f;
                } else {
                    fuelPowerX = MathUtils.random(3f, 6f);
                    fuelPowerY = carObj.car_Y + 25;
                    break;
                }
        }
    }

    /**
     * While boost is active, nitroBoostApplied raises the speed every frame. A pickup counts only
     * when no boost is running, starts a 4000 ms boost, fills a HUD slot and moves the icon ahead
     * at once.
     */
    private void boostPowerUpdate() {

        if (nitroBoostUpTime > gameRunningTime) {
            nitroBoostApplied();
        }

        if (carObj.carRectObj.overlaps(powerObj.BoostPowerRect) && nitroBoostUpTime < gameRunningTime) {

            CarAssets.playSound(CarAssets.powerUpSound);

            nitroBoostUpTime = System.currentTimeMillis() + 4000;
            setPower(boostPower);
            boostPowerBool = true;
            generatePower(boostPower, boostPowerY);
        }

        // Keeps the power object's boost rectangle at the current icon position so the next
        // overlap test uses it.
        powerObj.updatePower(boostPowerX, boostPowerY, 1);

        // An icon that left the view is replaced only after the boost has ended, so during a boost
        // the passed icon stays behind.
        if (boostPowerY + (CarAssets.nitroBoostIcon.getRegionHeight() / 64f) < CarWorldRenderer.camera.position.y - 8) {

            if (nitroBoostUpTime < gameRunningTime) {
                generatePower(boostPower, boostPowerY);
            }
        }

    }

    /**
     * Puts the power in the first empty slot of five. When all five are taken the pickup still
     * works but is not shown, and the same power can occupy several slots.
     */
    private void setPower(int power) {

        if (currentPower1 == 0) {
            currentPower1 = power;
        } else if (currentPower2 == 0) {
            currentPower2 = power;
        } else if (currentPower3 == 0) {
            currentPower3 = power;
        } else if (currentPower4 == 0) {
            currentPower4 = power;
        } else if (currentPower5 == 0) {
            currentPower5 = power;
        }
    }

    /**
     * A pickup grows the screen's power bar by 5% of the fill bar's pixel width, adds one life and
     * removes one counted crash. Setting repairY 100 units below the car makes the off-screen
     * check below fire on the next frames, and generatePower then leaves it parked because
     * repairBool is now false.
     */
    private void repairUpdate() {

        if (carObj.carRectObj.overlaps(powerObj.repairRectangle)) {

            CarAssets.playSound(CarAssets.powerUpSound);
            CarPlayingScreen.powerBarWidth += (CarAssets.fillBarReg.getRegionWidth()) * 0.05f;

            repairBool = false;
            repairY = carObj.car_Y - 100;
            CarPlayingScreen.carLife += 1;
            carCrashCounter -= 1;
        }

        powerObj.updatePower(repairX, repairY, 5);

        if (repairY + (CarAssets.repairRegion.getRegionHeight() / 64f) < CarWorldRenderer.camera.position.y - 8) {
            generatePower(repairPower, repairY);

        }
    }

    /**
     * A pickup grants 4000 ms of invincibility, during which userCarCollision and the obstacle
     * penalties are skipped.
     */
    private void invinciblePowerUpdate() {

        if (carObj.carRectObj.overlaps(powerObj.invincibleRectangle) && invinciblePowerUpTime < gameRunningTime) {

            CarAssets.playSound(CarAssets.powerUpSound);
            invinciblePowerUpTime = System.currentTimeMillis() + 4000;
            setPower(invinciblePower);
            generatePower(invinciblePower, invincibleY);
        }

        powerObj.updatePower(invincibleX, invincibleY, 6);

        if (invincibleY + (CarAssets.invincibleRegion.getRegionHeight() / 64f) < CarWorldRenderer.camera.position.y - 8) {

            if (invinciblePowerUpTime < gameRunningTime) {
                generatePower(invinciblePower, invincibleY);
            }
        }
    }

    /**
     * A pickup starts a 4000 ms timer and sets timerBool. distanceCalculation then extends the
     * level deadline once by the time left on the timer and clears the flag.
     */
    private void timerUpdate() {

        if (carObj.carRectObj.overlaps(powerObj.timerRectangle) && timerPowerUpTime < gameRunningTime) {

            CarAssets.playSound(CarAssets.powerUpSound);
            timerPowerUpTime = System.currentTimeMillis() + 4000;
            timerBool = true;
            setPower(timerPower);
            generatePower(timerPower, timerPowerY);
        }

        powerObj.updatePower(timerPowerX, timerPowerY, 4);

        if (timerPowerY + (CarAssets.timerRegion.getRegionHeight() / 64f) < CarWorldRenderer.camera.position.y - 8) {

            if (timerPowerUpTime < gameRunningTime) {
                generatePower(timerPower, timerPowerY);
            }
        }
    }

    /**
     * Fuel has no active-power guard and no sound. Each overlap resets a 20000 ms expiry and moves
     * the icon 25 units ahead, or parks it when 50 units or less remain. Passing the icon without
     * touching it also respawns it ahead.
     */
    private void fuelPowerUpdate() {

        if (carObj.carRectObj.overlaps(powerObj.FuelPowerRect)) {
            fuelpowerUpTime = System.currentTimeMillis() + 20000;
            generatePower(fuelPower, fuelPowerY);

            setPower(fuelPower);
        }

        powerObj.updatePower(fuelPowerX, fuelPowerY, 2);
        if (fuelPowerY + (CarAssets.fuelIcon.getRegionHeight() / 64f) < CarWorldRenderer.camera.position.y - 8) {
            if (finishingY - carObj.car_Y > 50) {
                generatePower(fuelPower, fuelPowerY);
            } else {
                fuelPowerX = -100f;
                fuelPowerY = -100f;
            }
        }
    }

    private void coinUpdate() {


        // Re-sends each coin's own position to updateCoin so its state matches x and y after any
        // magnet pull. Coins below the bottom of the view are removed.
        for (int i = 0; i < coinArraylist.size(); i++) {
            CoinPower coinPowerObj = coinArraylist.get(i);
            coinPowerX = coinPowerObj.x;
            coinPowerY = coinPowerObj.y;

            coinPowerObj.updateCoin(coinPowerX, coinPowerY);

            if (coinPowerY < CarWorldRenderer.camera.position.y - 8) {

                coinArraylist.remove(coinPowerObj);
                coinArraylist.trimToSize();
            }
        }

    }

    /**
     * A pickup starts a 10000 ms magnet, during which coinCollision pulls nearby coins toward the
     * player.
     */
    private void magnetUpdate() {

        if (carObj.carRectObj.overlaps(powerObj.magnetRectangle) && magnetPowerUpTime < gameRunningTime) {

            CarAssets.playSound(CarAssets.powerUpSound);
            magnetPowerUpTime = System.currentTimeMillis() + 10000;
            setPower(magnetPower);
            generatePower(magnetPower, magnetPowerY);
        }
        powerObj.updatePower(magnetPowerX, magnetPowerY, 3);
        if (magnetPowerY + CarAssets.magnetRegion.getRegionHeight() / 64f < CarWorldRenderer.camera.position.y - 8) {
            if (magnetPowerUpTime < gameRunningTime) {
                generatePower(magnetPower, magnetPowerY);
            }
        }
    }

    /**
     * Only coins within 5 units of the player's car point and below the top of the view (camera y
     * + 8) move. Each moves 0.5 units per call along the angle to the car rectangle's corner. For
     * example, a difference of (3, 4) gives a step of (0.3, 0.4).
     */
    private void startMagnetEffect(CoinPower coinPowerObj) {
        magnetPullSpeed = 0.5f;
        Circle coinMagnetCircle = new Circle(carObj.car_X, carObj.car_Y, 5f);

        if (coinMagnetCircle.contains(coinPowerObj.x, coinPowerObj.y)) {
            if (coinPowerObj.y < CarWorldRenderer.camera.position.y + 8) {
                double diffx = carObj.carRectObj.x - coinPowerObj.x;
                double diffy = carObj.carRectObj.y - coinPowerObj.y;

                magnetPullAngle = Math.atan2(diffy, diffx);

                coinPowerObj.x = coinPowerObj.x + (float) (magnetPullSpeed * Math.cos(magnetPullAngle));
                coinPowerObj.y = coinPowerObj.y + (float) (magnetPullSpeed * Math.sin(magnetPullAngle));
            }
        }
    }

    /**
     * The hit sound plays on any overlap outside the cooldown, but speed loss, the 500 ms cooldown
     * and the sideways nudge happen only when neither invincibility nor boost is active. The
     * player is pushed 0.3 units away from the stone's left edge, and the matching wobble flag is
     * set for the renderer.
     */
    private void stoneObstacleUpdate() {

        if (carObj.carRectObj.overlaps(obstacleObj.stoneObstacleRect) && collisionTimeObs < gameRunningTime) {
            CarAssets.playSound(CarAssets.hitSound);
            if (invinciblePowerUpTime < gameRunningTime && nitroBoostUpTime < gameRunningTime) {

                carSpeed = 0f;
                collisionTimeObs = gameRunningTime + 500;
                if (carObj.car_X > obstacleObj.stoneObstacleRect.x) {
                    obstacleMoveLeft = true;
                    carObj.car_X += 0.3f;
                } else {
                    obstacleMoveRight = true;
                    carObj.car_X -= 0.3f;
                }
            }
        }

        obstacleObj.updateObstacle(stoneObstacleX, stoneObstacleY, 1);

        // Once the stone leaves the view its rotation is reset and a new x and distance are
        // rolled, 50 to 70 minus the level ahead. It is only moved while at least 100 units
        // remain, so near the finish it stays behind the player.
        if (stoneObstacleY + (CarAssets.stoneRegion.getRegionHeight() / 64f) < CarWorldRenderer.camera.position.y - 8) {
            CarWorldRenderer.obstRotateLeft = 0.0f;
            stoneObstacleX = MathUtils.random(3.5f, 4f);
            stoneDistance = (MathUtils.random(50f, 70f) - currentLevel);
            if (finishingY - carObj.car_Y >= 100) {
                stoneObstacleY = carObj.car_Y + stoneDistance;
            }
        }

        // During the cooldown the player's speed drops 0.002 per frame, and carUpdate skips
        // coasting until the cooldown ends.
        if (collisionTimeObs > gameRunningTime) {
            carSpeed -= 0.002f;
        }
    }

    /**
     * Same hit handling as the stone, sharing its cooldown timestamp, but with no wobble flags.
     */
    private void stopperObstacleUpdate() {

        if (carObj.carRectObj.overlaps(obstacleObj.stopperObstacleRect) && collisionTimeObs < gameRunningTime) {
            CarAssets.playSound(CarAssets.hitSound);
            if (invinciblePowerUpTime < gameRunningTime && nitroBoostUpTime < gameRunningTime) {

                carSpeed = 0f;

                if (carObj.car_X > obstacleObj.stopperObstacleRect.x) {
                    carObj.car_X += 0.3f;
                } else {
                    carObj.car_X -= 0.3f;
                }

                collisionTimeObs = gameRunningTime + 500;
            }
        }

        obstacleObj.updateObstacle(stopperX, stopperY, 2);

        if (stopperY + (CarAssets.stopperRegion.getRegionHeight() / 64f) < CarWorldRenderer.camera.position.y - 8) {
            stopperX = MathUtils.random(3.5f, 4f);
            // The stopper respawns a fixed 35 minus the level past the stone's current y. For
            // example, on level 10 it sits 25 units beyond the stone.
            stopperDistance = 35 - currentLevel;
            if (finishingY - carObj.car_Y >= 100) {
                stopperY = stoneObstacleY + stopperDistance;
            }
        }
    }


    /**
     * carDistTravel and distanceRemaining both hold levelDistance minus the car's y, truncated to
     * int.
     */
    private void distanceCalculation() {

        distanceRemaining = carDistTravel = (int) (levelDistance - carObj.car_Y);

        // timeRemaining is refreshed only while no timer power is running, so it holds still
        // during a timer.
        if (timerPowerUpTime < System.currentTimeMillis() && !timerBool) {
            timeRemaining = Math.abs(levelClearTime - System.currentTimeMillis());
        } else {

            // Runs once per timer pickup. The deadline moves later by the time left on the timer.
            // For example, deadline now+30000 with a timer ending at now+4000 gives now+34000.
            if (timerPowerUpTime > System.currentTimeMillis() && timerBool) {
                timerBool = false;
                levelClearTime = levelClearTime - System.currentTimeMillis() + timerPowerUpTime;
            }
        }

        // Checked before the distance, so running out of time and reaching the end in the same
        // frame ends in game over.
        if (levelClearTime <= System.currentTimeMillis()) {
            CarPlayingScreen.gameOverBool = true;
            CarPlayingScreen.state = CarPlayingScreen.GAME_OVER;
        } else if (carDistTravel <= 0) {
            CarPlayingScreen.levelCompleteBool = true;
            CarPlayingScreen.state = CarPlayingScreen.LEVEL_COMPLETE;
        }
    }


    /**
     * Player hits are resolved before enemy-to-enemy crashes, enemy-to-obstacle crashes and coin
     * pickups.
     */
    private void collisionDetection() {
        userCarCollision();
        enemyCarCollision();
        stoneEnemyCollision();
        coinCollision();
    }

    private void coinCollision() {

        for (int i = 0; i < coinArraylist.size(); i++) {

            CoinPower coinPowerObj = coinArraylist.get(i);

            // Each touched coin plays the coin sound, adds one to the static coin counter and is
            // removed from the list.
            if (carObj.carRectObj.overlaps(coinPowerObj.coinRectangle)) {
                CarAssets.playSound(CarAssets.coinSound);
                coinCounter++;
                coinArraylist.remove(i);
            }

            // While the magnet is active, each coin checked here is also pulled toward the player.
            if (magnetPowerUpTime > gameRunningTime) {
                startMagnetEffect(coinPowerObj);
            }
        }

    }

    /**
     * Only the first matching car, checked slow, mid, fast, is handled per frame. Its speed is
     * zeroed so it holds its y this frame, because enemyCarUpdate runs later in the same update
     * and its clamp restores the minimum speed after the move. It is nudged away from the stone's
     * left edge, slow and fast by 0.5, mid by 0.05.
     */
    private void stoneEnemyCollision() {

        if (enemyCarObj.slowCarMovingRect.overlaps(obstacleObj.stoneObstacleRect) || enemyCarObj.slowCarMovingRect.overlaps(obstacleObj.stopperObstacleRect)) {

            slowSpeed = 0f;

            if (slowMovingCarX > obstacleObj.stoneObstacleRect.x) {
                obstacleMoveLeft = true;
                slowMovingCarX += 0.5f;
            } else {

                obstacleMoveRight = true;
                slowMovingCarX -= 0.5f;
            }

        } else if (enemyCarObj.midCarMovingRect.overlaps(obstacleObj.stoneObstacleRect) || enemyCarObj.midCarMovingRect.overlaps(obstacleObj.stopperObstacleRect)) {
            midSpeed = 0f;

            if (midMovingCarX > obstacleObj.stoneObstacleRect.x) {
                obstacleMoveLeft = true;
                midMovingCarX += 0.05f;
            } else {

                obstacleMoveRight = true;
                midMovingCarX -= 0.05f;
            }
        } else if (enemyCarObj.fastCarMovingRect.overlaps(obstacleObj.stoneObstacleRect) || enemyCarObj.fastCarMovingRect.overlaps(obstacleObj.stopperObstacleRect)) {
            fastSpeed = 0f;

            if (fastMovingCarX > obstacleObj.stoneObstacleRect.x) {
                obstacleMoveLeft = true;
                fastMovingCarX += 0.5f;
            } else {

                obstacleMoveRight = true;
                fastMovingCarX -= 0.5f;
            }
        }
    }

    /**
     * At most one pair per frame. Same-direction crashes share a 500 ms cooldown and need the
     * matching gate flag. The car with the higher y gets a speed boost and a fresh lane. The boost
     * decays 0.01 per frame in its update, so a slow car at 0.05 + 0.2 = 0.25 takes 20 frames to
     * return to 0.05.
     */
    private void enemyCarCollision() {

        if (enemyCarObj.slowCarMovingRect.overlaps(enemyCarObj.midCarMovingRect) && slowCarCollisionBool && enemyCarCollTime < gameRunningTime) {
            enemyCarBlast = true;
            enemyCarCollTime = gameRunningTime + 500;

            if (enemyCarObj.slowCarMovingRect.y > enemyCarObj.midCarMovingRect.y) {
                slowSpeed += 0.2f;
                slowMovingCarX = getMovingCarX(slowMovingCar);
            } else {
                midSpeed += 0.8f;
                midMovingCarX = getMovingCarX(midMovingCar);
            }
        } else if (enemyCarObj.slowCarMovingRect.overlaps(enemyCarObj.fastCarMovingRect) && slowCarCollisionBool && enemyCarCollTime < gameRunningTime) {
            enemyCarBlast = true;
            enemyCarCollTime = gameRunningTime + 500;

            if (enemyCarObj.slowCarMovingRect.y > enemyCarObj.fastCarMovingRect.y) {
                slowSpeed += 0.2f;
                slowMovingCarX = getMovingCarX(slowMovingCar);
            } else {
                fastSpeed += 0.4f;
                fastMovingCarX = getMovingCarX(fastMovingCar);
            }
        } else if (enemyCarObj.midCarMovingRect.overlaps(enemyCarObj.fastCarMovingRect) && midcarCollisionBool && enemyCarCollTime < gameRunningTime) {
            enemyCarBlast = true;
            enemyCarCollTime = gameRunningTime + 500;

            if (enemyCarObj.midCarMovingRect.y > enemyCarObj.fastCarMovingRect.y) {
                midSpeed += 0.2f;
                midMovingCarX = getMovingCarX(midMovingCar);
            } else {
                fastSpeed += 0.005f;
                fastMovingCarX = getMovingCarX(fastMovingCar);
            }
        } else if (enemyCarObj.slowCarMovingDownRect.overlaps(enemyCarObj.fastCarMovingDownRect)) {
            slowSpeedDown = 0f;

        } else if (enemyCarObj.midCarMovingDownRect.overlaps(enemyCarObj.fastCarMovingDownRect)) {
            midSpeedDown = 0f;
        } else if (enemyCarObj.slowCarMovingRect.overlaps(enemyCarObj.midCarMovingDownRect)) {
            slowSpeedDown = 0f;
        }
    }

    /**
     * Skipped entirely while invincible or boosted. At most one hit per frame. Each hit costs a
     * life, vibrates for 100 ms and starts a cooldown. The upward and crossing cars share
     * collisionTimeSlow and reduce the player's speed, with the crossing car stopping it. Each
     * downward car has its own cooldown, 1000 ms for mid, and does not change the player's speed.
     */
    private void userCarCollision() {


        if (invinciblePowerUpTime < gameRunningTime && nitroBoostUpTime < gameRunningTime) {
            if (carObj.carRectObj.overlaps(enemyCarObj.slowCarMovingRect) && collisionTimeSlow < gameRunningTime) {
                CarAssets.playSound(CarAssets.hitSound);
                CarPlayingScreen.carLife--;
                checkSideCollision(enemyCarObj.slowCarMovingRect, slowMovingCar);
                Gdx.input.vibrate(100);
                carSpeed -= 0.1F;
                collisionTimeSlow = gameRunningTime + 500;
            } else if (carObj.carRectObj.overlaps(enemyCarObj.midCarMovingRect) && collisionTimeSlow < gameRunningTime) {
                CarAssets.playSound(CarAssets.hitSound);
                CarPlayingScreen.carLife--;
                Gdx.input.vibrate(100);
                checkSideCollision(enemyCarObj.midCarMovingRect, midMovingCar);
                carSpeed -= 0.1F;
                collisionTimeSlow = gameRunningTime + 500;
            } else if (carObj.carRectObj.overlaps(enemyCarObj.fastCarMovingRect) && collisionTimeSlow < gameRunningTime) {
                CarAssets.playSound(CarAssets.hitSound);
                CarPlayingScreen.carLife--;
                Gdx.input.vibrate(100);
                checkSideCollision(enemyCarObj.fastCarMovingRect, fastMovingCar);
                carSpeed -= 0.1F;
                collisionTimeSlow = gameRunningTime + 500;
            } else if (carObj.carRectObj.overlaps(enemyCarObj.horizontalCarMovingDownRect) && collisionTimeSlow < gameRunningTime) {
                CarAssets.playSound(CarAssets.hitSound);
                CarPlayingScreen.carLife--;
                Gdx.input.vibrate(100);
                carSpeed = 0f;
                collisionTimeSlow = gameRunningTime + 500;
            } else if (carObj.carRectObj.overlaps(enemyCarObj.horizontalCarMovingDownRect) && collisionTimeSlow < gameRunningTime) {

                CarAssets.playSound(CarAssets.hitSound);
                CarPlayingScreen.carLife--;
                Gdx.input.vibrate(100);
                carSpeed = 0f;
                collisionTimeSlow = gameRunningTime + 500;
            } else if (carObj.carRectObj.overlaps(enemyCarObj.slowCarMovingDownRect) && collisionTimeSlowDown < gameRunningTime) {
                CarAssets.playSound(CarAssets.hitSound);
                CarPlayingScreen.carLife--;
                // During this cooldown slowCarDownUpdate moves the downward car up 0.1 per frame,
                // backing it away from the player.
                checkSideCollision(enemyCarObj.slowCarMovingDownRect, slowMovingCarDown);
                Gdx.input.vibrate(100);
                collisionTimeSlowDown = gameRunningTime + 500;
            } else if (carObj.carRectObj.overlaps(enemyCarObj.midCarMovingDownRect) && collisionTimeMidDown < gameRunningTime) {
                CarAssets.playSound(CarAssets.hitSound);
                CarPlayingScreen.carLife--;
                checkSideCollision(enemyCarObj.midCarMovingDownRect, midMovingCarDown);
                Gdx.input.vibrate(100);
                collisionTimeMidDown = gameRunningTime + 1000;
            } else if (carObj.carRectObj.overlaps(enemyCarObj.fastCarMovingDownRect) && collisionTimeFastDown < gameRunningTime) {
                CarAssets.playSound(CarAssets.hitSound);
                CarPlayingScreen.carLife--;
                checkSideCollision(enemyCarObj.fastCarMovingDownRect, fastMovingCarDown);
                Gdx.input.vibrate(100);
                collisionTimeFastDown = gameRunningTime + 500;
            }
        }
    }


    // Counts the crash and pushes the hit enemy car sideways, away from the player's car

    private void checkSideCollision(Rectangle enemyCarRect, int carCategory) {

        // The four branches cover every sign of the corner differences, so each call counts one
        // crash. When the player's left edge is at or left of the enemy's, the enemy is pushed
        // 0.15 right if its x is below 7.2. Otherwise it is pushed 0.15 left if its x is above
        // 1.8. For example, player x 3 against enemy x 4 moves the enemy to 4.15.
        this.enemyCarRect = enemyCarRect;

        if ((carObj.carRectObj.x - this.enemyCarRect.x) <= 0 && (carObj.carRectObj.y - this.enemyCarRect.y) <= 0) {
            //Quadrant 1
            carCrashCounter++;
            if (this.enemyCarRect.x < 7.2f) {

                this.enemyCarRect.x += 0.15f;
                // Writes the pushed x back into the category's position field, so the next enemy
                // update keeps the car in its pushed lane.
                carCat(this.enemyCarRect.x, carCategory);
            }
        } else if (((carObj.carRectObj.x - this.enemyCarRect.x) <= 0) && ((carObj.carRectObj.y - this.enemyCarRect.y) >= 0)) {
            //  Quadrant 4
            carCrashCounter++;
            if (this.enemyCarRect.x < 7.2f) {

                this.enemyCarRect.x += 0.15f;
                carCat(this.enemyCarRect.x, carCategory);
            }
        } else if (((carObj.carRectObj.x - this.enemyCarRect.x) >= 0) && ((carObj.carRectObj.y - this.enemyCarRect.y) >= 0)) {
            //Quadrant 3
            carCrashCounter++;
            if (this.enemyCarRect.x > 1.8f) {

                this.enemyCarRect.x -= 0.15f;
                carCat(this.enemyCarRect.x, carCategory);
            }
        } else if (((carObj.carRectObj.x - this.enemyCarRect.x) >= 0) && ((carObj.carRectObj.y - this.enemyCarRect.y) <= 0)) {
            // Quadrant 2
            carCrashCounter++;
            if (this.enemyCarRect.x > 1.8f) {

                this.enemyCarRect.x -= 0.15f;
                carCat(this.enemyCarRect.x, carCategory);
            }
        }
    }

    /*
     * On the basis of what category car, it is, this method will assign the
     * x-coordinate to enemyCar's x
     */

    private void carCat(float x, int carCat) {

        // Maps a category to its x field. Categories not listed, such as fastMovingCarDown, are
        // ignored.
        switch (carCat) {
            case slowMovingCar:
                this.slowMovingCarX = x;
                break;
            case midMovingCar:
                this.midMovingCarX = x;
                break;
            case fastMovingCar:
                this.fastMovingCarX = x;
                break;
            case slowMovingCarDown:
                this.slowMovingCarDownX = x;
                break;
            case midMovingCarDown:
                this.midMovingCarDownX = x;
                break;
            case horizontalCarMoving:
                this.horizontalCar1X = x;
                break;
        }
    }

    /**
     * Moves left by four times fastSpeedH each frame. fastSpeedH starts at 0 and is clamped to
     * 0.03 after the first move, giving 0.12 units per frame. Once it is 16 units below the camera
     * it returns to x 15.9375, right of WORLD_WIDTH, and 32 units higher.
     */
    private void horizontalCarUpdate() {

        horizontalCar1X -= 4 * fastSpeedH;
        if (fastSpeedH > 0.08f) {
            fastSpeedH -= 0.01f;
        } else if (fastSpeedH < 0.03f) {
            fastSpeedH = 0.03f;
        }

        enemyCarObj.update(horizontalCar1X, horizontalCar1Y, 9);

        if (horizontalCar1Y + (CarAssets.carRegion2.getRegionWidth() / 64f) < CarWorldRenderer.camera.position.y - 16) {
            horizontalCar1X = 15.9375f;
            horizontalCar1Y += 32;
        }
    }

    private void slowCarDownUpdate() {

        // Outside the cooldown the car moves down at a speed held between 0.04 and 0.4. During the
        // cooldown it backs up 0.1 per frame.
        if (collisionTimeSlowDown < gameRunningTime) {

            if (slowSpeedDown > 0.4f) {
                slowSpeedDown = 0.4f;
                slowSpeedDown -= 0.01f;
            } else if (slowSpeedDown < 0.04f) {
                slowSpeedDown = 0.04f;
            }
            slowMovingCarDownY -= slowSpeedDown;
        } else {
            slowMovingCarDownY += 0.1f;
        }
        enemyCarObj.update(slowMovingCarDownX, slowMovingCarDownY, 8);

        // Once the car leaves the view it is respawned ahead by generateEnemyCarDownWard.
        if (slowMovingCarDownY + (CarAssets.carRegion1.getRegionHeight() / 64f) < CarWorldRenderer.camera.position.y - 8) {

            generateEnemyCarDownWard(slowMovingCarDown);
        }
    }

    private void midCarDownUpdate() {

        // Mid downward speed is kept between 0.08 and 0.8, decaying by 0.01 per frame while above
        // the top.
        if (collisionTimeMidDown < gameRunningTime) {
            if (midSpeedDown > 0.8f) {
                midSpeedDown -= 0.01f;
            } else if (midSpeedDown < 0.08f) {
                midSpeedDown = 0.08f;
            }
            midMovingCarDownY -= midSpeedDown;
        } else {
            midMovingCarDownY += 0.1f;
        }
        enemyCarObj.update(midMovingCarDownX, midMovingCarDownY, 7);

        if (midMovingCarDownY + (CarAssets.carRegion1.getRegionHeight() / 64f) < CarWorldRenderer.camera.position.y - 8) {

            generateEnemyCarDownWard(midMovingCarDown);
        }
    }

    private void fastCarDownUpdate() {

        // Fast downward speed is kept between 0.01 and 0.15.
        if (collisionTimeFastDown < gameRunningTime) {

            if (fastSpeedDown > 0.15f) {
                fastSpeedDown -= 0.01f;
            } else if (fastSpeedDown < 0.01f) {
                fastSpeedDown = 0.01f;
            }
            fastMovingCarDownY -= fastSpeedDown;
        } else {
            fastMovingCarDownY += 0.1f;
        }

        enemyCarObj.update(fastMovingCarDownX, fastMovingCarDownY, 6);

        if (fastMovingCarDownY + (CarAssets.carRegion1.getRegionHeight() / 64f) < CarWorldRenderer.camera.position.y - 8) {
            generateEnemyCarDownWard(fastMovingCarDown);
        }
    }

    private void slowCarUpdate() {

        // The car moves before its speed is clamped, so a boost from a crash is used once at full
        // value and then decays 0.01 per frame to 0.05.
        slowMovingCarY += slowSpeed;
        if (slowSpeed > 0.05f) {
            slowSpeed -= 0.01f;
        } else if (slowSpeed < 0.05f) {
            slowSpeed = 0.05f;
        }

        // Within 8 units ahead of the player on one-way levels, a car whose x lies strictly
        // between 3 and 5 drifts away from x 4, right if above 4 and left if below. A car exactly
        // at 4 stays put.
        if ((slowMovingCarY - carObj.car_Y) < 8 && !doubleLaneBool) {
            if ((slowMovingCarX > 4.0f) && (slowMovingCarX < 5.0f)) {
                slowMovingCarX += 0.05f;
            } else if ((slowMovingCarX < 4.0f) && (slowMovingCarX > 3.0f)) {
                slowMovingCarX -= 0.05f;
            }
        }
        enemyCarObj.update(slowMovingCarX, slowMovingCarY, 5);

        if (slowMovingCarY + (CarAssets.carRegion1.getRegionHeight() / 64f) < CarWorldRenderer.camera.position.y - 8) {
            // Re-opens enemy-crash handling for this car before it respawns.
            slowCarCollisionBool = true;
            //  --- call to generate new enemy car,---
            generateEnemyCar(slowMovingCar);
        }
    }

    private void midCarUpdate() {

        // Same pattern as slowCarUpdate, with a 0.07 floor and a drift of 0.1 per frame.
        midMovingCarY += midSpeed;
        if (midSpeed > 0.07f) {
            midSpeed -= 0.01f;
        } else if (midSpeed < 0.07f) {
            midSpeed = 0.07f;
        }

        if ((midMovingCarY - carObj.car_Y) < 8 && !doubleLaneBool) {
            if ((midMovingCarX > 4.0f) && (midMovingCarX < 5.0f)) {
                midMovingCarX += 0.1f;
            } else if ((midMovingCarX < 4.0f) && (midMovingCarX > 3.0f)) {
                midMovingCarX -= 0.1f;
            }
        }
        enemyCarObj.update(midMovingCarX, midMovingCarY, 4);

        if (midMovingCarY + (CarAssets.carRegion1.getRegionHeight() / 64f) < CarWorldRenderer.camera.position.y - 8) {
            midcarCollisionBool = true;
            //  --- call to generate new enemy car,---
            generateEnemyCar(midMovingCar);
        }
    }

    private void fastCarUpdate() {


        // Same pattern, with a 0.09 floor. There is no crash gate to reset on respawn.
        fastMovingCarY += fastSpeed;
        if (fastSpeed > 0.09f) {
            fastSpeed -= 0.01f;
        } else if (fastSpeed < 0.09f) {
            fastSpeed = 0.09f;
        }

        if ((fastMovingCarY - carObj.car_Y) < 8 && !doubleLaneBool) {
            if ((fastMovingCarX > 4.0f) && (fastMovingCarX < 5.0f)) {
                fastMovingCarX += 0.1f;
            } else if ((fastMovingCarX < 4.0f) && (fastMovingCarX > 3.0f)) {
                fastMovingCarX -= 0.1f;
            }
        }
        enemyCarObj.update(fastMovingCarX, fastMovingCarY, 3);
        if (fastMovingCarY + (CarAssets.carRegion1.getRegionHeight() / 64f) < CarWorldRenderer.camera.position.y - 8) {
            //  --- call to generate new enemy car,---
            generateEnemyCar(fastMovingCar);
        }
    }

    private void generateEnemyCarDownWard(int carCategory) {

        // Respawns only while more than 200 units remain, so near the finish the downward cars
        // stop returning. The car is placed CurrentCarDistanceDown ahead in its fixed lane from
        // getMovingCarXDownward.
        if ((finishingY - carObj.car_Y) > 200) {

            currentCarCategoryDown = carCategory;
            settingEnemyCarDistance(currentCarCategoryDown);
            if (currentCarCategoryDown == fastMovingCarDown)

            {
                fastMovingCarDownX = getMovingCarXDownward(currentCarCategoryDown);
                fastMovingCarDownY = carObj.car_Y + CurrentCarDistanceDown;
            } else if (currentCarCategoryDown == midMovingCarDown) {
                midMovingCarDownX = getMovingCarXDownward(currentCarCategoryDown);
                midMovingCarDownY = carObj.car_Y + CurrentCarDistanceDown;
            } else if (currentCarCategoryDown == slowMovingCarDown) {
                slowMovingCarDownX = getMovingCarXDownward(currentCarCategoryDown);
                slowMovingCarDownY = carObj.car_Y + CurrentCarDistanceDown;
            }
        }
    }


    private void generateEnemyCar(int carCategory) {

        // Same 200-unit rule. Each category gets a random variant number, 1 to 5 (1 to 7 for
        // slow), a theme lane and a spot CurrentcarDistanceUp ahead. For example, on level 5 that
        // is 34 - 5 = 29 units.
        if ((finishingY - carObj.car_Y) > 200) {

            currentCarCategory = carCategory;
            settingEnemyCarDistance(currentCarCategory);
            if (currentCarCategory == fastMovingCar)

            {
                fastCarInt = MathUtils.random(1, 5);
                fastMovingCarX = getMovingCarX(currentCarCategory);
                fastMovingCarY = carObj.car_Y + CurrentcarDistanceUp;
            } else if (currentCarCategory == midMovingCar) {
                midCarInt = MathUtils.random(1, 5);
                midMovingCarX = getMovingCarX(currentCarCategory);
                midMovingCarY = carObj.car_Y + CurrentcarDistanceUp;
            } else if (currentCarCategory == slowMovingCar) {
                slowCarInt = MathUtils.random(1, 7);
                slowMovingCarX = getMovingCarX(currentCarCategory);
                slowMovingCarY = carObj.car_Y + CurrentcarDistanceUp;
            }
        }
    }

    /**
     * Returns a random lane for the category from the theme's ranges. On multiples of 3 the mid
     * lane stays -100, so that car is parked. With no known theme, fast and slow return 0 and mid
     * returns 0.
     */
    private float getMovingCarX(int category) {
        float fastX = 0;
        float slowX = 0;
        float midX = -100;

        if (currentTheme == CITY_THEME) {

            if (currentLevel % 3 != 0) {
                fastX = MathUtils.random(6f, 6.5f);
                slowX = MathUtils.random(4f, 4.8f);
                midX = MathUtils.random(3f, 3.2f);
            } else {
                fastX = MathUtils.random(2.8f, 3.0f);
                slowX = MathUtils.random(4.2f, 4.6f);
            }

        } else if (currentTheme == BEACH_THEME) {

            if (currentLevel % 3 != 0) {
                fastX = MathUtils.random(6f, 6.5f);
                slowX = MathUtils.random(4f, 4.8f);
                midX = MathUtils.random(2.3f, 2.8f);
            } else {
                fastX = MathUtils.random(2.5f, 2.7f);
                slowX = MathUtils.random(3.9f, 4.1f);
            }

        } else if (currentTheme == HIGHWAY_THEME) {

            if (currentLevel % 3 != 0) {
                fastX = MathUtils.random(6f, 6.5f);
                slowX = MathUtils.random(4f, 4.8f);
                midX = MathUtils.random(2.0f, 2.8f);
            } else {
                fastX = MathUtils.random(1.6f, 2.3f);
                slowX = MathUtils.random(3.5f, 4.2f);
            }

        } else if (currentTheme == NIGHT_THEME) {

            if (currentLevel % 3 != 0) {
                fastX = MathUtils.random(6f, 6.5f);
                slowX = MathUtils.random(4f, 4.8f);
                midX = MathUtils.random(2.6f, 2.8f);

            } else {
                fastX = MathUtils.random(1.8f, 2.5f);
                slowX = MathUtils.random(3.7f, 4.0f);
            }
        } else {
            midX = 0;
        }

        if (category == slowMovingCar) {
            return slowX;
        } else if (category == midMovingCar) {
            return midX;
        } else
            return fastX;
    }

    /**
     * Re-rolls the three upward lanes and the theme as levelGenerate's theme block does. Here the
     * beach slow lane starts at 4 and the beach mid lane spans 2.3 to 2.8. The returned value is 0
     * in every case, so the results are only in the fields.
     */
    private float getMidMovingCarX() {
        if (currentLevel == 4 || currentLevel == 8 || currentLevel == 12 || currentLevel == 16 || currentLevel == 20) {
            fastMovingCarX = MathUtils.random(6f, 6.5f);
            slowMovingCarX = MathUtils.random(4f, 4.8f);
            midMovingCarX = MathUtils.random(3f, 3.2f);
            currentTheme = CITY_THEME;

        } else if (currentLevel == 3 || currentLevel == 7 || currentLevel == 11 || currentLevel == 15 || currentLevel == 19) {
            fastMovingCarX = MathUtils.random(6f, 6.5f);
            slowMovingCarX = MathUtils.random(4f, 4.8f);
            midMovingCarX = MathUtils.random(2.3f, 2.8f);
            currentTheme = BEACH_THEME;

        } else if (currentLevel == 2 || currentLevel == 6 || currentLevel == 10 || currentLevel == 14 || currentLevel == 18) {
            fastMovingCarX = MathUtils.random(6f, 6.5f);
            slowMovingCarX = MathUtils.random(4f, 4.8f);
            midMovingCarX = MathUtils.random(2f, 2.8f);
            currentTheme = HIGHWAY_THEME;
            footBridgeY = carObj.car_Y + 10;
            footBridgeX = 0;

        } else if (currentLevel == 1 || currentLevel == 5 || currentLevel == 9 || currentLevel == 13 || currentLevel == 17) {
            fastMovingCarX = MathUtils.random(6f, 6.5f);
            slowMovingCarX = MathUtils.random(4f, 4.8f);
            midMovingCarX = MathUtils.random(2.6f, 2.8f);
            currentTheme = NIGHT_THEME;
        }
        return 0.0f;
    }

    /**
     * Every theme block uses the same 6 to 6.5 range. For levels outside 1 to 20 the existing
     * fastMovingCarX is returned unchanged.
     */
    private float getFastMovingCarX() {
        if (currentLevel == 4 || currentLevel == 8 || currentLevel == 12 || currentLevel == 16 || currentLevel == 20) {
            fastMovingCarX = MathUtils.random(6f, 6.5f);
        } else if (currentLevel == 3 || currentLevel == 7 || currentLevel == 11 || currentLevel == 15 || currentLevel == 19) {
            fastMovingCarX = MathUtils.random(6f, 6.5f);
        } else if (currentLevel == 2 || currentLevel == 6 || currentLevel == 10 || currentLevel == 14 || currentLevel == 18) {
            fastMovingCarX = MathUtils.random(6f, 6.5f);
        } else if (currentLevel == 1 || currentLevel == 5 || currentLevel == 9 || currentLevel == 13 || currentLevel == 17) {
            fastMovingCarX = MathUtils.random(6f, 6.5f);
        }
        return fastMovingCarX;
    }

    private void settingEnemyCarDistance(int carCategory) {

        // Spawn distances shrink by one unit per stage. Upward: 34 - stage. Downward on two-way
        // levels: 75 - stage, e.g. 69 on stage 6.
        CurrentcarDistanceUp = carDistanceUp - prefLevel.getCurrentStage();
        if (currentLevel % 3 == 0) {
            CurrentCarDistanceDown = carDistanceDown * 1.5f - prefLevel.getCurrentStage();
        }

    }

    /**
     * Returns a random x within the theme's road range. The range is narrower on two-way levels,
     * e.g. night 1.8 to 4.2 instead of 1.8 to 7.2. An unknown theme returns the previous value.
     */
    private float setClampValue() {


        if (currentLevel % 3 == 0) {
            switch (currentTheme) {

                case NIGHT_THEME:
                    enemyCarRandomX = MathUtils.random(1.8f, 4.2f);

                    break;
                case HIGHWAY_THEME:
                    enemyCarRandomX = MathUtils.random(1.6f, 4.6f);

                    break;
                case BEACH_THEME:
                    enemyCarRandomX = MathUtils.random(2.3f, 4.1f);
                    break;
                case CITY_THEME:
                    enemyCarRandomX = MathUtils.random(2.8f, 4.95f);

                    break;
            }
        } else {
            switch (currentTheme) {

                case NIGHT_THEME:
                    enemyCarRandomX = MathUtils.random(1.8f, 7.2f);

                    break;
                case HIGHWAY_THEME:
                    enemyCarRandomX = MathUtils.random(1.6f, 7.1f);

                    break;
                case BEACH_THEME:
                    enemyCarRandomX = MathUtils.random(2.3f, 7.1f);
                    break;
                case CITY_THEME:
                    enemyCarRandomX = MathUtils.random(2.8f, 6.5f);

                    break;
            }
        }

        return enemyCarRandomX;
    }

    /**
     * Downward lanes all start at 4.9, with an upper limit that depends on the theme. An unknown
     * theme returns the previous value.
     */
    private float setClampValueDown() {

        switch (currentTheme) {

            case NIGHT_THEME:
                enemyCarRandomDownX = MathUtils.random(4.9f, 7.2f);

                break;
            case HIGHWAY_THEME:
                enemyCarRandomDownX = MathUtils.random(4.9f, 7.6f);

                break;
            case BEACH_THEME:
                enemyCarRandomDownX = MathUtils.random(4.9f, 7.1f);
                break;
            case CITY_THEME:
                enemyCarRandomDownX = MathUtils.random(4.9f, 6.95f);

                break;
        }
        return enemyCarRandomDownX;
    }

    private void carUpdate(float deltaTime) {
        // Records the y from before this frame's move.
        carUpdatedY = carObj.car_Y;

        if (Gdx.input.isTouched() || Gdx.input.isKeyPressed(Input.Keys.UP)) {
            // Converts the touch from screen pixels to the playing screen's camera coordinates so
            // it can be tested against the on-screen pedal rectangles.
            CarPlayingScreen.camera.unproject(CarPlayingScreen.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // upAcc
            if (CarPlayingScreen.speedUpRectangle.contains(CarPlayingScreen.touchPoint.x, CarPlayingScreen.touchPoint.y)) {
                normalSpeed();
            } else if (Gdx.input.isKeyPressed(Input.Keys.UP) && ((collisionTimeObs < gameRunningTime) && nitroBoostUpTime < gameRunningTime)) {
                normalSpeed();
            } else if (CarPlayingScreen.brakeRectangle.contains(CarPlayingScreen.touchPoint.x, CarPlayingScreen.touchPoint.y)) {
                //break
                brakeApplied();
            }

        } else if (Gdx.input.isKeyPressed(Input.Keys.DOWN)) {
            brakeApplied();
        } else {

            // With no input, the car coasts down only after any obstacle cooldown has ended.
            if (CarWorld.collisionTimeObs < CarWorld.gameRunningTime) {
                normalSpeedDown();
            }
        }
        // carObj.update receives the per-frame speed set above.
        carObj.update(deltaTime, carSpeed);
    }

    /**
     * Adds a per-car step each frame while at or below the cap. CarNo 1 also snaps down to the cap
     * when above it, e.g. after nitro. The others can overshoot by one step: CarNo 2 at 0.3995
     * becomes 0.4008 against a 0.4 cap and then stops rising.
     */
    private void normalSpeed() {
        if (CarNo == 1) {

            if (carSpeed <= carBasicSpeedWithoutNitro) {
                carSpeed += 0.001F;
            } else if (carSpeed > carBasicSpeedWithoutNitro) {

                carSpeed = carBasicSpeedWithoutNitro;
            }
        } else if (CarNo == 2) {

            if (carSpeed <= carBasicSpeedWithoutNitro) {
                carSpeed += 0.0013f;
            }

        } else if (CarNo == 3) {

            if (carSpeed <= carBasicSpeedWithoutNitro) {
                carSpeed += 0.00075f;
            }

        } else {

            if (carSpeed <= carBasicSpeedWithoutNitro) {
                carSpeed += 0.00075f;
            }
        }
    }

    /**
     * Once the boost has ended, a speed above the cap snaps to the cap. The speed then falls by a
     * small per-car step while above 0.05, and anything below 0.01 is raised to 0.01. Speeds from
     * 0.01 to 0.05 are left alone. CarNo values outside 1 to 5 get no change.
     */
    private void normalSpeedDown() {

        if (CarNo == 1) {

            if (carSpeed > carBasicSpeedWithoutNitro && nitroBoostUpTime < gameRunningTime) {

                carSpeed = carBasicSpeedWithoutNitro;
            }
            if (carSpeed > 0.05f) {
                carSpeed -= 0.0003f;
            } else if (carSpeed < 0.01f) {
                carSpeed = 0.01f;
            }
        } else if (CarNo == 2) {

            if (carSpeed > carBasicSpeedWithoutNitro && nitroBoostUpTime < gameRunningTime) {

                carSpeed = carBasicSpeedWithoutNitro;
            }
            if (carSpeed > 0.05f) {
                carSpeed -= 0.00013f;
            } else if (carSpeed < 0.01f) {
                carSpeed = 0.01f;
            }
        } else if (CarNo == 3) {

            if (carSpeed > carBasicSpeedWithoutNitro && nitroBoostUpTime < gameRunningTime) {

                carSpeed = carBasicSpeedWithoutNitro;
            }
            if (carSpeed > 0.05f) {
                carSpeed -= 0.00015f;
            } else if (carSpeed < 0.01f) {
                carSpeed = 0.01f;
            }

        } else
            if (CarNo == 4 || CarNo == 5) {

                if (carSpeed > carBasicSpeedWithoutNitro && nitroBoostUpTime < gameRunningTime) {

                    carSpeed = carBasicSpeedWithoutNitro;
                }
                if (carSpeed > 0.05f) {
                    carSpeed -= 0.00015f;
                } else if (carSpeed < 0.01f) {
                    carSpeed = 0.01f;
                }
            }
    }

    /**
     * Runs each frame while boost is active, raising the speed until it reaches carBasicSpeed. For
     * example, CarNo 1 going from 0.2 to 0.6 at 0.0015 per frame needs about 267 frames.
     */
    private void nitroBoostApplied() {

        nitroBoostBool = true;

        if (CarNo == 1) {

            if (carSpeed < carBasicSpeed) {

                carSpeed += 0.0015f;
            }
        } else if (CarNo == 2) {

            if (carSpeed < carBasicSpeed) {
                carSpeed += 0.002f;
            }
        } else if (CarNo == 3) {
            if (carSpeed < carBasicSpeed) {
                carSpeed += 0.001f;
            }

        } else
            if (CarNo == 4 || CarNo == 5) {

                if (carSpeed < carBasicSpeed) {
                    carSpeed += 0.001f;
                }
            }
    }

    /**
     * Plays the brake sound on every call, i.e. each frame the brake is held. It clears the nitro
     * flag and lowers the speed by a per-car step down to about 0.05.
     */
    private void brakeApplied() {
        CarAssets.playSound(CarAssets.breakSound);
        nitroBoostBool = false;

        if (CarNo == 1) {

            if (carSpeed > 0.05f) {
                carSpeed -= 0.0015f;
            }
        } else if (CarNo == 2) {

            if (carSpeed > 0.05f) {
                carSpeed -= 0.002f;
            }
        } else if (CarNo == 3) {

            if (carSpeed > 0.05f) {

                carSpeed -= 0.003f;
            }
        } else
            if (CarNo == 4 || CarNo == 5) {

                if (carSpeed > 0.05f) {
                    carSpeed -= 0.003f;
                }
            }
    }

    /*
     * Sets the top speeds (with and without nitro) for the selected car
     */
    private void setCarSpeed() {
        // Gives each car its speed limits. CarNo 1 has 0.6 with nitro and 0.2 without. For the
        // others, 0.3 plus 5, 10, 15 or 20 percent gives 0.315, 0.33, 0.345 or 0.36 with nitro,
        // and 0.2 plus 0.2, 0.3, 0.3 or 0.4 gives 0.4, 0.5, 0.5 or 0.6 without.
        if (CarNo == 1) {
            carBasicSpeed = 0.6f;
            carBasicSpeedWithoutNitro = 0.2f;
        } else if (CarNo == 2) {
            carBasicSpeed = carBasicSpeed + (carBasicSpeed * 5) / 100;
            carBasicSpeedWithoutNitro += 0.2f;
        } else if (CarNo == 3) {
            carBasicSpeed = carBasicSpeed + (carBasicSpeed * 10) / 100;
            carBasicSpeedWithoutNitro += 0.3f;
        } else if (CarNo == 4) {
            carBasicSpeed = carBasicSpeed + (carBasicSpeed * 15) / 100;
            carBasicSpeedWithoutNitro += 0.3f;
        } else if (CarNo == 5) {
            carBasicSpeed = carBasicSpeed + (carBasicSpeed * 20) / 100;
            carBasicSpeedWithoutNitro += 0.4f;
        }
    }

    private void settingDistanceToCover() {
        // Picks the finish y from preferences by block of five stages. Stages above 20 leave
        // finishingY unchanged.
        if (prefLevel.getCurrentStage() <= 5) {
            finishingY = prefLevel.getLevelDistance("firstFive");
        } else if (prefLevel.getCurrentStage() <= 10 && prefLevel.getCurrentStage() > 5) {
            finishingY = prefLevel.getLevelDistance("secondFive");
        } else if (prefLevel.getCurrentStage() <= 15 && prefLevel.getCurrentStage() > 10) {
            finishingY = prefLevel.getLevelDistance("thirdFive");
        } else if (prefLevel.getCurrentStage() <= 20 && prefLevel.getCurrentStage() > 15) {
            finishingY = prefLevel.getLevelDistance("fourthFive");

        }
    }

    /**
     * Places the first fuel 20 to 30 ahead and the first boost 35 to 40 ahead. Higher levels chain
     * magnet, timer and invincibility 30 units apart, e.g. boost 37, magnet 67, timer 97 and
     * invincible 127 for car_Y 0.
     */
    private void generatePowerFirstTime() {

        boostPowerX = MathUtils.random(3f, 6f);
        boostPowerY = carObj.car_Y + MathUtils.random(35f, 40f);

        fuelPowerX = MathUtils.random(3f, 6f);
        fuelPowerY = carObj.car_Y + MathUtils.random(20f, 30f);

        if (currentLevel > 3) {

            magnetPowerX = MathUtils.random(3f, 6f);
            magnetPowerY = boostPowerY + 30;
            if (currentLevel > 5) {
                timerPowerX = MathUtils.random(3f, 6f);
                timerPowerY = magnetPowerY + 30;

                if (currentLevel > 7) {
                    invincibleX = MathUtils.random(3f, 6f);
                    invincibleY = timerPowerY + 30;
                }
            }
        }
    }

    /**
     * Fixed downward lanes: slow 5.3 and mid 6.5. Any other category gets -100, which keeps the
     * fast downward car parked out of view.
     */
    private float getMovingCarXDownward(int carCategory) {


        if (carCategory == slowMovingCarDown) {
            return 5.3f;
        } else if (carCategory == midMovingCarDown) {
            return 6.5f;
        } else
            return -100f;
    }

}
