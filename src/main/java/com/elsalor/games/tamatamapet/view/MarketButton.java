/*
 * A market button with white JFRocSol text over a bitmap from the shared Graphics object. select()
 * and unSelect() swap between two bitmaps, and free() recycles both. The layout params wrap the
 * content, so the button sizes to its text and background.
 */
package com.elsalor.games.tamatamapet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.graphics.Graphics;

public class MarketButton extends Button {

	private Bitmap yellow, blue;
	private Typeface typeFace;
	private Device device = Device.getInstance();
	private Graphics graphics = Graphics.GetInstance();

	public MarketButton(Context context) {
		super(context);
		setTextSize(25);
		typeFace = Typeface.createFromAsset(getResources().getAssets(),
				"JFRocSol.ttf");
		setTextColor(Color.WHITE);
		// The field named yellow holds the green market bitmap; select() shows it.
		yellow = graphics.getButtonMarketGreen();
		blue = graphics.getButtonMarketBlue();
		setTypeface(typeFace);
		// Starts in the unselected state with the blue background.
		setBackgroundDrawable(new BitmapDrawable(blue));
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	public void select() {
		setBackgroundDrawable(new BitmapDrawable(yellow));
	}

	public void unSelect() {
		setBackgroundDrawable(new BitmapDrawable(blue));
	}

	/**
	 * Recycled bitmaps cannot be drawn again, so call this only once the button will no longer be
	 * selected, unselected or shown.
	 */
	public void free() {
		yellow.recycle();
		blue.recycle();
	}

}
