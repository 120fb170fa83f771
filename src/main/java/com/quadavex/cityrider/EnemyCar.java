/*
 * Keeps one collision rectangle per enemy movement kind. update() moves only the rectangle picked
 * by a code from 1 to 9 and records that code; the constructor's x and y are stored but move no
 * rectangle, and its position argument is ignored.
 */
package com.quadavex.cityrider;

import com.badlogic.gdx.math.Rectangle;

public class EnemyCar {
	/**
	 * update() sizes rectangles with enemy_car_Height; enemy_car_HeightVert, with the same value,
	 * only sizes the initial ones.
	 */
	public float enemy_car_Height = 1.53125f;
	public float enemy_car_HeightVert = 1.53125f;
	public float enemy_car_width = 0.859375f;
	public float x;
	public float y;
	public float enemy_car_X = 5.3125f - 0.859375f / 2;
	public float enemy_car_Y = 0;
	int carPosition;
	
	/**
	 * Each rectangle is a separate object starting at the same default box, so moving one code's
	 * rectangle never shifts another.
	 */
	public Rectangle enemy_carRectObj = new Rectangle(enemy_car_X, enemy_car_Y, enemy_car_width, enemy_car_HeightVert);
	public Rectangle enemycarDownwardRect = new Rectangle(enemy_car_X, enemy_car_Y, enemy_car_width, enemy_car_HeightVert);
	public Rectangle slowCarMovingRect = new Rectangle(enemy_car_X, enemy_car_Y, enemy_car_width, enemy_car_HeightVert);
	public Rectangle midCarMovingRect = new Rectangle(enemy_car_X, enemy_car_Y, enemy_car_width, enemy_car_HeightVert);
	public Rectangle fastCarMovingRect = new Rectangle(enemy_car_X, enemy_car_Y, enemy_car_width, enemy_car_HeightVert);
	
	public Rectangle slowCarMovingDownRect = new Rectangle(enemy_car_X, enemy_car_Y, enemy_car_width, enemy_car_HeightVert);
	public Rectangle midCarMovingDownRect = new Rectangle(enemy_car_X, enemy_car_Y, enemy_car_width, enemy_car_HeightVert);
	public Rectangle fastCarMovingDownRect = new Rectangle(enemy_car_X, enemy_car_Y, enemy_car_width, enemy_car_HeightVert);
	public Rectangle horizontalCarMovingDownRect = new Rectangle(enemy_car_X, enemy_car_Y, enemy_car_width, enemy_car_HeightVert);
	
	public EnemyCar(float x , float y , int position) {
		this.x = x;
		this.y = y;
	}
	
	/**
	 * Every call also resets the chosen rectangle to the fixed car size. A code outside 1 to 9 is
	 * stored in carPosition but moves nothing.
	 */
	public void update(float x,float y , int carPosition) {
		this.carPosition=carPosition;
		switch (carPosition) {
		case 1:
			enemy_carRectObj.set(x, y, enemy_car_width, enemy_car_Height);			
			break;
			
		case 2:
			enemycarDownwardRect.set(x, y, enemy_car_width, enemy_car_Height);			
			break;
			
		case 3:
			fastCarMovingRect.set(x, y, enemy_car_width, enemy_car_Height);		
			break;
			
		case 4:
			midCarMovingRect.set(x, y, enemy_car_width, enemy_car_Height);		
			break;
			
		case 5:
			slowCarMovingRect.set(x, y, enemy_car_width, enemy_car_Height);		
			break;
			
		case 6:
			fastCarMovingDownRect.set(x, y, enemy_car_width, enemy_car_Height);		
			break;
			
		case 7:
			midCarMovingDownRect.set(x, y, enemy_car_width, enemy_car_Height);		
			break;
			
		case 8:
			slowCarMovingDownRect.set(x, y, enemy_car_width, enemy_car_Height);			
			break;
			
		case 9:
			// Horizontal car: width and height swapped
			horizontalCarMovingDownRect.set(x, y, enemy_car_Height, enemy_car_width);			
			break;

		default:
			break;
		}		
	}
}
