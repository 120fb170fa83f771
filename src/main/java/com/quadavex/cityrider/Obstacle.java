package com.quadavex.cityrider;

import com.badlogic.gdx.math.Rectangle;

/**
 * Hit boxes of the stone and the stopper, in world units (64 px per unit).
 */
public class Obstacle {

    public float stoneObstacleY;
    public Rectangle stoneObstacleRect = new Rectangle();
    public Rectangle stopperObstacleRect = new Rectangle();

    public float
            stoneWidth = CarAssets.stoneRegion.getRegionWidth() / 64.0f,
            stoneHeight = CarAssets.stoneRegion.getRegionHeight() / 64.0f,
            stopperWidth = CarAssets.stopperRegion.getRegionWidth() / 64.0f,
            stopperHeight = CarAssets.stopperRegion.getRegionHeight() / 64.0f;

    /**
     * Moves the stone (obstacleType 1) or the stopper (2); any other value changes nothing.
     */
    public void updateObstacle(float x1, float y1, int obstacleType) {
        switch (obstacleType) {
            case 1://Stone
                stoneObstacleY = y1;
                stoneObstacleRect.set(x1, y1, stoneWidth, stoneHeight);
                break;
            case 2://Stopper
                stopperObstacleRect.set(x1, y1, stopperWidth, stopperHeight);
                break;
        }
    }
}
