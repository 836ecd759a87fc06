/*
 * Shows a three-slide tutorial for the fishing game on a board bitmap. The first and last slides
 * show two text lines each. The middle slide shows four lines, plus an animated plug followed by
 * the fishing button. goNext moves to the next slide, and after the third slide draw paints
 * nothing. The plug frame keeps cycling every 70 ms whatever slide is shown.
 */
package com.elsalor.games.tamatamapet.games;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.Update;
import com.elsalor.games.tamatamapet.graphics.Graphics;

import java.util.List;

public class TutoFishing{

	private Bitmap board;
	private Bitmap buttonFishing;
	
	private List<Bitmap> listPlug;
	
	private Device device;
	private Graphics graphics;
	private Update update;
	
	private long elapsed;
	
	private int slide = 0;
	private int pos = 0;
	
	private String tutofishinga;
	private String tutofishingb;
	private String tutofishingc;
	private String tutofishingd;
	private String tutofishinge;
	private String tutofishingf;
	private String tutofishingg;
	private String tutofishingh;
	
	private Paint paint;
	
	private int x;
	private int y;
	
	public TutoFishing(){
		device = Device.getInstance();
		graphics = Graphics.GetInstance();
		update = Update.getInstance();
		
		board = graphics.getPetSelection();
		listPlug = graphics.getPlug();
		buttonFishing = graphics.getButtonFishing();
		
		Context context = update.getContext();
		tutofishinga = context.getString(R.string.tutofishinga);
		tutofishingb = context.getString(R.string.tutofishingb);
		tutofishingc = context.getString(R.string.tutofishingc);
		tutofishingd = context.getString(R.string.tutofishingd);
		tutofishinge = context.getString(R.string.tutofishinge);
		tutofishingf = context.getString(R.string.tutofishingf);
		tutofishingg = context.getString(R.string.tutofishingg);
		tutofishingh = context.getString(R.string.tutofishingh);
		
		paint = new Paint();
		// Text size is 24 scaled by the device coefficient, and every line offset below is a
		// multiple of it.
		paint.setTextSize((float) (device.getCoefreal() * 24));
		paint.setColor(Color.rgb(34, 177, 76));
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.createFromAsset(update.getContext().getResources().getAssets(), "JandaManateeSolid.ttf"));
		
		// The board's top-left corner sits at 15% of the screen width and height; on 1000x600 that
		// is (150, 90).
		x = (device.getWidth()*3)/20;
		y = (device.getHeight()*3)/20;
	}
	
	public void draw(Canvas canvas){
		
		if(slide < 3){
			canvas.drawBitmap(board, x, y, null);
		}
		
		if(slide == 0){
			// Text starts four text heights below the board top, with each line one text height
			// lower and indented by a tenth of the board width.
			canvas.drawText(tutofishinga, x+(board.getWidth()/10), y+(paint.getTextSize()*4), paint);
			canvas.drawText(tutofishingb, x+(board.getWidth()/10), y+(paint.getTextSize()*5), paint);
		}else if(slide == 1){
			canvas.drawText(tutofishingc, x+(board.getWidth()/10), y+(paint.getTextSize()*4), paint);
			canvas.drawText(tutofishingd, x+(board.getWidth()/10), y+(paint.getTextSize()*5), paint);
			canvas.drawText(tutofishinge, x+(board.getWidth()/10), y+(paint.getTextSize()*6), paint);
			canvas.drawText(tutofishingf, x+(board.getWidth()/10), y+(paint.getTextSize()*7), paint);
			
			// The plug's top edge sits on the last text line's baseline. The button is placed two
			// plug widths to its right, measured on the current frame.
			canvas.drawBitmap(listPlug.get(pos), x+(board.getWidth()/10), y+(paint.getTextSize()*7), null);
			
			canvas.drawBitmap(buttonFishing, x+(board.getWidth()/10)+listPlug.get(pos).getWidth()*2, y+(paint.getTextSize()*7), null);

		}else if(slide == 2){
			canvas.drawText(tutofishingg, x+(board.getWidth()/10), y+(paint.getTextSize()*4), paint);
			canvas.drawText(tutofishingh, x+(board.getWidth()/10), y+(paint.getTextSize()*5), paint);
		}
		
		// elapsed starts at zero, so the first draw advances the plug at once; pos then wraps to 0
		// at the end of the list.
		if(elapsed < System.currentTimeMillis()){
			elapsed = System.currentTimeMillis()+70;
			
			pos++;
			if(pos >= listPlug.size()){
				pos = 0;
				
			}
		}
	}
	
	/**
	 * Returns true on the third call and every call after it, which is when the tutorial is
	 * finished.
	 */
	public boolean goNext(){
		slide ++;
		return (slide >= 3);
	}	
}
