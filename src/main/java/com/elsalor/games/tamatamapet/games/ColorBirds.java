/*
 * Flies a bird across the upper screen, waiting 25 seconds between passes, and recolours it when
 * tapped. Once the wait ends, draw advances the frame in definePos, the movement gate in animate
 * and the position in fly; verif turns a tap on the bird into the colour phase. After the colour
 * frames the bird shows its final frames and Update's bird count rises by one. Leaving the right
 * edge resets all states and starts the next wait.
 */
package com.elsalor.games.tamatamapet.games;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.Update;
import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.sounds.Sounds;

import java.util.ArrayList;
import java.util.List;

public class ColorBirds {

	private Update update;
	private Device device;
	private Graphics graphics;
	private Sounds sounds;
	private List<Bitmap> normal, color, finalcolor;

	private int pos = 1;
	private long startTime;
	private long saveElapsed = 0;
	private long generBirds = 0;
	private int speed = 0;

	/**
	 * At most one of isColor and isFinal is true at a time; when neither is true, the normal
	 * two-frame cycle plays.
	 */
	private boolean isColor = false, isFinal = false, isAnim = true;
	private Paint paint;
	private Resources res;

	private Bitmap[] bird;

	private float x, y;
	private long elapsed;
	private double coef;

	public ColorBirds(Resources res) {

		this.res = res;
		update = Update.getInstance();
		device = Device.getInstance();
		graphics = Graphics.GetInstance();
		startTime = System.currentTimeMillis();
		speed = device.speedFast();
		bird = graphics.getBirds();
		// The first pass starts 25 seconds after construction; fly sets the same delay after each
		// pass.
		elapsed = System.currentTimeMillis() + 25000;
		sounds = Sounds.getInstance();

		defineBitmap();
		defineXY();
	}

	private void defineXY() {

		x = 0 - bird[0].getWidth();
		y = device.getHeight() / 5;
	}

	private void defineBitmap() {

		paint = new Paint();
		paint.setTextSize((float) (20 * device.getCoefreal()));
		paint.setColor(Color.BLACK);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

		normal = new ArrayList<Bitmap>();
		normal.add(bird[0]);
		normal.add(bird[1]);
		
		color = new ArrayList<Bitmap>();
		color.add(bird[2]);
		color.add(bird[3]);
		color.add(bird[4]);
		color.add(bird[5]);
		
		finalcolor = new ArrayList<Bitmap>();	
		finalcolor.add(bird[6]);
		finalcolor.add(bird[7]);
	}

	public void draw(Canvas canvas) {

		if (elapsed <= System.currentTimeMillis()) {
			animate();
			definePos();

			if (isColor)
				canvas.drawBitmap(color.get(pos), x, y, paint);
			else if (isFinal)
				canvas.drawBitmap(finalcolor.get(pos), x, y, paint);
			else
				canvas.drawBitmap(normal.get(pos), x, y, paint);

			fly();
		}
	}

	/**
	 * Frames advance every 150 ms of elapsed time; e.g. with the 4 colour frames, the colour phase
	 * lasts about 600 ms before it turns final and the counter increments.
	 */
	private void definePos() {

		long Melapsed = System.currentTimeMillis() - startTime;

		if (Melapsed >= saveElapsed) {

			saveElapsed = (150 + Melapsed);
			pos++;

			if (pos >= getSizeAnimation()) {
				pos = 0;
				if (isColor) {
					isFinal = true;
					isColor = false;
					update.setNbr_birds(update.getNbr_birds() + 1);
				}
			}
		}
	}

	private int getSizeAnimation() {

		return isColor ? color.size() : (isFinal ? finalcolor.size() : normal
				.size());
	}

	/**
	 * isAnim is re-enabled at most once per second, and only fly clears it, when the bird leaves
	 * the screen.
	 */
	private void animate() {

		long Melapsed = System.currentTimeMillis() - startTime;

		if (Melapsed >= generBirds) {
			isAnim = true;
			generBirds = (1000 + Melapsed);
		}
	}

	private void fly() {

		if (isAnim)
			x += speed;

		if (x >= device.getWidth()) {

			x = 0 - bird[0].getWidth();
			isFinal = false;
			isAnim = false;
			isColor = false;
			elapsed = System.currentTimeMillis() + 25000;
		}
	}

	public boolean verif(MotionEvent event) {

		float touchX = event.getX();
		float touchY = event.getY();
		int width = bird[0].getWidth();
		int height = bird[1].getHeight();

		// The hit box uses the first normal frame's width and the second normal frame's height.
		if (!((x + width >= touchX && touchX >= x) && (touchY >= y && height + y >= touchY)))
			return false;

		// A tap on a bird that is already coloured still returns true, but it does not restart the
		// colour phase or the sound.
		if (!isFinal && !isColor) {
			isColor = true;
			sounds.birds();
			pos = 0;
		}

		return true;

	}

	public float getX() {

		return x;
	}

	public float getY() {

		return y;
	}

	public boolean isColor() {

		return isColor;
	}

	public boolean isFinal() {

		return isFinal;
	}
}
