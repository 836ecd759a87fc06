/*
 * Draws the fish merchant stall with an animated merchant beside it, and reports taps on the stall
 * so Fishing can send the pet to sell. Both positions are fixed fractions of the screen size, set
 * once in the constructor.
 */
package com.elsalor.games.tamatamapet.games;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.graphics.TouchIt;

import java.util.List;

public class FishMerchant {

	private Bitmap fishMerchant;
	private List<Bitmap> listMerchant;
	private int merchantX = 0, merchantY = 0, fishMerchantX = 0,
			fishMerchantY = 0, pos = 0;
	private long elpased = 0;
	
	private Graphics graphics = Graphics.GetInstance();
	private Device device = Device.getInstance();

	public FishMerchant() {

		fishMerchant = graphics.getFishMerchant();
		listMerchant = graphics.getListMerchant();
		
		merchantY = device.getHeight() * 11 / 20;
		merchantX = device.getWidth() * 18 / 20;
		fishMerchantY = device.getHeight() * 10 / 20;
		fishMerchantX = device.getWidth() * 17 / 20;
	}

	public void draw(Canvas canvas) {

		canvas.drawBitmap(fishMerchant, fishMerchantX, fishMerchantY, null);
		canvas.drawBitmap(listMerchant.get(pos), merchantX, merchantY, null);
		// Cycles frames every 150 ms and wraps to 0 after the last one; the first draw always
		// advances because elpased starts at 0.
		if (elpased < System.currentTimeMillis()) {
			pos++;
			elpased = System.currentTimeMillis() + 150;
			if (pos >= listMerchant.size())
				pos = 0;
		}
	}

	/**
	 * Only the stall bitmap is hit-tested, not the merchant figure.
	 */
	public boolean touch(float x, float y) {

		return TouchIt.isTouch(fishMerchant, fishMerchantX, fishMerchantY, x, y);
	}

	public int getFishMerchantX() {

		return fishMerchantX;
	}
}
