/*
 * Collectible star that stays at its start point until setMove(true). After that, every draw
 * raises it by speed and turns it 10 more degrees around its centre. restorPos returns it to the
 * saved start point.
 */
package com.elsalor.games.tamatamapet.games.hunting;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.elsalor.games.tamatamapet.Element;

public class StarsHunting extends Element {

	private float saveX, saveY;
	private Matrix matrix;
	private int rotate = 0, speed;
	private boolean move = false;

	public StarsHunting(float x2, float y2) {

		ItemA = graphics.getStarGreen();
		speed = device.speedFast() * 2;
		matrix = new Matrix();
		saveX = x2;
		saveY = y2;
		x = x2;
		y = y2;
	}

	@Override
	public void draw(Canvas canvas) {
		matrix.setTranslate(x, y);
		if (move) {
			// Movement happens inside draw, so the rise speed is per frame: twice
			// device.speedFast().
			y -= speed;
			matrix.postRotate(rotate += 10, x + ItemA.getWidth() / 2, y + ItemA.getHeight() / 2);
		}
		canvas.drawBitmap(ItemA, matrix, null);
	}

	public void restorPos() {
		x = saveX;
		y = saveY;
	}

	public void setMove(boolean move) {
		this.move = move;
	}

	public boolean isMove() {
		return move;
	}

}
