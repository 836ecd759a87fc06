/*
 * Three-page tutorial panel shown by InSpaceGame while the first-launch flag is set. draw()
 * renders the lines of page pos over a panel bitmap along with a next button. Taps on that button
 * advance the page, with a 700 ms lock between accepted taps. A tap on the last page clears the
 * flag, which ends the tutorial.
 */
package com.elsalor.games.tamatamapet.games.space;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;

import com.elsalor.games.tamatamapet.Element;
import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.graphics.TouchIt;

public class Tuto_space extends Element {

	private long elapsed=0;
	private int pos=0;
	
	private Bitmap background;
	private Bitmap ok,next;

	private String text_a;
	private String text_b;
	private String text_c;
	private String text_d;
	private String text_e;
	private String text_e_bis;
	private String text_f;
	private String text_g;
	private String text_h;
	private String text_i;
	
	private int x_next,y_next,line;
	private int x_text,y_text;
	
	public Tuto_space(){
		
		background=graphics.getPetSelection();
		next=graphics.getButtonNext();
		ok=graphics.getButtonOk();
		
		text_a=update.getContext().getString(R.string.tutospacea);
		text_b=update.getContext().getString(R.string.tutospaceb);
		text_c=update.getContext().getString(R.string.tutospacec);
		text_d=update.getContext().getString(R.string.tutospaced);
		text_e=update.getContext().getString(R.string.tutospacee);
		text_f=update.getContext().getString(R.string.tutospacef);
		text_g=update.getContext().getString(R.string.tutospaceg);
		text_h=update.getContext().getString(R.string.tutospaceh);
		text_i=update.getContext().getString(R.string.tutospacei);
		text_e_bis=update.getContext().getString(R.string.tutospaceebis);
		
		// The panel's top-left corner is at 15% of the screen width and height.
		x = (device.getWidth()*3/20);
		y = (device.getHeight()*3/20);
		
		paint.setColor(Color.rgb(34, 177, 76));
		paint.setTypeface(Typeface.createFromAsset(res.getAssets(), "JandaManateeSolid.ttf"));
		
		// The next button sits one button width in from the panel's right edge, vertically centred
		// on the panel's bottom edge.
		x_next = (int) ((x + background.getWidth()) - 2 * next.getWidth());
		y_next = (int) ((y + background.getHeight()) - next.getHeight()/2);
		// Text starts two text sizes right and three text sizes down from the panel corner, with
		// lines one text size apart. At size 40 that gives an offset of (80, 120) and a line
		// spacing of 40.
		x_text = (int) (x + 2*paint.getTextSize());
		y_text = (int) (y + 3*paint.getTextSize());
		line = (int) (paint.getTextSize());
		
	}

	@Override
	public void draw(Canvas canvas) {
		
		canvas.drawBitmap(background, x, y, null);
		
		// Pages 0 and 1 show three lines each and page 2 shows four; any other pos would show only
		// the panel and button.
		if(pos==0){
			
			canvas.drawText(text_a, x_text, y_text,paint);
			canvas.drawText(text_b, x_text, y_text+line,paint);
			canvas.drawText(text_c, x_text, y_text+line*2,paint);
			
		}else if(pos==1){
			
			canvas.drawText(text_d, x_text, y_text,paint);
			canvas.drawText(text_e, x_text, y_text+line,paint);
			canvas.drawText(text_e_bis, x_text, y_text+line*2,paint);
			
		}else if(pos==2){
			
			canvas.drawText(text_f, x_text, y_text,paint);
			canvas.drawText(text_g, x_text, y_text+line,paint);
			canvas.drawText(text_h, x_text, y_text+line*2,paint);
			canvas.drawText(text_i, x_text, y_text+line*3,paint);
			
		}
		
		canvas.drawBitmap(next, x_next, y_next, null);
		
	}
	
	public void onTouchEvent(float touchX,float touchY){
		
		if(TouchIt.isTouch(next, x_next, y_next, touchX, touchY)){
			
			// The 700 ms lock keeps a quick double tap from skipping a page or ending the tutorial
			// early.
			if(pos<2
					&&
					elapsed<SystemClock.elapsedRealtime()){
				
				elapsed = SystemClock.elapsedRealtime() + 700;
				pos++;
				
			}else if(pos>= 2
					&&
					elapsed<SystemClock.elapsedRealtime()){
			
				update.setFirst_lauch_space(false);
				
			}
			
		}
		
	}
	
}
