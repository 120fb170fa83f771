/*
 * Tracks where each of six power-up pickups sits and keeps a collision rectangle for each. A
 * caller passes a position and a type code to updatePower. It stores the coordinates in that
 * type's public X/Y pair and resizes that type's rectangle in place, using a width and height
 * taken from the matching CarAssets texture region. These sizes are read in field initializers, so
 * the CarAssets regions must already be loaded when a Power is constructed.
 */
package com.quadavex.cityrider;

import com.badlogic.gdx.math.Rectangle;

public class Power {

    public float boostPowerX, boostPowerY, fuelPowerX, fuelPowerY, invincibleX, invincibleY,
            magnetX, magnetY, timerX, timerY, repairX, repairY;
    float x = 0.0f, y = 0.0f;
    /**
     * Each rectangle is created once and reused: updatePower overwrites it with set instead of
     * allocating a new one.
     */
    Rectangle BoostPowerRect = new Rectangle();
    Rectangle FuelPowerRect = new Rectangle();
    Rectangle magnetRectangle = new Rectangle();
    Rectangle timerRectangle = new Rectangle();
    Rectangle invincibleRectangle = new Rectangle();
    Rectangle repairRectangle = new Rectangle();
    Rectangle nitroRectangle = new Rectangle();

    // Sizes in world units (64 px per unit)
    public float
            boostWidth = CarAssets.nitroBoostRegion.getRegionWidth() / 64.0f,
            boostHeight = CarAssets.nitroBoostRegion.getRegionHeight() / 64.0f,
            fuelWidth = CarAssets.fuelIcon.getRegionWidth() / 64.0f,
            fuelHeight = CarAssets.fuelIcon.getRegionHeight() / 64.0f,
            magnetWidth = (CarAssets.magnetRegion.getRegionWidth() / 64.0f) / 1.2f,
            magnetHeight = (CarAssets.magnetRegion.getRegionHeight() / 64.0f) / 1.2f,
            timerWidth = CarAssets.timerRegion.getRegionWidth() / 64.0f,
            timerHeight = CarAssets.timerRegion.getRegionHeight() / 64.0f,
            repairWidth = CarAssets.repairRegion.getRegionWidth() / 64.0f,
            repairHeight = CarAssets.repairRegion.getRegionHeight() / 64.0f,
            invincibleWidth = CarAssets.invincibleRegion.getRegionWidth() / 64.0f,
            invincibleHeight = CarAssets.invincibleRegion.getRegionHeight() / 64.0f;

    /**
     * Type codes 1 to 6 select boost, fuel, magnet, timer, repair and invincible. Any other value
     * matches no case and changes nothing. A size is the pixel size divided by 64, so a 128 by 64
     * px boost region gives a 2 by 1 rectangle at (x1, y1). The magnet is also divided by 1.2, so
     * a 96 px side becomes 1.5 / 1.2 = 1.25.
     */
    public void updatePower(float x1, float y1, int powerType) {
        switch (powerType) {
            case 1://Boost Power
                boostPowerX = x1;
                boostPowerY = y1;
                BoostPowerRect.set(x1, y1, boostWidth, boostHeight);
                break;
            case 2://Fuel Power
                fuelPowerX = x1;
                fuelPowerY = y1;
                FuelPowerRect.set(x1, y1, fuelWidth, fuelHeight);
                break;
            case 3://Magnet Power
                magnetX = x1;
                magnetY = y1;
                magnetRectangle.set(x1, y1, magnetWidth, magnetHeight);
                break;
            case 4://Timer Power
                timerX = x1;
                timerY = y1;
                timerRectangle.set(x1, y1, timerWidth, timerHeight);
                break;
            case 5://Repair Power
                repairX = x1;
                repairY = y1;
                repairRectangle.set(x1, y1, repairWidth, repairHeight);
                break;
            case 6://Invincible Power
                invincibleX = x1;
                invincibleY = y1;
                invincibleRectangle.set(x1, y1, invincibleWidth, invincibleHeight);
                break;
        }


    }
}
