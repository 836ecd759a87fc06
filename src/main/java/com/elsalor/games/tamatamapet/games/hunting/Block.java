/*
 * Lays out a row of four bitmaps at 20% of the screen height, starting at 20% of the width. The
 * row is a left vertical block, two horizontal top blocks and a right vertical block. Each x
 * offset is computed once from the bitmap widths, and the getters expose these offsets and
 * bitmaps.
 */
package com.elsalor.games.tamatamapet.games.hunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elsalor.games.tamatamapet.Element;

public class Block extends Element{
	
	private Bitmap verticalBlockLeft,verticalBlockRight,horizontalBlockA,horizontalBlockB;
	private int xLeft, yTopA, xTopA, yTopB,xTopB, xRight, yRight;
	
	public Block(){
		verticalBlockLeft = graphics.getBigblockhunting();
		verticalBlockRight = graphics.getBigblockhunting();
		horizontalBlockA = graphics.getBigblockhuntingtop();
		horizontalBlockB = graphics.getBigblockhuntingtop();
		
		xLeft = (device.getWidth()*200)/1000;
		y = (device.getHeight()*200)/1000;
		
		// Offsets add up left to right. With xLeft 200, a vertical width of 50 and a horizontal
		// width of 100, xTopA is 250, xTopB 350 and xRight 450. The bitmaps above come from the
		// same getters, so both sides use the same size and the pieces butt together with no gap.
		xTopA = xLeft+verticalBlockLeft.getWidth();
		xTopB = xLeft+horizontalBlockA.getWidth()+verticalBlockLeft.getWidth();
		xRight = xLeft+horizontalBlockA.getWidth()*2+verticalBlockLeft.getWidth();
	}

	@Override
	public void draw(Canvas canvas) {
		
		canvas.drawBitmap(verticalBlockLeft, xLeft, y, null);
		canvas.drawBitmap(horizontalBlockA, xTopA, y, null);
		canvas.drawBitmap(horizontalBlockB, xTopB, y, null);
		canvas.drawBitmap(verticalBlockRight, xRight, y, null);
		
	}
	
	public Bitmap getLeftBlock(){
		return verticalBlockLeft;
	}
	
	public Bitmap getHorizontalBlockA(){
		return horizontalBlockA;
	}
	
	public int getxLeft(){
		return xLeft;
	}
	
	public int getxTopA(){
		return xTopA;
	}
	
	public int getxTopB(){
		return xTopB;
	}
	
	public int getxRight(){
		return xRight;
	}
	
	public Bitmap getHorizontalBlockB(){
		return horizontalBlockB;
	}
	
	public Bitmap getRightBlock(){
		return verticalBlockRight;
	}
}
