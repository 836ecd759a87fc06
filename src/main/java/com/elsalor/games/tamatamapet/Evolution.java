/*
 * Confirmation panel offering to evolve the current pet into its next form. It draws a frame
 * bitmap, the current pet sprite, an arrow and the evolved sprite, then a title and accept/decline
 * labels. The pet shown is chosen from Update's selected pet and level 2 flag. A select call reads
 * the tap's x position: a tap in the accept band changes the selected pet, and a tap in either
 * band sets the level flag and raises the level.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.elsalor.games.tamatamapet.graphics.Graphics;

public class Evolution extends Element
{
	private String stringEvolves;
	private String stringAccept;
	private String stringDecline;
	
	private float touchx;
	
	/**
	 * Initialised after Element's constructor runs, and hides Element's own graphics field.
	 */
	private Graphics graphics = Graphics.GetInstance();
	
	/**
	 * Each evolution stage sits at a fixed index in this array; the nine entries used come from
	 * indices 8 to 72, spaced 8 apart.
	 */
	private Bitmap []pet = graphics.getPet().clone();

	private Bitmap petPink0;
	private Bitmap petPink1;
	private Bitmap petPink2;
	
	private Bitmap petGreen0;
	private Bitmap petGreen1;
	private Bitmap petGreen2;
	
	private Bitmap petYellow0;
	private Bitmap petYellow1;
	private Bitmap petYellow2;
	
	private Bitmap arrow;
	
	private int petY;
			
	public Evolution(Resources res)
	{
		// STRING
		stringAccept = res.getString(R.string.accept);
		stringDecline = res.getString(R.string.decline);
		
		stringEvolves = res.getString(R.string.evolves);
		
		// Same size as the base paint, recoloured green for this panel.
		paint.setTextSize((float) (24*device.getCoefreal()));
		paint.setColor(Color.rgb(34, 177, 76));
		
		petY = device.getHeight()*4/10;
				
		defineBitmap();
	}

	private void defineBitmap() 
	{
		ItemA = graphics.getPetSelection();
		
		petYellow0 = pet[8];
		petYellow1 = pet[32];
		petYellow2 = pet[56];
		
		petGreen0 = pet[16];
		petGreen1 = pet[40];
		petGreen2 = pet[64];
		
		petPink0 = pet[24];
		petPink1 = pet[48];
		petPink2 = pet[72];
		
		arrow = graphics.getArrow();
		
		x = device.getWidth()/6;
		y = device.getHeight()/8;
	}

	@Override
	public void draw(Canvas canvas) 
	{
		int petSelected = update.getPetSelected();
		
		// Without level 2, values 1–3 become 4–6, so the pairs below go from the first form
		// straight to the third.
		if(!update.isLevel2())
			petSelected=petSelected+3;
		
		canvas.drawBitmap(ItemA, x, y, paint);
		
		// Values 1–3 show first form to second; 4–6 with level 2 show second to third. Any other
		// value draws no pet, only the frame and text.
		if(petSelected==1)
		{
			// Columns are offsets of 2, 4 and 6 sprite heights; with a height of 40 they sit at
			// x+80, x+160 and x+240.
			canvas.drawBitmap(petYellow0, x+petYellow0.getHeight()*2, petY, paint);
			canvas.drawBitmap(arrow, x+petYellow0.getHeight()*4, petY, paint);
			canvas.drawBitmap(petYellow1, x+petYellow0.getHeight()*6, petY, paint);
		}
		else if(petSelected==2)
		{
			canvas.drawBitmap(petGreen0, x+petYellow0.getHeight()*2, petY, paint);
			canvas.drawBitmap(arrow, x+petYellow0.getHeight()*4, petY, paint);
			canvas.drawBitmap(petGreen1, x+petYellow0.getHeight()*6, petY, paint);
		}
		else if(petSelected==3)
		{
			canvas.drawBitmap(petPink0, x+petYellow0.getHeight()*2, petY, paint);
			canvas.drawBitmap(arrow, x+petYellow0.getHeight()*4, petY, paint);
			canvas.drawBitmap(petPink1, x+petYellow0.getHeight()*6, petY, paint);
		}
		else if(petSelected==4 && update.isLevel2())
		{
			canvas.drawBitmap(petYellow1, x+petYellow0.getHeight()*2, petY, paint);
			canvas.drawBitmap(arrow, x+petYellow0.getHeight()*4, petY, paint);
			canvas.drawBitmap(petYellow2, x+petYellow0.getHeight()*6, petY, paint);
		}
		else if(petSelected==5 && update.isLevel2())
		{
			canvas.drawBitmap(petGreen1, x+petYellow0.getHeight()*2, petY, paint);
			canvas.drawBitmap(arrow, x+petYellow0.getHeight()*4, petY, paint);
			canvas.drawBitmap(petGreen2, x+petYellow0.getHeight()*6, petY, paint);
		}
		else if(petSelected==6 && update.isLevel2())
		{
			canvas.drawBitmap(petPink1, x+petYellow0.getHeight()*2, petY, paint);
			canvas.drawBitmap(arrow, x+petYellow0.getHeight()*4, petY, paint);
			canvas.drawBitmap(petPink2, x+petYellow0.getHeight()*6, petY, paint);
		}
		else if(petSelected==4 && !update.isLevel2())
		{
			canvas.drawBitmap(petYellow0, x+petYellow0.getHeight()*2, petY, paint);
			canvas.drawBitmap(arrow, x+petYellow0.getHeight()*4, petY, paint);
			canvas.drawBitmap(petYellow2, x+petYellow0.getHeight()*6, petY, paint);
		}
		else if(petSelected==5 && !update.isLevel2())
		{
			canvas.drawBitmap(petGreen0, x+petYellow0.getHeight()*2, petY, paint);
			canvas.drawBitmap(arrow, x+petYellow0.getHeight()*4, petY, paint);
			canvas.drawBitmap(petGreen2, x+petYellow0.getHeight()*6, petY, paint);
		}
		else if(petSelected==6 && !update.isLevel2())
		{
			canvas.drawBitmap(petPink0, x+petYellow0.getHeight()*2, petY, paint);
			canvas.drawBitmap(arrow, x+petYellow0.getHeight()*4, petY, paint);
			canvas.drawBitmap(petPink2, x+petYellow0.getHeight()*6, petY, paint);
		}
			
		canvas.drawText(stringEvolves, x+paint.getTextSize()*2, y+paint.getTextSize()*3, paint);
		
		canvas.drawText(stringAccept, x+paint.getTextSize()*2, y+ItemA.getHeight()-paint.getTextSize(), paint);	
		canvas.drawText(stringDecline, x+ItemA.getWidth()-(paint.getTextSize()*stringDecline.length()+1), y+ItemA.getHeight()-paint.getTextSize(), paint);
	}

	/**
	 * Only the x coordinate is tested. A tap outside both bands changes nothing.
	 */
	public void select(MotionEvent event) 
	{
		touchx = event.getX();
			
		// Accept band covers 5/20 to 9/20 of the width; on an 800-pixel screen that is 200 to 360.
		if(touchx>=device.getWidth()*5/20 && touchx<=device.getWidth()*9/20)
		{
			if(!update.isLevel2())
				update.setPetSelected(update.getPetSelected()+3);
			
			// The pet is given the stored selection plus 3 before that same value is saved.
			update.getPet().select(update.getPetSelected()+3);
			update.setPetSelected(update.getPetSelected()+3);
			
			// Both level checks use the level from before the increment below, so at most one flag
			// changes per tap.
			if(update.getLevel()==1)
			{
				update.setLevel2(true);
			}
			
			if(update.getLevel()==2)
			{
				update.setLevel3(true);
			}
				
			update.setLevel(update.getLevel()+1);
		}
		
		// Decline band covers 11/20 to 16/20 of the width, 440 to 640 on an 800-pixel screen;
		// declining still moves the level up by one.
		if(touchx>=device.getWidth()*11/20 && touchx<=device.getWidth()*16/20)
		{
			if(update.getLevel()==1)
			{
				update.setLevel2(false);
			}
			
			if(update.getLevel()==2)
			{
				update.setLevel3(false);
			}
			
			update.setLevel(update.getLevel()+1);
		}
	}
}
