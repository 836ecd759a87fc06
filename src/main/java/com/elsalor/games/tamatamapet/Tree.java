/*
 * Tree drawn at a given x with a bitmap chosen by update.getTreeSelected(). It stands on a line at
 * 80% of screen height with a shadow under it. animate() toggles a short swing: move() flips pos
 * every 120 ms and draw() tilts the tree +10 or -10 degrees according to pos. Three back-and-forth
 * cycles end the swing.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.elsalor.games.tamatamapet.sounds.Sounds;

public class Tree extends Element
{
	private Bitmap []tabBitmap;
	private int animation = 0;
	private Sounds sounds;
	private Matrix matrix ;
    private int shadowX;
    private int shadowY;
	
	public Tree(Resources res, int x)
	{
		this.x = x;
		this.res = res;
		tabBitmap = graphics.getTabBitmapTree().clone();
		sounds = Sounds.getInstance();
		matrix = new Matrix();

        defineXY();
	}

    private void defineXY()
    {
        select(update.getTreeSelected());
        // Subtracting 20% of the height from the bottom leaves the tree's lower edge at 80% of
        // screen height.
        this.y = (float) (device.getHeight() - ItemA.getHeight() - (device.getHeight() - (device.getHeight()*0.8)));
        // The shadow starts a sixth of the tree width in, with a third of its height below the
        // tree base.
        shadowY = (int) (y + ItemA.getHeight() - shadow.getHeight()*2/3);
        shadowX = (int) (x + ItemA.getWidth()/6);
    }
	
	public void draw(Canvas canvas)
	{
		move();
		// setTranslate resets the matrix each frame, so the rotations never accumulate.
		matrix.setTranslate(x, y);
        canvas.drawBitmap(shadow, shadowX, shadowY, paint);

        if (use == false)
        {
            canvas.drawBitmap(ItemA,matrix,paint);
        }
        else
        {
            // Frame 0 pivots on the bottom centre and frame 1 on the centre, which gives the
            // rocking look.
            if (pos == 0)
                matrix.postRotate(10, x + ItemA.getWidth()/2,y + ItemA.getHeight());
            else
                matrix.postRotate(-10,x + ItemA.getWidth()/2, y + ItemA.getHeight()/2);
            canvas.drawBitmap(ItemA,matrix,paint);
        }
	}

	private void move()
	{
		long Melapsed = System.currentTimeMillis() - StartTime;
		
		if (Melapsed >= saveElapsed)
		{	
			if (use == true)
			{
				saveElapsed = Melapsed + 120;
				pos++;                  
				
				// Each pass through pos 0 and 1 is one cycle; after three cycles, about 720 ms,
				// the swing stops by itself.
				if (pos >= 2)
				{
					pos=0;
					animation++;
					if (animation >= 3)
					{	
						animation = 0;
						use=false;
					}
				}			
			}
		}
		
	}

	private void DefineNewList()
	{
		action.clear();
	}

	public void select(int choice)
	{
		// Choices outside 0..5 leave ItemA unchanged.
		switch (choice)
		{
		case 0:
			ItemA = tabBitmap[0];
			break;
		case 1:
			ItemA = tabBitmap[1];
			break;
		case 2:
			ItemA = tabBitmap[2];
			break;
		case 3:
			ItemA = tabBitmap[3];
			break;
		case 4:
			ItemA = tabBitmap[4];
			break;
		case 5:
			ItemA = tabBitmap[5];
			break;
		}
		DefineNewList();
	}
	@Override
	public void animate()
	{
		// Every call restarts from frame 0; a call made during a swing stops it silently, and only
		// starting a swing plays the sound.
		pos=0;

		if (use == true)
			use = false;
		else
		{
			use = true;
			sounds.tree();
		}
	}

	@Override
	public int getWidth()
	{
		return ItemA.getWidth();
	}

	@Override
	public int getHeight()
	{
		return ItemA.getHeight();
	}
	
	public void free()
	{
		normal.clear();
		action.clear();
		ItemA.recycle();
		ItemUseA.recycle();
		ItemUseB.recycle();
	}
}
