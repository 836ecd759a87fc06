/*
 * Fixed obstacle a bullet bounces off: horizontal sprite when direction is 0, vertical sprite
 * otherwise. Hunting reads its bitmap and x/y for collision.
 */
package com.elsalor.games.tamatamapet.games.hunting;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.elsalor.games.tamatamapet.Element;

public class SmallBlock extends Element {

	private Matrix matrix;

	public SmallBlock(int xB, int yB, int direction) {
		matrix = new Matrix();
		ItemA=graphics.getSmallblockhunting();
		this.x = xB;
		this.y = yB;
		// Translation is set once here, so later changes to x or y do not move the drawn sprite.
		matrix.setTranslate(xB, yB);
		if (direction == 0) {
			ItemA = graphics.getSmallblockhunting();
		} else {
			ItemA = graphics.getSmallblockhuntingverticale();
		}

	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(ItemA, matrix, null);
	}

}
