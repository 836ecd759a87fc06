/*
 * Start button a quarter sprite width right of centre, bottom edge half a sprite above the screen
 * bottom; Hunting uses it for hit tests and the pet's path.
 */
package com.elsalor.games.tamatamapet.games.hunting;

import android.graphics.Canvas;

import com.elsalor.games.tamatamapet.Element;

public class StartHuntingButton extends Element {

	public StartHuntingButton() {
		ItemA = graphics.getButtonStartHunting();
		x = device.getWidth() / 2 + ItemA.getWidth() / 4;
		y = device.getHeight() - ItemA.getHeight()*3/2;
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(ItemA, x, y, null);
	}

}
