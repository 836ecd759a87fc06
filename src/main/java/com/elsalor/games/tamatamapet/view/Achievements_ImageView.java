/*
 * Shows an achievement image, keeps its details text for callers, and fades the image when the
 * alpha flag is false.
 */
package com.elsalor.games.tamatamapet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class Achievements_ImageView extends ImageView {

	private String details;
	private int alpha_image;

	public Achievements_ImageView(Context context, Bitmap image, String details,
			boolean alpha) {
		super(context);
		this.details = details;
		setImageBitmap(image);
		// ImageView.setAlpha(int) takes 0–255, so 100 leaves the image at about 39% opacity.
		if(!alpha)setAlpha(100);
	}
	
	public String getDetails(){
		return this.details;
	}

	public int getAlpha_image() {
		return alpha_image;
	}
}
