/*
 * Stand-in for the AdMob SDK's banner view (com.google.ads, the old SDK that no registry serves).
 * A plain view with the members the game calls: an ad request shows nothing, and the
 * empty banner takes no room.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	/**
	 * Fetches nothing, unlike AdMob.
	 */
	public void loadAd(AdRequest adRequest) {
	}

	public void destroy() {
	}
}
