/*
 * Animated sun that alternates between two shared frames every 150 ms. It sits at 60% of screen
 * width and 1.3 frame heights from the top.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Canvas;

public class Sun extends Element
{
	public Sun(Resources res)
	{
		defineBitmap();
	}
	
	private void defineBitmap()
	{
		createBitmap(R.drawable.suna,R.drawable.sunb);
		x = (device.getWidth()*600/1000);
		y = (float) (ItemA.getHeight()*1.3);
		normal.clear();
		normal.add(ItemA);
		normal.add(ItemB);
	}

	@Override
	public void draw(Canvas canvas) 
	{
		definePos();
		canvas.drawBitmap(normal.get(pos), x, y, null);
	}

	@Override
	public void definePos() 
	{
		long Melapsed = System.currentTimeMillis() - StartTime;
		if (Melapsed >= saveElapsed)
		{
			saveElapsed = Melapsed + 150;
			pos++;
			if(pos >= getSize())
				pos = 0;
		}
	}

	private void createBitmap(int id,int id2)
	{
		// Both frames come from the shared graphics sun array.
		ItemA =  graphics.getSun()[0];
		ItemB =  graphics.getSun()[1];
	}
}
