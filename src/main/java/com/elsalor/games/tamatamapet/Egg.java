/*
 * Draws the egg, which wobbles every 2.25 seconds and cracks further with each tap until it
 * breaks. draw both paints the egg and drives the wobble timers, so it must be called each frame.
 * OnTouchEvent counts hits, and the count picks which crack stage draw shows.
 */
package com.elsalor.games.tamatamapet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.elsalor.games.tamatamapet.graphics.TouchIt;

/*
 * OnTouchEvent renvoie false quand l'oeuf est casse, true sinon
 */
public class Egg extends Element {

	private int touch = 0;
	private int rotate = 15;
	private long elapsed = 0;
	private long elapsed_rotate = 0;
	private boolean is_rotate = false;
	private int nbr_rotate = 0;

	private Bitmap egg01 = graphics.getEgg01();
	private Bitmap egg02 = graphics.getEgg02();
	private Bitmap egg03 = graphics.getEgg03();
	private Bitmap shadow = graphics.getShadowSmall();
	private Matrix matrix = new Matrix();

	public Egg() {
		// On place l'oeuf a 60% de la largeur et 75% de la hauteur de l'écran
		x = device.getWidth() * 600 / 1000;
		y = device.getHeight() * 750 / 1000;
	}

	@Override
	public void draw(Canvas canvas) {
		matrix.setTranslate(x, y);
		// The shadow uses the translation alone, before any rotation is added.
		canvas.drawBitmap(shadow, matrix, null);
		if (is_rotate)
			matrix.postRotate(rotate, x + egg01.getWidth() / 2, y
					+ egg01.getHeight());
		if (touch == 0)
			canvas.drawBitmap(egg01, matrix, null);
		else if (touch == 1)
			canvas.drawBitmap(egg02, matrix, null);
		else
			canvas.drawBitmap(egg03, matrix, null);

		// elapsed starts at 0, so the first frame starts a wobble.
		if (elapsed < System.currentTimeMillis()) {
			elapsed = System.currentTimeMillis() + 2250;
			is_rotate = true;
		}

		if (is_rotate && elapsed_rotate < System.currentTimeMillis()) {
			elapsed_rotate = System.currentTimeMillis() + 100;
			rotate *= -1;
			nbr_rotate++;
			// The tilt flips every 100 ms, and after the fifth flip the wobble stops, about half a
			// second in all.
			if (nbr_rotate > 4) {
				is_rotate = false;
				nbr_rotate = 0;
			}

		}

	}

	public boolean OnTouchEvent(int touchX, int touchY) {

		// The hit test uses egg01's unrotated bounds. The third hit makes touch 3 and returns
		// false, as does every later hit, while misses return true.
		if (TouchIt.isTouch(egg01, x, y, touchX, touchY)) {
			touch++;

			if (touch > 2) {
				return false;
			}
		}
		return true;
	}
}
