/*
 * Builds a purchase tile: a vertical LinearLayout drawn on the purchase-button bitmap, holding two
 * horizontal rows. The first row shows the amount in large black text followed by a green star
 * image. The second shows the bonus as "+n" in green followed by the buy image. All bitmaps come
 * from the shared Graphics object, and both text views use the JFRocOut font.
 */
package com.elsalor.games.tamatamapet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.graphics.Graphics;

public class MarketButtonPurchase extends LinearLayout {

	private LinearLayout valueStarsLayout, valueBonusAndButton;
	private Device device = Device.getInstance();
	private Typeface typeFace;
	private double coef;
	private Bitmap starsBitmap, buyBitmap;
	private ImageView stars, buyImage;
	private TextView valueTextView, bonusTextView;
	private MarketButton buy;
	private Graphics graphics = Graphics.GetInstance();
	private Bitmap background;

	public MarketButtonPurchase(Context context, int valeur, int bonus) {
		super(context);
		valueStarsLayout = new LinearLayout(context);
		valueBonusAndButton = new LinearLayout(context);
		stars = new ImageView(context);
		buyImage = new ImageView(context);
		valueTextView = new TextView(context);
		bonusTextView = new TextView(context);
		coef = device.getCoefreal();
		starsBitmap = graphics.getStarGreen();
		buyBitmap = graphics.getBuy();
		typeFace = Typeface.createFromAsset(getResources().getAssets(),
				"JFRocOut.ttf");
		stars.setImageBitmap(starsBitmap);
		buyImage.setImageBitmap(buyBitmap);
		valueTextView.setTypeface(typeFace);
		bonusTextView.setTypeface(typeFace);
		valueTextView.setTextColor(Color.BLACK);
		valueTextView.setTextSize(30);
		// Concatenating with "" turns the int into text, so 500 shows as "500".
		valueTextView.setText("" + valeur);
		// setPadding takes raw pixels, so these gaps are not scaled by screen density.
		valueTextView.setPadding(30, 0, 20, 0);
		bonusTextView.setTextColor(Color.rgb(34, 177, 76));
		bonusTextView.setTextSize(20);
		// A bonus of 50 shows as "+50"; a negative bonus of 5 would show as "+-5".
		bonusTextView.setText("+"+bonus);
		bonusTextView.setPadding(30, 0, 0, 0);
		stars.setPadding(0, 10, 0, 0);
		// Children appear in the order they are added, so the amount sits to the left of the star.
		valueStarsLayout.addView(valueTextView);
		valueStarsLayout.setPadding(0, 20, 40, 0);
		valueStarsLayout.addView(stars);
		valueBonusAndButton.addView(bonusTextView);
		valueBonusAndButton.addView(buyImage);
		// Only the outer layout is vertical; the two inner layouts keep LinearLayout's default
		// horizontal orientation, so each row's views sit side by side.
		setOrientation(VERTICAL);
		setPadding(0, 20, 20, 0);
		background = graphics.getPurchaseButton();
		setBackgroundDrawable(new BitmapDrawable(background));
		addView(valueStarsLayout);
		addView(valueBonusAndButton);
	}



}
