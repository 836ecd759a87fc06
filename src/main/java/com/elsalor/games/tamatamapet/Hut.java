/*
 * Draws the hut as a two-frame loop picked from twelve hut bitmaps by a style index. It has a
 * shadow under it and, when use is set, a sleep overlay beside it. Placement runs after select
 * because it reads the chosen frame's size.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Hut extends Element {
	private int shadowY;
	private Bitmap[] tabBitmap = graphics.getTabBitmapHut().clone();
	private Bitmap[] sleep = graphics.getHutsleep().clone();
	public Hut(Resources r) {
		select(update.getHutSelected());
		defineXY();		
	}
	private void defineXY() {				
		x = (float) ( device.getWidth() / 4 +  ItemA.getWidth() * 0.6);		
		// The hut's bottom sits at 90% of the screen height: with height 1000 and a 200-pixel
		// frame, y = 1000 - 200 - 100 = 700.
		y = (int) (device.getHeight() - ItemA.getHeight() - (device.getHeight() - device.getHeight() * 0.9));
		shadowY = (int) (y + ItemA.getHeight() - shadow.getHeight()  * 2 / 3);
	}
	private void DefineNewList() {
	
		normal.clear();
		action.clear();
		normal.add(ItemA);	
		normal.add(ItemB);	
	}
	/**
	 * Index i picks frames 2i and 2i+1 for 0 to 5; any other index keeps the current pair, but the
	 * frame list is still rebuilt.
	 */
	public void select(int index) {
		switch (index) {
		case 0: 
			ItemA = tabBitmap[0];
			ItemB= tabBitmap[1];
			break;
		case 1: 
			ItemA = tabBitmap[2];
			ItemB= tabBitmap[3];
			break;

		case 2: 
			ItemA = tabBitmap[4];
			ItemB= tabBitmap[5];
			break;

		case 3: 
			ItemA = tabBitmap[6];
			ItemB= tabBitmap[7];
			break;

		case 4: 
			ItemA = tabBitmap[8];
			ItemB= tabBitmap[9];
			break;

		case 5: 
			ItemA = tabBitmap[10];
			ItemB= tabBitmap[11];
			break;

		default:
			break;
		}
	
		DefineNewList();
	}

	@Override
	public void draw(Canvas canvas) {
		definePos();
		canvas.drawBitmap(shadow, x, shadowY, paint);
		if(!use){
			canvas.drawBitmap( normal.get(pos), x, y, paint);
		}else{
			canvas.drawBitmap( normal.get(pos), x, y, paint);
			// sleep is indexed with the same pos as the two-frame loop, so it needs at least two
			// entries.
			canvas.drawBitmap( sleep[pos], x + ItemA.getWidth(), y + sleep[0].getHeight()  / 2 , paint);
		}
	}
	@Override
	protected void definePos() {
		 long Melapsed = System.currentTimeMillis() - StartTime;
		 if (Melapsed >= saveElapsed)       	      	        	
	        {
			 		saveElapsed = Melapsed + 120;
	        		pos++;
	        		if(pos >= normal.size()) pos = 0;
	        }
			
	}
	
}
