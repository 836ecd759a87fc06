/*
 * Draws four cloud bitmaps that drift right across the top of the screen and wrap around. Each
 * draw call paints them and then moves them, so their speed is tied to the frame rate, not to
 * time.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elsalor.games.tamatamapet.graphics.Graphics;

public class Cloud {

	private Device device;
	private Bitmap cloudA;
	private Bitmap cloudB;
	private Bitmap cloudC;
	private Bitmap cloudD;
	private Graphics graphics;
	private boolean use = false;

	private float aX;
	private float aY;

	private float bX;
	private float bY;

	private float cX;
	private float cY;

	private float dX;
	private float dY;

	/*
	 * Constructeur
	 */
	public Cloud(Resources res) {
		graphics = Graphics.GetInstance();
		init();
	}

	private void init() {

		device = Device.getInstance();

		cloudA = graphics.getClouda();
		cloudB = graphics.getCloudb();
		cloudC = graphics.getCloudc();
		cloudD = graphics.getCloudd();

		/*
		 * Position initiale
		 */

		aX = 0;
		// On 800x480 the clouds start at (0, 0), (133, 48), (400, 0) and (600, 48).
		aY = 0;

		bX = device.getWidth() / 6;
		bY = device.getHeight() / 10;

		cX = device.getWidth() / 2;
		cY = 0;

		dX = device.getWidth() * 3 / 4;
		dY = device.getHeight() / 10;

	}

	public void draw(Canvas canvas) {

		/*
		 * Move cloud
		 */
		canvas.drawBitmap(cloudA, aX, aY, null);
		canvas.drawBitmap(cloudB, bX, bY, null);
		canvas.drawBitmap(cloudC, cX, cY, null);
		canvas.drawBitmap(cloudD, dX, dY, null);

		move();

	}

	/*
	 * Déplacement
	 */

	private void move() {

		int cloudSize = cloudA.getWidth();
		// Half a pixel per frame; at 30 frames a second a cloud covers 15 px a second.
		aX += 0.5;
		bX += 0.5;
		cX += 0.5;
		dX += 0.5;

		if (aX >= device.getWidth())
			aX = 0 - cloudSize;

		if (bX >= device.getWidth())
			bX = 0 - cloudSize;

		if (cX >= device.getWidth())
			cX = 0 - cloudSize;

		if (dX >= device.getWidth())
			dX = 0 - cloudSize;

	}

	public void animate() {

		if (use)
			use = false;
		else
			use = true;

	}

	public int getWidth() {
		return cloudA.getWidth();
	}

	public int getHeight() {
		return cloudA.getHeight();
	}

	/**
	 * The position and size reported here are cloud A's only.
	 */
	public float getX() {
		return aX;
	}

	public float getY() {
		return aY;
	}

	public void free() {
		// Recycled bitmaps cannot be drawn again, so draw must not run after this.
		cloudA.recycle();
		cloudB.recycle();
		cloudC.recycle();
		cloudD.recycle();
	}

}
