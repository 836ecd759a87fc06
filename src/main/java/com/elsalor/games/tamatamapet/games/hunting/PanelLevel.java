/*
 * Draws the end-of-attempt panel. draw shows nothing until one second after setShow(true). After
 * that it draws the panel, the retry button (except on the last level) and one message: all levels
 * done, level complete with the next button and, for a newly cleared level, the star total, or
 * level failed. Hunting sets the flags and star count each frame and reads the button positions
 * for its hit tests.
 */
package com.elsalor.games.tamatamapet.games.hunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.elsalor.games.tamatamapet.Element;
import com.elsalor.games.tamatamapet.R;

public class PanelLevel extends Element {

	private Bitmap buttonRetry, buttonNext, BitmapStars;
	/**
	 * sizeButton is the next button's width and is used as both width and height of the square tap
	 * area for both buttons.
	 */
	private float sizeButton, xRetry, yRetry, xNext, yNext, xText, yText;
	private boolean show, canNext = true, newlevel, touchRetry, touchNext;
	private int nbrStars = 0,currentLevel;
	private long elapsed, melapsed = 0;
	private boolean lastLevel = false;

	public PanelLevel() {
		ItemA = graphics.getPetSelection();
		buttonRetry = graphics.getButtonRetry();
		buttonNext = graphics.getButtonNext();
		BitmapStars = graphics.getStarGreen();
		sizeButton = buttonNext.getWidth();
		// Panel's top-left corner is at 18.5% of the screen width and 15% of the height.
		x = device.getWidth() * 185 / 1000;
		y = device.getHeight() * 150 / 1000;
		// Retry sits one button width in from the panel's left edge, aligned to its bottom.
		xRetry = x + buttonRetry.getWidth();
		yRetry = y + ItemA.getHeight() - buttonRetry.getHeight();
		// Next sits two button widths in from the panel's right edge, aligned to its bottom.
		xNext = x + ItemA.getWidth() - buttonNext.getWidth() * 2;
		yNext = y + ItemA.getHeight() - buttonNext.getHeight();
		xText = x + buttonRetry.getWidth();
		yText = y + buttonRetry.getHeight();
		paint.setColor(Color.rgb(34, 177, 76));
		paint.setTextSize((float) (24 * device.getCoefreal()));
	}

	@Override
	public void draw(Canvas canvas) {
		// le panneau n'est dessiné qu'une fois le temps enregistré par setShow dépassé
		elapsed = System.currentTimeMillis();
		// melapsed starts at 0, so without a setShow call the panel would draw at once.
		if (melapsed < elapsed) {
			canvas.drawBitmap(ItemA, x, y, null);
			if (!lastLevel) {
				canvas.drawBitmap(buttonRetry, xRetry, yRetry, null);
			}
			if (lastLevel) {
				canvas.drawText(res.getString(R.string.alllevel), xText, yText, paint);
				canvas.drawText(res.getString(R.string.newlevels), xText, yText + paint.getTextSize() * 2,
						paint);
			} else if (canNext) {

				canvas.drawText(res.getString(R.string.levelcomplete), xText, yText, paint);
				if (newlevel) {
					paint.setColor(Color.BLACK);
					canvas.drawText(res.getString(R.string.youwin), xText, yText + BitmapStars.getHeight(),
							paint);
					canvas.drawText("" + nbrStars, device.getWidth() / 2, yText + BitmapStars.getHeight(),
							paint);
					canvas.drawBitmap(BitmapStars, device.getWidth() / 2 + BitmapStars.getWidth(),
							yText + BitmapStars.getHeight() - paint.getTextSize(), null);
				}
				paint.setColor(Color.rgb(34, 177, 76));
				canvas.drawBitmap(buttonNext, xNext, yNext, null);
			} else {
				canvas.drawText(res.getString(R.string.levelfailed), xText, yText, paint);
			}
		}
	}

	public boolean next() {
		return false;
	}

	public void setCanNext(boolean canNext) {
		this.canNext = canNext;
	}

	public boolean isCanNext() {
		return canNext;
	}

	public boolean isTouchRetry() {
		return touchRetry;
	}

	public boolean isTouchNext() {
		return touchNext;
	}

	public float getxRetry() {
		return xRetry;
	}

	public float getyRetry() {
		return yRetry;
	}

	public float getyNext() {
		return yNext;
	}

	public float getxNext() {
		return xNext;
	}

	public float getSizeButton() {
		return sizeButton;
	}

	public void setShow(boolean show) {
		if (show) {
			// Sets the time the panel first appears: one second after this call.
			melapsed = System.currentTimeMillis() + 1000;
		}
		this.show = show;
	}

	public boolean isShow() {
		return show;
	}

	public int getNbrStars() {
		return nbrStars;
	}

	public void setNbrStars(int nbrStars) {
		this.nbrStars = nbrStars;
	}

	public void setLastLevel(boolean b) {
		this.lastLevel = b;
	}

	public int getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(int currentLevel) {
		this.currentLevel = currentLevel;
	}

	public void setNewLevel(boolean b) {
		newlevel=b;
		
	}

}
