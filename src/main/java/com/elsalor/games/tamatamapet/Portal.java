/*
 * Draws a portal whose bitmap and position switch on Update's fishing flag. draw and isTouch check
 * the same flag, so a touch is tested against whichever image is on screen.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.elsalor.games.tamatamapet.graphics.TouchIt;

/**
 * Where you access the fishing menu
 * 
 */
public class Portal extends Element{
	private int xFishing, yFishing;

	public Portal(Resources resources){
		defineBitmap();
		// Normally at 45% of the width and 25% of the height; in fishing mode it moves left to 35%
		// of the width at the same height.
		x = device.getWidth() * 9 /20;
		y = device.getHeight() * 250 / 1000;
		xFishing = device.getWidth() * 7 /20;
		yFishing = device.getHeight() * 250 / 1000;
	}

	private void defineBitmap() {
		ItemA = graphics.getPortal();
		ItemB = graphics.getPortalBack();
	}

	@Override
	public void draw(Canvas canvas) {
		if (update.isFishing()){
			canvas.drawBitmap(ItemB, xFishing, yFishing, null);
		}
		else
			canvas.drawBitmap(ItemA, x, y, null);
	}

	public boolean isTouch(float touchX, float touchY) {
		return update.isFishing()?TouchIt.isTouch(ItemB, xFishing, yFishing, touchX, touchY):TouchIt.isTouch(ItemA, x, y, touchX, touchY);
	}

	public int getXFishing() {return xFishing;}

}
