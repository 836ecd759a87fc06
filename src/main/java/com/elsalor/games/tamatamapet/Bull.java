/*
 * Shows a speech bubble beside the pet for three seconds, animated through a list of bubble
 * frames, with an optional icon on top showing what the pet needs or why an action was refused.
 * The show methods only set the deadline and choose the icon, and they do so only when the pet is
 * visible. draw, called each frame, runs the animation and places the bubble from the pet's
 * current position.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import com.elsalor.games.tamatamapet.graphics.Graphics;

import java.util.List;

public class Bull {

	private static final String TAG = "bull";

	private Device device;
	private Update update;
	private State state;
	private Graphics graphics;

	private Bitmap bullClean;
	private Bitmap bullFood;
	private Bitmap bullPooh;
	private Bitmap bullSleep;

	private Bitmap bullNoSleep;
	private Bitmap bullNoShower;
	private List<Bitmap> animBull;

	private Bitmap bullNeed;

	private long anim;
	private long elapsed;
	private int pos;
	
	private int x, y;
	double coef = 0;

	public Bull(Resources resources) {
		pos = 0;
		x = y = 0;

		update = Update.getInstance();
		device = Device.getInstance();

		state = update.getState();
		graphics = Graphics.GetInstance();

		init();
	}

	private void init() {

		animBull = graphics.getAnimBull();
		bullClean = graphics.getBullClean();
		bullFood = graphics.getBullFood();
		bullPooh = graphics.getBullPooh();
		bullSleep = graphics.getBullSleep();

		bullNoSleep = graphics.getBullNoSleep();
		bullNoShower = graphics.getBullNoShower();

	}

	public void draw(Canvas canvas) {

		if (elapsed > System.currentTimeMillis()) {

			// Advances one bubble frame every 120 ms and wraps to the first frame after the last.
			if (anim < System.currentTimeMillis()) {
				anim = System.currentTimeMillis() + 120;
				pos++;
				if (pos >= animBull.size()) {
					pos = 0;
				}
			}

			// Anchors to the pet's middle and then draws a further half width to the right, so the
			// bubble starts near the pet's right edge; it is raised by a third of the clean icon's
			// height.
			x = update.getPet().getX() + update.getPet().getWidth() / 2;
			y = update.getPet().getY();
			canvas.drawBitmap(animBull.get(pos), x + update.getPet().getWidth()
					/ 2, y - bullClean.getHeight() / 3, null);
			if (bullNeed != null) {
				canvas.drawBitmap(bullNeed, x + update.getPet().getWidth() / 2,
						y - bullClean.getHeight() / 3, null);
			}

		}

	}

	/*
	 * =========
	 * 
	 * TODO TOUCH on message
	 * 
	 * =======
	 */

	public void affneed() {

		if (update.getPet().isVisible()) {
			// Three seconds from now; affNeed on its own changes the icon without extending the
			// display time.
			elapsed = System.currentTimeMillis() + 3000;
			affNeed();
		}

	}

	public void affNeed() {
		// Need codes 0 to 3 map to the clean, food, pooh and sleep icons; any other code shows the
		// bubble with no icon.
		int posNeed = state.need();
		if (posNeed == 0) {
			bullNeed = bullClean;
		} else if (posNeed == 1) {
			bullNeed = bullFood;
		} else if (posNeed == 2) {
			bullNeed = bullPooh;
		} else if (posNeed == 3) {
			bullNeed = bullSleep;
		} else {
			bullNeed = null;
		}
		Log.i(TAG, "need " + posNeed);
	}

	/*
	 * TODO display this message if we want to sleep, but we cant
	 */

	public void affnNoSleep() {

		// Nothing happens while the pet is hidden, so an earlier message keeps its icon and
		// deadline.
		if (update.getPet().isVisible()) {
			elapsed = System.currentTimeMillis() + 3000; // 3s
			bullNeed = bullNoSleep;
		}
	}

	public void affnNoShower() {

		if (update.getPet().isVisible()) {

			elapsed = System.currentTimeMillis() + 3000; // 3s
			bullNeed = bullNoShower;
		}
	}

}
