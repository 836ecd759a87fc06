/*
 * Spawns a collectable star at the pet's position with a random colour and score, animates it
 * between two frames, and lets it drift upward until take() is called. After that, each frame
 * moves it toward the star counter held by update. On arrival it hides and credits its score to
 * that counter once. definePos, called from draw, drives both the animation and the movement.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elsalor.games.tamatamapet.sounds.Sounds;

public class Stars extends Element
{
	private boolean isTake = false;
	private boolean isVisible = true;
	private int score = 0;
	private Sounds sounds = Sounds.getInstance();
	private Bitmap[] green = graphics.getStarsg();
	private Bitmap[] blue = graphics.getStarsb();
	private Bitmap[] violet = graphics.getStarsv();
	private int speed;	

	public Stars(Resources res)
	{
		Pet pet = update.getPet();
		// Step per frame once taken: twice speedFast; the idle upward drift uses a third of it.
		speed = device.speedFast()*2;
		
		// Uniform integer 0..20: 0-12 picks green (13 in 21), 13-17 blue (5 in 21), 18-20 violet
		// (3 in 21).
		int random = (int) (Math.random() * 21);
		
		if (random <= 12)
		{
			select(0);
		}
		else
		{
			if (random <= 17)
			{
				select(1);
			}
			else
			{
				if (random <= 20)
				{
					select(2);
				}
			}
		}
		
		// Starts where the pet is at the moment of creation.
		x = pet.getX();
		y = pet.getY();
	}

	public void select(int choice)
	{
		switch(choice)
		{
		case 0:
			ItemA = green[0];
			ItemB = green[1];
			score = 5;
			break;
		case 1:
			ItemA = blue[0];
			ItemB = blue[1];
			score = 15;
			break;
		case 2:
			ItemA = violet[0];
			ItemB = violet[1];
			score = 35;
			break;
		}
		DefineNewList();
	}
	private void DefineNewList()
	{
		normal.clear();	
		normal.add(ItemA);	
		normal.add(ItemB);
	}

	@Override
	public void draw(Canvas canvas) 
	{
		definePos();

		if (isVisible)
			canvas.drawBitmap(normal.get(pos), x, y, paint);
	}

	@Override
	public void definePos() 
	{
		long Melapsed = System.currentTimeMillis() - StartTime;
		if (Melapsed >= saveElapsed)
		{
			// Frames alternate every 120 ms; pos wraps at getSize(), which holds the two bitmaps
			// set by DefineNewList.
			saveElapsed = Melapsed + 120;
			pos++;
			if(pos >= getSize())
				pos = 0;
		}
		
		if (isTake)
		{
			if (x + speed >= update.getCountStars().getX())
			{
				x -= speed;		
			}
			
			if (y  + speed<= update.getCountStars().getY())
			{
				y += speed;
			}

			// Arrival means within one step of the counter on both axes; the isVisible check makes
			// the score count only once.
			if ((x - speed <= update.getCountStars().getX()) && (y + speed>= update.getCountStars().getY()))
			{
				if (isVisible)
				{
					isVisible=false;
					update.getCountStars().addstars(score);
					isTake=false;
				}
			}
		}
		else
		{
			// An untaken star rises by speed/3 per frame until it reaches 25% of screen height
			// from the top, then stays there.
			if (y>=(device.getHeight()*250)/1000)
				y -= speed/3;
		}
	}

	public void take()
	{
		// A star already collected and hidden cannot be taken again.
		if (isVisible)
		{
			isTake = true;
		}
	}


	public boolean isVisible()
	{
		return isVisible;
	}

	public void free()
	{
		ItemA.recycle();
		ItemB.recycle();		
	}
}
