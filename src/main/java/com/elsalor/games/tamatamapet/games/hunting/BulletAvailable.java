/*
 * Shows a bullet icon beside a remaining/total counter at 10% of the width and 40% of the height.
 */
package com.elsalor.games.tamatamapet.games.hunting;

import android.graphics.Canvas;

import com.elsalor.games.tamatamapet.Element;

public class BulletAvailable extends Element{

	private int rest;
	private int total;
	
	public BulletAvailable(){
		total = 0;
		ItemA = graphics.getBulletcolor();
		x = (device.getWidth()*100)/1000;
		y = (device.getHeight()*400)/1000;

	}

	@Override
	public void draw(Canvas canvas) {
		
		// The icon ends a ninth of its width to the left of the text. With an icon width of 90 it
		// is drawn at x-100 and ends at x-10.
		canvas.drawBitmap(ItemA, x-(ItemA.getWidth()*10)/9, y, null);
		canvas.drawText(rest+"/"+total, x, y+ItemA.getHeight(), paint);
		
	}

	public int getRest() {
		return rest;
	}

	public void setRest(int rest) {
		this.rest = rest;
	}
	
	public int getTotal() {
		return total;
	}

	/**
	 * Setting the total also refills the remaining count, so setRest must come after setTotal.
	 */
	public void setTotal(int total) {
		this.total = total;
		this.rest = total;
	}
}
