/*
 * Spaceship sprite that InSpaceGame pins to the pet each frame. Once broken, it moves itself
 * diagonally down-right while spinning. A flame animation advances every 70 ms and is drawn under
 * the ship while fire is set. Both flags are toggled rather than set, so callers check the state
 * first or pair their calls.
 */
package com.elsalor.games.tamatamapet.games.space;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;

import com.elsalor.games.tamatamapet.Element;

public class Spaceship extends Element {

	private Matrix matrix;
	private Bitmap[] fire_spaceship;
	private long elapsed;
	private boolean fire;	
	private boolean isbroken;
	private int speed;
	private int rotate=0;

	public Spaceship(){
		
		ItemA = graphics.getSpaceship();
		fire_spaceship = graphics.getPowerspaceship();
		matrix = new Matrix();
		// Per-frame drift in pixels when broken: four times the device's fast speed on both axes.
		speed= device.speedFast()*4;
		pos = 0;
		
	}
	
	@Override
	public void draw(Canvas canvas) {

		matrix.setTranslate(x, y);
		
		if(isbroken){
			
			y=y+speed;
			x=x+speed;
			matrix.setTranslate(x, y);
			// 36 degrees per frame completes a full turn every 10 frames.
			rotate+=36;
			matrix.postRotate(rotate, x+ItemA.getWidth()/2, y+ItemA.getHeight()/2);
			
		}
		
		if(fire){
			
			// The flame is drawn before the ship so the ship covers it. It overlaps the ship's
			// bottom by 30% of the flame frame's height.
			canvas.drawBitmap(fire_spaceship[pos],
					x,
					y+ItemA.getHeight()-(fire_spaceship[0].getHeight()*3/10),
					null);
			
		}
		
		canvas.drawBitmap(ItemA, matrix, null);	
		
		// The frame index keeps cycling even while fire is off, so the flame resumes at whatever
		// frame is current.
		if (elapsed<SystemClock.elapsedRealtime()){
			
			elapsed=SystemClock.elapsedRealtime() + 70;
				
				pos++;
						
				if(pos >= fire_spaceship.length){
							
					pos=0;
							
				}
				
		};
		
	}

	public void setX(float x){
		
		this.x=x;
		
	}
	
	public void setY(float y){
		
		this.y=y;
		
	}
	
	public void broken(){
		
		isbroken = !isbroken;
		
	}
	
	public boolean isbroken(){
		
		return isbroken;
		
	}
	
	public void fire(){

		fire = !fire;
		
	}

}
