package com.quadavex.cityrider;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

public class Car {
	
	/**
	 * Pixel sizes become world units at 64 px per unit. The width is further divided by 1.5, so a
	 * 96 px region gives a width of 1.0.
	 */
	public float car_Height = CarAssets.carRegion1.getRegionHeight()/64.0f;
	public float car_HeightVert = CarAssets.carRegion1.getRegionHeight()/64.0f;
	
	public float car_width = CarAssets.carRegion1.getRegionWidth()/64.0f/1.5f;
	/**
	 * Starts with the car's centre at x = 5.3125.
	 */
	public float car_X = 5.3125f - car_width/2f;
	public float car_Y = 2.0f;

	float deviceAccelaration;
	PrefrencesLevel prefLevel = new PrefrencesLevel();

	public Rectangle carRectObj = new Rectangle(car_X,car_Y,car_width,car_HeightVert);
	

	public void update(float deltaTime,float speedTracK) {
		// While collisionTimeSlow is still in the future, steering is ignored and the car slides
		// back at a quarter of the track speed.
		if(CarWorld.collisionTimeSlow<System.currentTimeMillis()){
			car_Y+=speedTracK;	
			if(Gdx.app.getType()==Application.ApplicationType.Android){
				// A positive tilt reading moves the car left, at twice the reading in units per
				// second. Readings between -2 and 2 are ignored, so a phone held level keeps the car
				// straight.
				deviceAccelaration = Gdx.input.getAccelerometerX();
				if (deviceAccelaration > 2f|| deviceAccelaration < -2f)
					car_X -= deviceAccelaration * 2f * deltaTime;
			}
			else{
				if(Gdx.input.isKeyPressed(Keys.LEFT))
				{
					// Desktop steering moves 10 units per second.
					car_X-=deltaTime*10f;
				}
				if(Gdx.input.isKeyPressed(Keys.RIGHT))
				{
					car_X+=deltaTime*10f;
				}
			}
			// keep the car on the road of the current theme
			switch (CarWorld.currentTheme) {
			
			case CarWorld.NIGHT_THEME:
				car_X = MathUtils.clamp(car_X,1.65f,8f);
				
				break;
			
			case CarWorld.HIGHWAY_THEME:
				car_X = MathUtils.clamp(car_X,1.7f,7.8f);
				
				break;
			
			case CarWorld.BEACH_THEME:
				car_X = MathUtils.clamp(car_X,2.6f,7.2f);
				
				break;
			
			case CarWorld.CITY_THEME:
				car_X = MathUtils.clamp(car_X,2.8f,7.1f);
				
				break;
			}
			
			
			// The rectangle is set after clamping, so collision checks use the on-road position.
			carRectObj.set(car_X, car_Y, car_width, car_HeightVert);
		}	
		else
		{
			car_Y-=speedTracK/4f;	
			carRectObj.set(car_X, car_Y, car_width, car_HeightVert);
		}
				
	}


}
