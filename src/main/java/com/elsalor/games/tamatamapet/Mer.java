/*
 * Animates a sea strip drawn from the left edge at 12/20 of the screen height, switching frames
 * every 300 ms.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elsalor.games.tamatamapet.graphics.Graphics;

import java.util.ArrayList;
import java.util.List;

public class Mer  {
private Bitmap mera;
private Bitmap merb;
private Bitmap merc;
private List<Bitmap> listMer;
private int pos = 0;
private long elapsed =0;
private Graphics graphics = Graphics.GetInstance();
private Device device = Device.getInstance();

	public Mer(Resources resources) {
		init();		
	}

	private void init() {
		mera = graphics.getMera();
		merb = graphics.getMerb();
		merc = graphics.getMerc();
		
		listMer = new ArrayList<Bitmap>();
		listMer.add(mera);
		listMer.add(merb);
		listMer.add(merc);		
		// merb appears twice so the loop runs a, b, c, b and swings back instead of jumping from c
		// to a.
		listMer.add(merb);
	}


	public void draw(Canvas canvas) {
		
			canvas.drawBitmap(listMer.get(pos),0, device.getHeight() * 12 / 20, null);	
		// The current frame is drawn before the switch; elapsed starting at 0 makes the first call
		// advance at once.
		if(elapsed < System.currentTimeMillis()){
			elapsed = System.currentTimeMillis() + 300;
				pos++;
				if(pos >=listMer.size()){
					pos = 0;
					
				}
				
		}
	}

	
}
