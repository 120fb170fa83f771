/*
 * Holds one coin's position and hit box in world units; the constructor and updateCoin keep
 * coinRectangle at (x, y), sized by the coin region divided by 64, so a 32-pixel region gives 0.5
 * units.
 */
package com.quadavex.cityrider;

import com.badlogic.gdx.math.Rectangle;

/**
 * One coin on the road, in world units (64 px per unit).
 */
public class CoinPower {

    public float x, y;
    public float coinWidth = CarAssets.coinRegion.getRegionWidth() / 64.0f,
            coinHeight = CarAssets.coinRegion.getRegionHeight() / 64.0f;
    public Rectangle coinRectangle;

    public CoinPower(float x, float y) {
        coinRectangle = new Rectangle();
        updateCoin(x, y);
    }

    public void updateCoin(float x, float y) {
        this.x = x;
        this.y = y;
        coinRectangle.set(x, y, coinWidth, coinHeight);
    }
}
