/*
 * Draws the bathroom waterfall as a two-frame animation at the bottom-right of the screen, with a
 * shadow under it. The constructor copies the bitmap table from graphics, applies the index stored
 * in Update through select, and then places the item. select maps indexes 0 to 5 to four
 * consecutive bitmaps, two idle and two in-use. It then rebuilds the normal and action lists, and
 * draw switches between them using the inherited use flag.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Waterfall of bathroom
 */
public class Waterfall extends Element {

private Bitmap[] tabBitmap;

private int shadowY;	
	
	public Waterfall(Resources res) 
	{	
		this.res = res;
		// clone copies the array of references, so the shared table in graphics is not affected by
		// changes to this array.
		tabBitmap = graphics.getTabBitmapWaterfall().clone();
		select(this.update.getWaterfallSelected());	
		defineXY();
	}
	
	private void defineXY() 
	{
		x = device.getWidth() - ItemA.getWidth();
		// x puts the item flush with the right edge. y lifts it by its height plus 30%. Example:
		// screen height 800 and item height 100 give y = 800 - 100 - 30 = 670. The shadow then
		// sits centred on the item's bottom edge at 770.
		y = (float) (device.getHeight() - ItemA.getHeight() - ItemA.getHeight() * 0.3);
		shadowY = (int) (y + ItemA.getHeight() - shadow.getHeight()/2);	
	}

	public void draw(Canvas c) 
	{	
		long Melapsed = System.currentTimeMillis() - StartTime;
		
		if(Melapsed >= saveElapsed)
		{
			// The frame changes every 300 ms and pos wraps back to 0 once it reaches getSize().
			saveElapsed = Melapsed + 300;
			pos++;
			if(pos >= getSize())
					pos = 0;
		}
		
		c.drawBitmap(shadow, x, shadowY, null);	
		if(!this.use)
			c.drawBitmap(normal.get(pos), x, y, null);
		else
			c.drawBitmap(action.get(pos), x, y, null);		
	}
	
	public void select(int index)
	{
		// Index n uses entries 4n to 4n+3. An index outside 0 to 5 matches no case and keeps the
		// previous bitmaps.
		switch (index)
        {
        case 0:
        	ItemA = tabBitmap[0];
        	ItemB = tabBitmap[1];
        	ItemUseA = tabBitmap[2];
        	ItemUseB = tabBitmap[3];
            break;
        case 1:
        	ItemA = tabBitmap[4];
        	ItemB = tabBitmap[5];
        	ItemUseA = tabBitmap[6];
        	ItemUseB = tabBitmap[7];
            break;
        case 2:
        	ItemA = tabBitmap[8];
        	ItemB = tabBitmap[9];
        	ItemUseA = tabBitmap[10];
        	ItemUseB = tabBitmap[11];
            break;
        case 3:
        	ItemA = tabBitmap[12];
        	ItemB = tabBitmap[13];
        	ItemUseA = tabBitmap[14];
        	ItemUseB = tabBitmap[15];
            break;
        case 4:
        	ItemA = tabBitmap[16];
        	ItemB = tabBitmap[17];
        	ItemUseA = tabBitmap[18];
        	ItemUseB = tabBitmap[19];
            break;
        case 5:
        	ItemA = tabBitmap[20];
        	ItemB = tabBitmap[21];
        	ItemUseA = tabBitmap[22];
        	ItemUseB = tabBitmap[23];
            break; 
        }
		DefineNewList();
	}
	
	private void DefineNewList()
	{
		// Clearing first keeps each list at exactly two frames, so pos 0 and 1 index the same
		// frames in both lists.
		normal.clear();
		action.clear();
		normal.add(ItemA);
		normal.add(ItemB);
		action.add(ItemUseA);
		action.add(ItemUseB);
	}
}
