/*
 * Draws a flapping butterfly facing left or right at random, stepping the frame every 130 ms. Once
 * setColored(true) is called, it switches to one of three randomly chosen colour frame sets. It
 * then flies diagonally up, toward the way it faces, by speed on each axis per frame, and the
 * matrices are rebuilt after each move. resetPos puts it back at its spawn point.
 */
package com.elsalor.games.tamatamapet.games.hunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.elsalor.games.tamatamapet.Element;

public class Butterfly extends Element{

	private int saveX, saveY;
	private int speed;
	private int direction;
	
	protected Matrix leftMatrix, rightMatrix, selectedMatrix;
	
	private long elapsed;
	private long melapsed;
	
	private boolean isColored = false;
	
	private Bitmap[] normal;
	private Bitmap[] color;
	
	public Butterfly(int x, int y) {
		
		this.x = x;
		this.y = y;
		saveX = x;
		saveY = y;
		
		leftMatrix = new Matrix();
		rightMatrix = new Matrix();
		selectedMatrix = new Matrix();
		
		speed = device.speedFast();
		
		normal = graphics.getButterfly();
		
		ItemA = normal[0];
		
		int rand = 0+(int)(Math.random()*3);
		if(rand == 0){
			color = graphics.getButterflypurple();
			
		}else if(rand == 1){
			color = graphics.getButterflyred();
		}else{
			color = graphics.getButterflyyellow();
		}
		
		direction = 0+(int)(Math.random()*2);
		
		defineMatrix();
		
	}
	
	private void defineMatrix() {

		leftMatrix.reset();
		// Mirroring flips the image across x = 0, so it is shifted by one width more to fill the
		// same box as the unmirrored image at (x, y).
		leftMatrix.postScale(-1,1);
		leftMatrix.postTranslate(x+ItemA.getWidth(), y);
		
		rightMatrix.reset();
		rightMatrix.setTranslate(x, y);
		
		if(direction == 0){
			selectedMatrix.set(leftMatrix);
		}else{
			selectedMatrix.set(rightMatrix);
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		
		elapsed = System.currentTimeMillis();
		
		if(isColored){
			canvas.drawBitmap(color[pos], selectedMatrix, null);
		}else{
			canvas.drawBitmap(normal[pos], selectedMatrix, null);
			
		}
		
		if(melapsed<elapsed){
			melapsed = elapsed+130;
			pos++;
			// The wrap uses the normal array's length, and that same pos also indexes the colour
			// frames.
			if(pos >= normal.length){
				pos = 0;	
			}
		}
		
		if(isColored){
			
			// Direction 0 selects the mirrored matrix and moves left; direction 1 selects the
			// plain one and moves right.
			if(direction == 0){
				x -= speed;
			}else{
				x += speed;
			}
			
			y -= speed;
			defineMatrix();
		}
	}
	
	public void resetPos(){
		x = saveX;
		y = saveY;
		defineMatrix();
	}
	
	public void setColored(boolean isTouch) {
		this.isColored = isTouch;
		
	}
	public boolean isColored() {
		return isColored;
	}
}
