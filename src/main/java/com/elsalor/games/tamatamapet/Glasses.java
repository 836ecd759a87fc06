/*
 * Draws the selected pair of glasses on top of the pet. select turns Update's glasses choice into
 * two frames taken from the shared Graphics array and puts them in the inherited normal list, and
 * draw paints the entry at index pos at the pet's position. Nothing is drawn while the glasses or
 * the pet are hidden.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class Glasses extends Element {
	private boolean visible;
	
	private Bitmap[] glasses;
	
	// CONSTRUCTOR
	public Glasses (Resources res){
		super();
		visible = false;
		glasses = graphics.getGlasses();
		select(update.getGlassesSelected());
	}
	
	// FONCTIONS
	public void draw (Canvas canvas){
		definePos();
		x = update.getPet().getX();
		y = update.getPet().getY();
		if(visible && update.getPet().isVisible()){
			canvas.drawBitmap(normal.get(pos), x, y, paint); 
		}
		
	}
	
	/**
	 * Choice 0 hides the glasses; 1 to 5 take the pair 2n-2 and 2n-1 (3 gives indexes 4 and 5); 6
	 * to 8 use one image for both frames (7 gives index 11). Any other value keeps the previous
	 * frames but sets visible.
	 */
	public void select(int position){ //select glasses when update.glassesSelected change
		visible = true;
		switch(position){
					case 0 : visible = false; break;
					case 1 : ItemA = glasses[0]; ItemB = glasses[1]; break;
					case 2 : ItemA = glasses[2]; ItemB = glasses[3]; break;
					case 3 : ItemA = glasses[4]; ItemB = glasses[5]; break;
					case 4 : ItemA = glasses[6]; ItemB = glasses[7]; break;
					case 5 : ItemA = glasses[8]; ItemB = glasses[9]; break;
					case 6 : ItemA = glasses[10]; ItemB = glasses[10]; break;
					case 7 : ItemA = glasses[11]; ItemB = glasses[11]; break;
					case 8 : ItemA = glasses[12]; ItemB = glasses[12]; break;
		}
		DefineNewList(); 
	}
	
	
	
	private void DefineNewList(){
		// The list is rebuilt after every choice so that index 0 is ItemA and index 1 is ItemB.
		normal.clear();
		normal.add(ItemA);
		normal.add(ItemB);
	}
	
	private void createBitmap(int a, int b){
			
		ItemA = BitmapFactory.decodeResource(res, a);
		ItemB = BitmapFactory.decodeResource(res, b);
	}
	
	public void free(){
		// Bitmaps are only recycled while visible; the list is cleared first so draw cannot reach
		// a recycled frame.
		if(visible){
			normal.clear();
			ItemA.recycle();
			ItemB.recycle();
		}
		
		
	}
}
