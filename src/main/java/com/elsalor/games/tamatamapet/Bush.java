/*
 * Draws the garden bush of the selected theme with its shadow and runs its use animation. animate
 * starts a three-second use: it plays the bush sound and switches draw from the one-frame normal
 * list to the two-frame action list. When draw sees the time is up, finish sends the pet to a spot
 * right of the bush. select swaps the theme bitmaps and rebuilds both lists, while the frame
 * lists, position, timers and use flag come from Element.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elsalor.games.tamatamapet.sounds.Sounds;

public class Bush extends Element {

	private Bitmap busha;
	private Bitmap bushb;

	private int shadowX;
	private int shadowY;

	private Sounds sounds;
	private long elapsed;

	public Bush(Resources res) {

		sounds = Sounds.getInstance();
		defineBitmap();

	}

	private void defineBitmap() {

		// The index must be 0 to 5 on this first call, since busha is read just below.
		select(update.getBushSelected());

		x = 0;
		// Simplifies to 0.7 of the screen height minus the bush height, so the bush's bottom sits
		// at 70 % of the screen; at 480 px high that is 336 px.
		y = (float) (device.getHeight() - busha.getHeight()
				- (device.getHeight() - device.getHeight() * 0.7));

		// The shadow starts half a bush width left of the bush and two thirds of its height down.
		shadowX = (int) (x - busha.getWidth() / 2);
		shadowY = (int) (y + busha.getHeight() * 2 / 3);

	}

	@Override
	public void draw(Canvas canvas) {
		/*
		 * Advance the animation frame
		 */
		definePos();
		canvas.drawBitmap(shadow, shadowX, shadowY, paint);
		if (!use) {
			canvas.drawBitmap(normal.get(pos), x, y, paint);
		} else {
			canvas.drawBitmap(action.get(pos), x, y, paint);

			// Checked only while in use, on each frame the action list is drawn.
			finish();
		}

	}

	private void finish() {
		if (elapsed <= System.currentTimeMillis()) {
			update.getPet().setReady(false);
			// Marks the pet not ready, then sends it one and a half bush widths past the bush's
			// left edge, which is half a width beyond its right edge.
			update.getPet().goAt(x + busha.getWidth() + busha.getWidth() / 2);
			use = false;
			pos = 0;
		}

	}

	@Override
	public void definePos() {
		// Frames advance every 150 ms measured from StartTime and wrap to 0 at getSize().
		long Melapsed = System.currentTimeMillis() - StartTime;
		if (Melapsed >= saveElapsed) {
			saveElapsed = Melapsed + 150;
			pos++;
			if (pos >= getSize()) {
				pos = 0;
			}
		}

	}

	@Override
	public void animate() {

		// Ignored while a use is running, so repeated taps do not extend the three seconds or
		// replay the sound.
		if (!use) {

			elapsed = System.currentTimeMillis() + 3000;
			sounds.bush();
			use = true;
			pos = 0;
		}

	}

	/*
	 * Define Bitmap select
	 */

	public void select(int index) {

		switch (index) {
		case 0:
			busha = graphics.getBusha();
			bushb = graphics.getBushb();
			break;

		case 1:
			busha = graphics.getBushPiratea();
			bushb = graphics.getBushPirateb();
			break;

		case 2:
			busha = graphics.getBushBonbona();
			bushb = graphics.getBushBonbonb();
			break;

		case 3:
			busha = graphics.getBushEgyptea();
			bushb = graphics.getBushEgypteb();
			break;

		case 4:
			busha = graphics.getBushNeigea();
			bushb = graphics.getBushNeigeb();
			break;

		case 5:
			busha = graphics.getBushCowboya();
			bushb = graphics.getBushCowboyb();
			break;

		// An unknown index leaves the previous pair in place, and the lists are rebuilt from it.
		default:
			break;
		}
		DefineNewList();

	}

	private void DefineNewList() {

		// The action list alternates the two bitmaps, while the normal list holds only the first.
		normal.clear();
		action.clear();
		normal.add(busha);
		action.add(busha);
		action.add(bushb);

	}

	@Override
	public int getWidth() {
		return busha.getWidth();
	}

	@Override
	public int getHeight() {
		return busha.getHeight();
	}

}
