/*
 * Fruit sprite placed at a random spot that can be knocked down or eaten. Calling animate makes
 * draw spin it and drop it in 30 ms steps until it reaches a random floor. Calling eat stops any
 * fall and makes draw raise it toward the pet's vertical middle. On arrival the shared fruit count
 * in Update drops once.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.elsalor.games.tamatamapet.graphics.Graphics;

public class Fruit 
{
	private Device device;
	private Paint paint;
	private Resources res;
	
	private long mStartTime;	
	private long elapsedMove = 0;
	private long saveElapsed = 0;
	
	private float x;
	private float y;
	
	private int random;
	private int rotate = 0;
	private float speed;
	private float focusY;
	
	private Update update;
	
	private Bitmap fruit;
	
	private Graphics graphics;
	
	private boolean move = false;
	private boolean use = false;
	private boolean iseat = false;
	
	public Fruit(Resources res)
	{
		this.res = res;
		update=Update.getInstance();
		
		init();
	}

	private void init()
	{
		device = Device.getInstance();
		graphics = Graphics.GetInstance();
		mStartTime = System.currentTimeMillis();
		
		paint = new Paint();
		paint.setTextSize((float) (20*device.getCoefreal()));
		paint.setColor(Color.BLACK);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		fruit = graphics.getFruit();
		
		// Pixels moved per 30 ms step, both falling and rising.
		speed = device.speedFast();
		// Ajoute la position du fruit
		int posfruitx = (int) ((Math.random()*3));
		// Both values are 0, 1 or 2; posfruitx sets a horizontal offset in fruit widths and also
		// the row, posfruity the side.
		int posfruity = (int) ((Math.random()*3));
						
		if(posfruity!=0 && posfruity!=1)
		{// cote droit
			// Example: width 1000, fruit 50, posfruitx 2, posfruity 2 gives x = 700 + 100 = 800.
			x = device.getWidth()*7/10+(fruit.getWidth()*posfruitx);
		}
		else
		{// cote gauche
			x = device.getWidth()*5/20+(fruit.getWidth()*posfruitx);
		}
				
		if(posfruitx!=0 && posfruitx!=1)
		{// au dessous
			y = device.getHeight()/2+(fruit.getHeight());
		}
		else
		{// au dessus
			y = device.getHeight()/2;
		}
		
		// Ranges 1 to 3 and sets the floor in fall.
		random = 1+(int) ((Math.random()*3));
	}

	public void draw(Canvas canvas)
	{
		if(move)
		{
			move();
		}
		if(use)
		{
			fall();
			
			// Rotation grows by 12 degrees each draw call, not on the timer.
			rotate=rotate+12;
			Matrix matrix = new Matrix();
			matrix.setTranslate(x, y);
			matrix.postRotate(rotate, x+fruit.getWidth()/2, y+fruit.getHeight()/2);
			
			canvas.drawBitmap(fruit,matrix,paint);
		}
		else
		{
			canvas.drawBitmap(fruit, x, y,paint);
		}
	}

	private void move()
	{
		long Melapsed = System.currentTimeMillis() - mStartTime;
					        
		if (Melapsed >= elapsedMove)
		{
		    elapsedMove = Melapsed+30; // define speed of the move
		    
		    // Rises until y is no longer above focusY; a fruit that starts at or above that height
		    // counts as eaten on the first step.
		    if(y>focusY)
		    {
		    	if(y>=focusY)y=y-speed;
		    }
		    else
		    {
		    	if(!iseat)
		    	{
		    		// Flag keeps the count from being lowered again on later steps.
		    		iseat=true;
		    		update.setNbrFruit(update.getNbrFruit()-1);
		    	}
		    }
		}
	}
	
	private void fall()
	{
		long Melapsed = System.currentTimeMillis() - mStartTime;
			
		// Floor is height minus height/(random*6); with height 1200 and random 2 it is 1100.
		// Reaching it clears use, so draw shows the fruit unrotated from then on.
		if(y>=device.getHeight()-device.getHeight()/(random*6))
		{
			use=false;
		}
		else
		{
			if (Melapsed >= saveElapsed)
			{
				saveElapsed = Melapsed+30;
				y=y+speed;
			}
		}
	}
	
	public void animate()
	{
		use=true;
	}

	public int getWidth() 
	{
		return fruit.getWidth();
	}

	public int getHeight() 
	{
		return fruit.getHeight();
	}
	
	public float getX() 
	{
		return x;
	}

	public float getY() 
	{
		return y;
	}

	public void eat() 
	{		
		this.use=false;
		this.move=true;
		// Target is the pet's top plus half its height.
		this.focusY=update.getPet().getY()+update.getPet().getHeight()/2;
	}

	public boolean iseat() 
	{
		return iseat;
	}
	
	public void free() 
	{
		fruit.recycle();
	}	
}
