/*
 * A TextView preset with the JFRocSol font from the app's assets, white 15sp text, so labels share
 * one style.
 */
package com.elsalor.games.tamatamapet.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.elsalor.games.tamatamapet.Device;

public class ChickenTextView extends TextView {
	private Device device = Device.getInstance();
	public ChickenTextView(Context context) {
		super(context);
		// The typeface is loaded from assets again for each new view.
		setTypeface(Typeface.createFromAsset(getResources().getAssets(), "JFRocSol.ttf"));
		setTextSize(15);
		setTextColor(Color.WHITE);
	}
	
	
}
