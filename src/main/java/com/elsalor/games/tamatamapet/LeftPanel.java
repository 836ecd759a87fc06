/*
 * Draws a panel bitmap at the left edge, raised twice its own height above the bottom, with a text
 * bitmap immediately to its right.
 */
package com.elsalor.games.tamatamapet;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class LeftPanel extends Element {
private Bitmap newtxt;

	public LeftPanel() {
		ItemA = graphics.getLeftPanel();
		newtxt = graphics.getNewtxt();
		x = 0;		
		y = device.getHeight() - ( ItemA.getHeight() * 2 );	
	}

	@Override
	public void draw(Canvas canvas) {
		
		 canvas.drawBitmap(ItemA, x, y, null);
	
		 canvas.drawBitmap(newtxt, x + ItemA.getWidth() , y , null);
		
	}
}
