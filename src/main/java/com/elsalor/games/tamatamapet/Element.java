/*
 * Base class for animated, tappable sprites whose subclasses fill the two frame lists, set ItemA
 * and set the x/y position. The constructor loads the shared Update, Device and Graphics
 * singletons, builds a text Paint and creates empty frame lists. Each draw call advances the frame
 * index on a 120 ms timer and draws from the normal list, or from the action list while use is
 * set. A verif call hit-tests a point against ItemA's bounds, runs the action hook, then animate
 * switches lists and restarts at frame 0.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.graphics.TouchIt;

import java.util.ArrayList;
import java.util.List;

public class Element 
{
	protected float focusX = 0;
	protected float focusY = 0;
	protected double coef;
	protected Paint paint;
	
	protected long saveElapsed;
	protected long StartTime;
	
	protected Device device;
	protected Graphics graphics;
	protected Resources res;
	protected Update update;
	
	protected List<Bitmap> normal;
	protected List<Bitmap> action;
		
	protected float x;
	protected float y;
	protected int pos = 0;
	protected boolean use = false;
	
	protected Bitmap ItemA, ItemB, ItemUseA, ItemUseB, shadow;
	
	public Element()
	{			
		// Must run before definePaint, which reads device and res.
		device();
		definePaint();
			
		defineList();
		
		try 
		{
			// Any exception is swallowed here, so shadow can stay null.
			shadow = graphics.getShadow();
		} 
		catch (Exception e) 
		{
		 
		}
	}

	private void defineList() 
	{
		normal = new ArrayList<Bitmap>();
		action = new ArrayList<Bitmap>();
	}

	private void device() 
	{
		update = Update.getInstance();
		res=update.getContext().getResources();
		device = Device.getInstance();
		
		graphics = Graphics.GetInstance();

		saveElapsed = 0;
		StartTime = System.currentTimeMillis();
	}
	
	private void definePaint() 
	{
		paint = new Paint();
		paint.setTextSize((float) (24*device.getCoefreal()));
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		paint.setTypeface(Typeface.createFromAsset(res.getAssets(), "JFRocSol.ttf"));
	}
	
	/**
	 * Both lists must hold at least one bitmap, or get(pos) throws.
	 */
	public void draw(Canvas canvas)
	{
		definePos();

		if(!use)
		{
			canvas.drawBitmap(normal.get(pos), x, y, null);
		}
		else
		{
			canvas.drawBitmap(action.get(pos), x, y, null);
		}
	}
	
	/**
	 * Frame index moves forward at most once per 120 ms and wraps at the current list's size.
	 * Example with three frames: the first call sees 0 >= 0, so pos goes 0 to 1 and the next step
	 * waits until 120 ms have elapsed.
	 */
	protected void definePos()
	{
		long Melapsed = System.currentTimeMillis() - StartTime;        
		if (Melapsed >= saveElapsed)
		{
		    saveElapsed = Melapsed + 120; // define speed for normal picture
			
			pos++;
		    if (pos>=getSize())
		    pos = 0;
		}
	}

	/**
	 * Size of whichever list draw will read, so pos wraps within that list.
	 */
	protected int getSize() 
	{
		return (use==false)?normal.size():action.size();
	}
	
	
	public boolean isTouch(int touchx,int touchy)
	{
		return TouchIt.isTouch(ItemA, x, y, touchx, touchy);
	}
	
	
	/**
	 * Resetting pos keeps the index valid when the other list is shorter; the frame timer is not
	 * reset.
	 */
	public void animate()
	{
		pos = 0;
		
		if(use)
		{
			use = false;
		}
		else
		{
			use = true;
		}
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getWidth() {
		return ItemA.getWidth();
	}

	public int getHeight() {
		return ItemA.getHeight();
	}

	/**
	 * Bounds are inclusive and use ItemA's size. With x=100 and width 50, taps from 100 to 150
	 * hit.
	 */
	public boolean verif(MotionEvent event) 
	{
		boolean pushed = false;
		
		float touchx = event.getX();
		float touchy = event.getY();
	
		int width = ItemA.getWidth();
		int height = ItemA.getHeight();
		
		if (x+width>=touchx && touchx>=x)
		{
			if (touchy>=y && y+height>=touchy)
			{									
				action();
				animate();
				
				pushed = true;
			}
		}
						
		return pushed;
	}
	
	public boolean verif(float posx, float posy) 
	{
		boolean pushed = false;
		
		float touchx = posx;
		float touchy = posy;
	
		int width = ItemA.getWidth();
		int height = ItemA.getHeight();
		
		if (x+width>=touchx && touchx>=x)
		{
			if (touchy>=y && y+height>=touchy)
			{									
				action();
				animate();
				
				pushed = true;
			}
		}
						
		return pushed;
	}
	
	public  Bitmap getItemA() {
		return ItemA;
	}
	
	/**
	 * Hook that subclasses override; it runs before the list switch.
	 */
	protected void action() 
	{
		
	}


	public void free() 
	{
		ItemA.recycle();

		ItemB.recycle();

		ItemUseA.recycle();
		
		ItemUseB.recycle();
		
		normal.clear();
		
		action.clear();
	}
		
}
