/*
 * Draws a panel bitmap pinned to the screen's bottom-right corner, with an optional label placed
 * one panel width further left.
 */
package com.elsalor.games.tamatamapet;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class RightPanel extends Element{

	private boolean isNew;
	private Bitmap newtxt;
	
	
	public RightPanel(boolean isnew){
		this.isNew=isnew;
		ItemA=graphics.getRighPanel();
		if(isnew) newtxt=graphics.getNewtxt();
		// Right-aligns the panel, e.g. a 480-wide screen and 100-wide bitmap give x=380.
		x=device.getWidth()-ItemA.getWidth();
		y=device.getHeight()-ItemA.getHeight();
	}
	
	public void draw(Canvas c){
		c.drawBitmap(ItemA, x, y, paint);
		// The offset uses the panel's width, not the label's.
		if(isNew) c.drawBitmap(newtxt, x-ItemA.getWidth(), y, paint);
	}
}
