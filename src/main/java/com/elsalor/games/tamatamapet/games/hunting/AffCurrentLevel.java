/*
 * Draws the localized level label followed by the current number, using the inherited paint and
 * resources. It sits at 4% of the screen width and 30% of the height.
 */
package com.elsalor.games.tamatamapet.games.hunting;

import android.graphics.Canvas;

import com.elsalor.games.tamatamapet.Element;
import com.elsalor.games.tamatamapet.R;

public class AffCurrentLevel extends Element{
	
	private int level;
	
	public AffCurrentLevel(){
		x = (device.getWidth()*40)/1000;
		y = (device.getHeight()*300)/1000;
	}
	
	@Override
	public void draw(Canvas canvas) {
		
		canvas.drawText(res.getString(R.string.level) +" "+level, x, y, paint);
		
	}
	
	public void setLevel(int level){
		this.level = level;
	}
	
}
