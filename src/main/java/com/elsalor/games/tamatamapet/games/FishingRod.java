/*
 * Runs the rod minigame: a tap left of the strike button casts the float, the float starts bobbing
 * after a random wait of 2 to 10 seconds, and the player must press the strike button while it
 * bobs. draw advances the float frames and ends the cast as a miss when they run out. touch
 * handles casting, striking and taps that come too early, and Fishing turns a true result into a
 * caught fish. A miss shows a text at the float's position for 2 seconds.
 */
package com.elsalor.games.tamatamapet.games;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.Update;
import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.graphics.TouchIt;
import com.elsalor.games.tamatamapet.sounds.Sounds;

import java.util.List;

public class FishingRod {

	private Graphics graphics;
	private Update update;
	private Device device;
	private Sounds sounds;

	private Bitmap rod, buttonFishing;
	private List<Bitmap> plug;

	private long elapsed, activate, elapsedMiss;
	private int rodX, rodY, plugX, plugY, buttonX, buttonY, missX, missY, posPlug;
	private boolean isFishing, canTake, miss, isTake;
	private Paint paint;
	
	private String missText;

	public FishingRod() {

		graphics = Graphics.GetInstance();
		update = Update.getInstance();
		device = Device.getInstance();
		sounds = Sounds.getInstance();

		elapsed = 0;
		activate = 0;
		posPlug = 0;
		isFishing = false;
		canTake = false;
		miss = false;
		isTake = false;
		elapsedMiss = 0;

		rod = graphics.getRod();
		plug = graphics.getPlug();
		buttonFishing = graphics.getButtonFishing();

		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(5f);
		paint.setTextSize((float) (30 * device.getCoefreal()));

		missText = update.getContext().getResources().getString(R.string.miss);

		buttonX = device.getWidth() - buttonFishing.getWidth() * 3 / 2;
		buttonY = device.getHeight() - buttonFishing.getHeight() * 4 / 3;

	}

	public void draw(Canvas canvas) {

		if (isFishing) {

			rodX = update.getPet().getX();
			rodY = update.getPet().getY() - update.getPet().getHeight();

			canvas.drawBitmap(rod, rodX, rodY, null);

			synchronized (plug) {
				canvas.drawBitmap(plug.get(posPlug), plugX, plugY, null);
			}

			canvas.drawBitmap(buttonFishing, buttonX, buttonY, paint);

			// The line ends at the float's centre and drops by a fiftieth of the float width for
			// each frame.
			canvas.drawLine(rodX, rodY, plugX + plug.get(0).getWidth() / 2,
					plugY + plug.get(0).getWidth() * posPlug / 50
							+ plug.get(0).getWidth() / 10, paint);

			// Frames step every 70 ms, but only after the random activation time; canTake becomes
			// true on the first step, which is what makes a strike possible.
			if (elapsed < System.currentTimeMillis()
					&& activate <= System.currentTimeMillis() && !miss) {

				elapsed = System.currentTimeMillis() + 70;
				posPlug++;
				canTake = true;

				// When the frames run out without a strike, the cast ends as a miss; e.g. with 10
				// frames the player has about 700 ms to strike.
				if (posPlug >= plug.size() && !isTake) {
					canTake = false;
					miss = true;
					missY = plugY;
					missX = plugX;
					elapsedMiss = System.currentTimeMillis() + 2000;
					posPlug = 0;
					isFishing = false;
				}
				if (isTake)
					posPlug = 0;
			}
		}
		if (miss)
			if (elapsedMiss > System.currentTimeMillis())
				canvas.drawText(missText, missX, missY, paint);
			else
				miss = false;
	}

	public boolean isFishing() {

		return isFishing;
	}

	public void setFishing(boolean isFishing) {

		this.isFishing = isFishing;
		canTake = false;
	}

	public boolean touch(float x, float y) {

		if (!isFishing && x < buttonX) {

			sounds.startFishing();
			// activate lies 2000 to 10000 ms from now and marks the earliest moment the float
			// begins to bob.
			activate = (int) (Math.random() * ((10000 - 2000) + 1) + 2000)
					+ System.currentTimeMillis();
			plugX = (int) (x - plug.get(0).getWidth() / 2);
			plugY = (int) (y - plug.get(0).getHeight() / 2);
			isFishing = true;
			isTake = false;
		} else if (TouchIt.isTouch(buttonFishing, buttonX, buttonY, x, y)
				&& canTake) {

			isTake = true;
			canTake = false;
			posPlug = 0;
			isFishing = false;
			return true;
		} else if (!canTake && isFishing) {

			isFishing = false;
			miss = true;
			elapsedMiss = System.currentTimeMillis() + 2000;
			missY = plugY;
			missX = plugX;
		}
		return false;
	}
}
