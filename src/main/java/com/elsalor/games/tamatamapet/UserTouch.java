/*
 * Plays a short frame animation centred on the point the user touched. touch starts the animation
 * and centres it using the size of the first frame. draw is called each frame and advances one
 * frame every 60 ms, measured from construction time. It stops after the last frame, and the
 * frames come from the shared Graphics instance.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.elsalor.games.tamatamapet.graphics.Graphics;

/**
 * handle touch of user 
 */
public class UserTouch
{
	private Graphics graphics;
	private Paint paint;
	private Resources res;

	private Device device;
	private Bitmap normal[];
	/**
	 * StartTime is set in init, and all timing compares against the milliseconds elapsed since
	 * then.
	 */
	private long StartTime, saveElapsed = 0;
	
	private int pos = 0;	
	private boolean anim = false;	
	private float x, y;
	
	public UserTouch(Resources res)
	{
		this.res = res;
		init();
	}
	
	private void init() 
	{
		device = Device.getInstance();
		graphics = Graphics.GetInstance();	
		paint = new Paint();
		paint.setTextSize((float)(20.0 * device.getCoefreal()));
		paint.setColor(Color.BLACK);
		paint.setAntiAlias(true);		
		paint.setFilterBitmap(true);
		paint.setDither(true);
		normal = graphics.getUsertouch();		
		StartTime = System.currentTimeMillis();
	}

	public void draw(Canvas c)
	{		
		long actuelTime = System.currentTimeMillis() - StartTime;
		
		if(anim)
		{
			// Example: a touch at elapsed 1000 sets saveElapsed to 1060. The frame steps once
			// elapsed reaches 1060, and the next deadline becomes elapsed + 60. Passing the last
			// frame resets pos to 0 and ends the animation.
			if (saveElapsed <= actuelTime){			
				saveElapsed = actuelTime + 60;
				
				pos++;
				if (pos >= normal.length){
					pos = 0;
					anim = false;
				}
			}
			// Checked again because the step above may have just ended the animation. In that case
			// nothing is drawn on this call.
			if(anim)
				c.drawBitmap(normal[pos], x, y, paint);
		}
	}
	
	public void touch(float touchx, float touchy)
	{
		anim = true;
		saveElapsed = System.currentTimeMillis() - StartTime + 60;
		// Subtracting half the frame size puts the frame's centre on the touch point.
		x = touchx - normal[0].getWidth()/2;
		y = touchy - normal[0].getHeight()/2;
	}
	
	public void free()
	{
	}
}
