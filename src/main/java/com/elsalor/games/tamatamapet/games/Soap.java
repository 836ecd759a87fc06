/*
 * Animates one soap bubble that rises from the waterfall and bursts when touched. Each draw
 * advances the frame through definePos, moves the bubble through move, and paints either the
 * normal or the burst frames. The bubble becomes invisible either when it reaches the top, which
 * also sets isOut, or when the burst animation finishes.
 */
package com.elsalor.games.tamatamapet.games;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.Update;
import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.sounds.Sounds;

import java.util.List;

public class Soap {

	private List<Bitmap> normal, explodes;
	private boolean isExplodes = false, isVisible = true, isOut = false;

	private int x, y, speed, pos = 0, width, height;
	private long startTime, saveElapsed;

	private Resources res;

	private Update update;
	private Device device;
	private Sounds sounds;
	private Graphics graphics;

	public Soap(Resources res, Context context) {

		this.res = res;
		startTime = System.currentTimeMillis();
		saveElapsed = 0;
		device = Device.getInstance();
		update = Update.getInstance();
		speed = device.speedNormal();
		sounds = Sounds.getInstance();
		graphics = Graphics.GetInstance();

		init(context);
		defineXY();
	}

	private void init(Context context) {

		normal = graphics.getSoapNormal();
		explodes = graphics.getSoapExplode();
		
		width = normal.get(0).getWidth();
		height = normal.get(0).getHeight();
	}

	private void defineXY() {

		// direction is 0, 1 or 2, which places the bubble at the waterfall's x, one bubble width
		// to the right, or half a width to the right.
		int direction = (int) ((Math.random() * ((2 - 0) + 1)) + 0);

		// The start height is three bubble widths below the waterfall's y.
		y = (int) (update.getWaterfall().getY() + width * 3);

		if (direction == 0) {
			x = (int) update.getWaterfall().getX();
		} else if (direction == 1) {
			x = (int) (update.getWaterfall().getX() + width);
		} else if (direction == 2) {
			x = (int) (update.getWaterfall().getX() + width / 2);
		}
	}

	public void draw(Canvas canvas) {

		definePos();
		move();
		if (isExplodes && isVisible)
			canvas.drawBitmap(explodes.get(pos), x, y, null);
		else if (isVisible)
			canvas.drawBitmap(normal.get(pos), x, y, null);
	}

	private void move() {

		// A bursting bubble stops rising, so only a bubble that has not been touched can reach the
		// top and set isOut.
		if (!isExplodes)
			y -= speed;
		if (y <= 0) {
			isOut = true;
			isVisible = false;
		}
	}

	private void definePos() {

		long elapsed = System.currentTimeMillis() - startTime;

		// Frames advance every 120 ms; after the last burst frame the bubble hides, while the
		// normal frames just loop.
		if (elapsed >= saveElapsed) {

			saveElapsed = 120 + elapsed;
			pos++;

			if (pos >= getSize()) {
				if (isExplodes)
					isVisible = false;
				pos = 0;
			}
		}
	}

	private int getSize() {

		return isExplodes ? explodes.size() : normal.size();
	}

	public void touch() {

		// Resetting pos to 0 makes the burst play from its first frame.
		pos = 0;
		isExplodes = true;
		sounds.bubble();
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean isOut() {
		return isOut;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void free() {
	}
}
