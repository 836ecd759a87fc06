/*
 * Builds the screen where the player picks one of three pets. The constructor reads two strings,
 * sets up the text paint and the pets' row height, then loads the bitmaps and derives every
 * position from the screen size and the panel's size. draw paints the panel, an outline behind the
 * chosen pet, the three pets, the OK button and a prompt. select turns a touch into a pet number,
 * or on the OK button passes the current number to the shared Update and shows the welcome message
 * for 10000 ms.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.graphics.TouchIt;

/**
 * Where you select your pet
 * 
 */
public class PetSelection extends Element {
	private Bitmap buttonOk;
	private int buttonOkX, buttonOkY;
	private Bitmap petYellow, petGreen, petPink;
	private Bitmap contourSelect;
	private int petWidth;
	private int petGreenX, petPurpleX, petYellowX;
	private int petY;
	private Graphics graphics = Graphics.GetInstance();
	private float touchX, touchY;
	/**
	 * 0 means nothing picked yet; 1, 2 and 3 are the yellow, green and pink pets from left to
	 * right, and this value is what OK hands on.
	 */
	private int petSelected = 0;
	private Update update = Update.getInstance();
	private String stringSelect, welcomeMessage;

	public PetSelection(Resources resources) {
		stringSelect = resources.getString(R.string.petselect);
		welcomeMessage = resources.getString(R.string.petselection);

		// Text and title format
		paint = new Paint();
		// Text size starts at 30 and scales with the device coefficient, e.g. a coefficient of 1.5
		// gives 45.
		paint.setTextSize((float) (30 * device.getCoefreal()));
		paint.setColor(Color.BLACK);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		paint.setTypeface(Typeface.createFromAsset(resources.getAssets(),
				"JandaManateeSolid.ttf"));

		// The pets' top edge sits at 40% of the screen height, e.g. 480 on a 1200-pixel-high
		// screen.
		petY = device.getHeight() * 4 / 10;

		defineBitmap();
	}

	private void defineBitmap() {
		ItemA = graphics.getPetSelection();
		buttonOk = graphics.getButtonOk();
		Bitmap[] pet = graphics.getPet();
		petYellow = pet[8];
		petGreen = pet[16];
		petPink = pet[24];
		contourSelect = graphics.getContourSelect();

		// Positions read the widths of the bitmaps just fetched, so this must run after they are
		// assigned.
		this.defineXY();
	}

	private void defineXY() {
		petWidth = petYellow.getWidth();

		x = device.getWidth() * 3 / 20;
		y = device.getHeight() * 3 / 20;
		// The button is inset from the panel's bottom-right corner by one and a half of its own
		// size, e.g. panel at x=150 and 900 wide with a 100-wide button gives 150+900-150=900.
		buttonOkX = (int) (x + ItemA.getWidth()) - buttonOk.getWidth() * 3 / 2;
		buttonOkY = (int) (y + ItemA.getHeight()) - buttonOk.getHeight() * 3 / 2;

		// Yellow starts one pet width in from the panel's left edge, green is centred, and pink's
		// right edge is one pet width in from the right edge, mirroring yellow.
		petYellowX = (int) (x + petWidth);
		petGreenX = (int) (x + ItemA.getWidth() / 2 - petWidth / 2);
		petPurpleX = (int) (x + ItemA.getWidth() - petWidth * 2);
	}

	/**
	 * Draw the pet selection screen
	 * 
	 * @param canvas
	 */
	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(ItemA, x, y, paint);

		// The outline is drawn before the pets at the same spot, so the pet shows on top of it.
		if (petSelected == 1)
			canvas.drawBitmap(contourSelect, petYellowX, petY, paint);
		else if (petSelected == 2)
			canvas.drawBitmap(contourSelect, petGreenX, petY, paint);
		else if (petSelected == 3)
			canvas.drawBitmap(contourSelect, petPurpleX, petY, paint);

		canvas.drawBitmap(petYellow, petYellowX, petY, paint);
		canvas.drawBitmap(petGreen, petGreenX, petY, paint);
		canvas.drawBitmap(petPink, petPurpleX, petY, paint);

		// Bouton
		canvas.drawBitmap(buttonOk, buttonOkX, buttonOkY, paint);

		// Message
		canvas.drawText(stringSelect, x + paint.getTextSize() * 2, petY
				- petYellow.getHeight() / 3, paint);
	}

	/**
	 * Select your pet!
	 * 
	 * @param event
	 */
	public void select(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();

		// Tests run in order and only the first hit counts; pressing OK before any pet is picked
		// passes on 0.
		if (TouchIt.isTouch(petYellow, petYellowX, petY, touchX, touchY))
			petSelected = 1;
		else if (TouchIt.isTouch(petGreen, petGreenX, petY, touchX, touchY))
			petSelected = 2;
		else if (TouchIt.isTouch(petPink, petPurpleX, petY, touchX, touchY))
			petSelected = 3;
		else if (TouchIt.isTouch(buttonOk, buttonOkX, buttonOkY, touchX, touchY)) {
			update.setPetSelected(petSelected);
			update.getPet().select(petSelected);
			update.getAffText().defineText("" + welcomeMessage, 10000L);
		}
	}
}
