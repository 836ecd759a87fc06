/*
 * Draws the selected hairstyle on the pet and makes it wobble. Each frame places the bitmap at the
 * pet's position and tilts it by plus or minus 2 degrees around a pivot half the size of hair[0]
 * away from that position. The tilt direction flips every 300 ms of SystemClock.elapsedRealtime.
 * select picks the image from the shared Graphics array and resets the wobble timer.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;

public class Hairstyle extends Element{
	private boolean turn;
	private boolean visible;
	private Matrix matrix;
	private float width, height;
	private long elapsed;
	
	private Bitmap[] hair;
	
	// CONSTRUCTOR
	public Hairstyle (Resources res){
		super();
		visible = false;
		turn = false;
		elapsed = 0;
		hair = graphics.getHairstyle();
		matrix = new Matrix();
		select(update.getHairstyleSelected());
	}
	
	// FONCTIONS
	public void draw (Canvas canvas){
		definePos();
		x = update.getPet().getX();
		y = update.getPet().getY();
		// The matrix is rebuilt each frame: it is translated to the pet first, then rotated about
		// the pet-relative pivot, so the tilt never builds up across frames.
		matrix.setTranslate(x, y);
		if(turn){ 
			matrix.postRotate(2f, x+width, y+height);
		}else { 
			matrix.postRotate(-2f, x+width, y+height); 
		}
		// When the 300 ms deadline passes, it moves forward and the tilt flips; the reset to 0 in
		// select makes the first draw flip at once.
		if(elapsed < SystemClock.elapsedRealtime()){
			elapsed =  SystemClock.elapsedRealtime()+300;
			turn = !turn;
		}
		if(visible && update.getPet().isVisible()){
			canvas.drawBitmap(ItemA, matrix, paint);
		}
		
		
	}
	//define the new hair of the pet
	public void select(int position){ //select hairstyle when update.hairstyleSelected change
		// Choice n from 1 to 8 uses hair[n-1] and 0 hides the hair; other values keep the previous
		// image but set visible.
		visible = true;
			switch(position){
						case 0 : visible = false; break;
						case 1 : ItemA = hair[0]; break;
						case 2 : ItemA = hair[1]; break;
						case 3 : ItemA = hair[2]; break;
						case 4 : ItemA = hair[3]; break;
						case 5 : ItemA = hair[4]; break;
						case 6 : ItemA = hair[5]; break;
						case 7 : ItemA = hair[6]; break;
						case 8 : ItemA = hair[7]; break;
			}
			// The pivot offset always comes from hair[0]'s size, whichever style is selected.
			width = hair[0].getWidth()/2;
			height = hair[0].getHeight()/2;
			elapsed = 0;
	}
	
	//recycle bitmap if visible true
	public void free(){
		// Recycles the bitmaps only while the hairstyle is visible.
		if(visible){
			normal.clear();
			ItemA.recycle();
			ItemB.recycle();
			ItemUseA.recycle();
			
		}		
	}
}
