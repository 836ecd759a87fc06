/*
 * Draws a market button near the top-right corner, switching to its pressed image while clic(true)
 * is in effect; free recycles both decoded images.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class Market extends Element {
	private boolean clic = false;

	public Market(Resources resources) {	
		defineBitmap();
	
	}

	private void defineBitmap() {
		ItemA = BitmapFactory.decodeResource(res, R.drawable.market);
		ItemB = BitmapFactory.decodeResource(res, R.drawable.marketclic);
		// The margin is a tenth of the image width on both sides: a 200-pixel image on a
		// 1080-pixel screen gives x = 860, y = 20.
		x = device.getWidth() -  ItemA.getWidth() - (ItemA.getWidth() / 10);
		y = ItemA.getWidth() / 10;
	}

	@Override
	public void draw(Canvas canvas) {
		if(!clic)
		canvas.drawBitmap(ItemA, x, y, paint);
		else
		canvas.drawBitmap(ItemB,x, y, paint);
	}
	
	public void clic(boolean clic){
		this.clic = clic;
	}
	public  Bitmap getBitmap(){
		return ItemA;
	}
	@Override
	public void free() {
		ItemA.recycle();
		ItemB.recycle();
	}
}
