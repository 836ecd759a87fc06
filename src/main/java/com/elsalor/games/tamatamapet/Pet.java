/*
 * Moves and animates the player's pet. Each go method stores a target and a pending-action flag
 * and turns on move. draw is called every frame: it advances the sprite every 120 ms, steps the
 * walk every 15 ms and, on arrival, runs the first pending action in a fixed order. Most actions
 * update the shared Update and State objects. Sleeping, showering and pooping hide the pet until a
 * deadline, checked on every draw, makes it visible again. Glasses and hairstyle are drawn after
 * the pet.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.elsalor.games.tamatamapet.games.Bag;
import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.sounds.Sounds;

import java.util.ArrayList;
import java.util.List;

public class Pet  {

	private int x = 0;
	private int y = 0;

	private float speed;
	private float focusX = 0;
	private float focusY = 0;
	private long saveElapsed = 0;
	private long elapsedMove = 0;
	/**
	 * normal holds the 24-frame idle loop and eat the 4-frame eating loop; pos indexes whichever
	 * one getSizeAnim selects.
	 */
	private List<Bitmap> normal;
	private List<Bitmap> eat;

	private Bitmap[] pet;
	private Bitmap pete;
	private Bitmap peta;
	private Bitmap petb;
	private Bitmap petd;
	private Bitmap petc;

	private int pos = 0;

	private Paint paint;
	private boolean move = false;
	private boolean sleep = false;
	/**
	 * While false the pet is not drawn, and most go methods and cancelAction do nothing.
	 */
	private boolean visible = true;
	private long mStartTime;
	private Bitmap shadow;
	private double coef;
	private boolean isEat = false;
	private boolean ready = false;
	private boolean isPooh = false;
	private boolean isShower = false;
	
	private boolean isSell = false;
	private boolean isStartHunting = false;
	private boolean isHuntingArea = false;
	/**
	 * Code of the action completed in the current move call, 99 meaning none; it is compared with
	 * state.need() to award a star.
	 */
	int action = 99;

	private Glasses glasses;
	private Hairstyle hairstyle;
	private Bitmap peteata;
	private Bitmap petCligne;
	private Bitmap peteatb;
	/**
	 * poohElapsed, showerElapsed and sleepElapsed are absolute System.currentTimeMillis deadlines,
	 * not durations.
	 */
	private long poohElapsed;
	private long showerElapsed;
	private long sleepElapsed;
	private int petSelected;
	private String TAG = "pet";
	private Graphics graphics;
	private State state;
	private Update update;
	
	private Device device;
	private Resources res;

	private Sounds sounds;

	private boolean isFishing = false;
	private boolean isSpace;
	private boolean isSpaceArea;
	
	private boolean isHome = false;
	private Bag bag;
	public Pet(Resources resources) {
		this.res = resources;
		init();

	}

	

	public void init() {
		update = Update.getInstance();
		 state = update.getState();
		 bag = Bag.getInstanceNew();
		graphics =  Graphics.GetInstance();
		device = Device.getInstance();
		glasses = update.getGlasses();
		hairstyle = update.getHairstyle();	
		petSelected = update.getPetSelected();
		mStartTime = System.currentTimeMillis();
		speed = device.speedNormal();
		
		normal = new ArrayList<Bitmap>();
		eat = new ArrayList<Bitmap>();
		paint = new Paint();
		
		paint.setTextSize((float) (50 * device.getCoefreal()));
		paint.setColor(Color.BLACK);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
	
		shadow = graphics.getShadowSmall();
		// normal and eat must exist before select runs, since it ends by clearing and refilling
		// them; clone copies only the array, so the bitmaps stay the objects Graphics supplied.
		pet = graphics.getPet().clone(); 
		x = update.getX();
		y = update.getY();
		select(petSelected);
				
		sounds= Sounds.getInstance();
		Log.i(TAG, "creation du pet.");
	}

	/**
	 * Index i takes pet[8i] to pet[8i+7] as frames a, b, c, d, e, blink, eat a and eat b; index 2
	 * uses 16 to 23. An index outside 0 to 9 is still stored but keeps the previous frames.
	 */
	public void select(int index) {
		petSelected = index;
		switch (index) {
		case 0:
			
			peta = pet[0];
	    	petb = pet[1];
	    	petc = pet[2];
	    	petd = pet[3];
	    	pete = pet[4]; 
	    	petCligne = pet[5]; 
	    	peteata = pet[6];
	    	peteatb = pet[7];
			
			break;
		case 1:   
			peta = pet[8];
	    	petb = pet[9];
	    	petc = pet[10];
	    	petd = pet[11];
	    	pete = pet[12]; 
	    	petCligne = pet[13]; 
	    	peteata = pet[14];
	    	peteatb = pet[15];
			
			break;
		case 2:        	
	    	peta = pet[16];
	    	petb = pet[17];
	    	petc = pet[18];
	    	petd = pet[19];
	    	pete = pet[20]; 
	    	petCligne = pet[21]; 
	    	peteata = pet[22];
	    	peteatb = pet[23];
			break;
		case 3:
	    	
	    	peta = pet[24];
	    	petb = pet[25];
	    	petc = pet[26];
	    	petd = pet[27];
	    	pete = pet[28]; 
	    	petCligne = pet[29]; 
	    	peteata = pet[30];
	    	peteatb = pet[31];
			break;
		case 4:
			peta = pet[32];
	    	petb = pet[33];
	    	petc = pet[34];
	    	petd = pet[35];
	    	pete = pet[36]; 
	    	petCligne = pet[37]; 
	    	peteata = pet[38];
	    	peteatb = pet[39];
			break;
		case 5:
			peta = pet[40];
	    	petb = pet[41];
	    	petc = pet[42];
	    	petd = pet[43];
	    	pete = pet[44]; 
	    	petCligne = pet[45]; 
	    	peteata = pet[46];
	    	peteatb = pet[47];
			break;
		case 6:
			peta = pet[48];
	    	petb = pet[49];
	    	petc = pet[50];
	    	petd = pet[51];
	    	pete = pet[52]; 
	    	petCligne = pet[53]; 
	    	peteata = pet[54];
	    	peteatb = pet[55];
			break;
		case 7:
			
	    	peta = pet[56];
	    	petb = pet[57];
	    	petc = pet[58];
	    	petd = pet[59];
	    	pete = pet[60]; 
	    	petCligne = pet[61]; 
	    	peteata = pet[62];
	    	peteatb = pet[63];	    	
			break;
		case 8:
			
	    	peta = pet[64];
	    	petb = pet[65];
	    	petc = pet[66];
	    	petd = pet[67];
	    	pete = pet[68]; 
	    	petCligne = pet[69]; 
	    	peteata = pet[70];
	    	peteatb = pet[71];	    	
			break;
		case 9:
			
	    	peta = pet[72];
	    	petb = pet[73];
	    	petc = pet[74];
	    	petd = pet[75];
	    	pete = pet[76]; 
	    	petCligne = pet[77]; 
	    	peteata = pet[78];
	    	peteatb = pet[79];	    	
			break;
	}	
		DefineNewList();
	}

	/**
	 * The idle loop shows the blink frame once and then b, c, b, a, d, e, d, a three times, 24
	 * frames in all, so at 120 ms per frame the pet blinks about every 2.9 s.
	 */
	private void DefineNewList() {
		normal.clear();
		eat.clear();

		normal.add(petCligne);
		normal.add(petb);
		normal.add(petc);
		normal.add(petb);
		normal.add(peta);
		normal.add(petd);
		normal.add(pete);
		normal.add(petd);
		normal.add(peta);
		normal.add(petb);
		normal.add(petc);
		normal.add(petb);
		normal.add(peta);
		normal.add(petd);
		normal.add(pete);
		normal.add(petd);
		normal.add(peta);
		normal.add(petb);
		normal.add(petc);
		normal.add(petb);
		normal.add(peta);
		normal.add(petd);
		normal.add(pete);
		normal.add(petd);
		
		eat.add(peteata);
		eat.add(peteatb);
		eat.add(peteata);
		eat.add(peteatb);

	}

	public void draw(Canvas canvas) {
		 // Melapsed counts from creation; saveElapsed and elapsedMove are the next due times on
		 // that same clock.
		 long Melapsed = System.currentTimeMillis() - mStartTime;
	       
        if (Melapsed >= saveElapsed)       	      	        	
        {
        		saveElapsed = Melapsed + 120;
        		pos++;        		
	        	if(pos >= getSizeAnim()){        		
	        		pos = 0;
	        		 // ready marks an eat animation in progress, so finishing the 4-frame loop
	        		 // ends eating and plays the sound; pos is reset first so the switch back to
	        		 // the 24-frame list stays in range.
	        		 if(ready){        		     
	          				isEat = false;
		        		    ready = false;
		        		    sounds.peteat();
	        		 }
		        		
		        		
	        	}
	        }
        if(move)
        move( Melapsed );
        
        if(visible)currentAction( canvas);
        // The three timeout checks run even while the pet is hidden, since they are what make it
        // visible again.
        sleep();
        shower();
        pooh();
        
        glasses.draw(canvas);
        hairstyle.draw(canvas);
        
	}
	private void pooh() {
    	if(poohElapsed <= System.currentTimeMillis() && isPooh){
    			visible = true;
    			isPooh = false;
    	}
		
	}
	private void shower() {
  	if(showerElapsed <= System.currentTimeMillis() && isShower){
    		update.showerAction();
    		isShower = false;
    			visible = true;	
    			update.setSoapGame(false);  		
    	}		
	}

	private void sleep() {
	    	if(sleepElapsed <= System.currentTimeMillis() && sleep){
		    	update.hutAction();		    	
		    	sleep = false;
		    		visible = true;
		    		update.setThiefGame(false); // init thief game
		    	}
		
	}

	public void currentAction(Canvas canvas) {
	
		if(!update.isSpace())canvas.drawBitmap(shadow, x, y, null);
		
		if(isEat && ready)
			 canvas.drawBitmap(eat.get(pos), x, y, null);	
		 else
			 canvas.drawBitmap(normal.get(pos), x, y, null);
	
		
	}	

	/**
	 * need is read and action reset on every call, including calls skipped by the 15 ms throttle,
	 * so a star is raised only in the call that completes a matching action.
	 */
	private void move(long Melapsed) {	
			int need = state.need();
			action = 99;
		 if (Melapsed >= elapsedMove){
	      	  elapsedMove = Melapsed + 15;
			if (verif_X() || verif_Y()){
				if(verif_X() ){
					// x and y are ints, so the compound step truncates: x = 100 with speed 2.5
					// becomes 97.
					if(x > focusX)
						{  x -= speed; }
					else if (x < focusX) x += speed;
				}
				if(verif_Y()){
					if (y > focusY)
						{   y -= speed; }
					else if (y < focusY)  y += speed;
				}
				
			}else{
				

				// On arrival the pending flags are tested in this order, and only the first one
				// set runs per step.
				if(sleep) { // actions
					// The visible check makes the counters update once; the pet then stays hidden
					// until sleep() sees the 60 s deadline.
					if(visible){
						update.setNeed_sleep(update.getNeed_sleep() + 1);
						update.hutAction();
						state.setSleep(10);
						action = 3;
						update.setThiefGame(true);
					}
					visible = false;
					
				}else if(isEat && !ready){
					// Setting ready switches draw to the eat loop from frame 0; draw clears isEat
					// and ready when that loop ends.
					ready = true;
					pos = 0;
					update.eat();
					state.setFood( state.getFood()+ 3);
					action = 1;
					
					update.setNeed_eat(update.getNeed_eat() + 1);	
				}
				else if(isPooh) {
						if(visible){
							update.getBush().animate();
							// Arrival replaces the 10 s deadline set by goPooh with one 2 s from
							// now.
							poohElapsed = System.currentTimeMillis() + 2000 ;
							update.setNeed_pooh(update.getNeed_pooh() + 1);
							state.setPooh(state.getPooh() + 8);
							action = 2;
						}
					visible = false;
				}
				else if(isShower) {
					if(visible){
						update.setNeed_water(update.getNeed_water() + 1);
						update.setSoapGame(true);
						update.getWaterfall().animate();
						state.setClean(10);
						action = 0;
												}
					visible = false;
				}				
				else if(isSell){
					bag.sell();
					isSell = false;
					sounds.starspurple();
					}else if(isFishing){
										
					update.setFishing(true);
					isFishing = false;

					x = update.getPortal().getXFishing();	
					
					move = false;
				}else if(isStartHunting){
				
					update.setStartHunting(true);
					isStartHunting = false;
					move = false;
				}else if(isHuntingArea){
				
					update.setHunting(true);
					isHuntingArea = false;
					// Places the pet on entering the hunting area: a 100-pixel-wide pet on a
					// 1000-pixel-high screen lands at x = 200, y = 900.
					x = peta.getWidth() * 2;
					y = device.getHeight() - x /2;
					move = false;
				}else if(isSpaceArea){
					
					update.setSpaceArea(true);
					isSpaceArea = false;
					x = device.getWidth() - peta.getWidth() * 2;
					y = device.getHeight() - getHeight();
					move = false;
				}else if(isSpace){
					update.setSpace(true);
					isSpace = false;
					visible = false;
					move = false;
				}else if(isHome){// retourne a la case porte
					// Going home undoes the placement done for fishing or hunting.
					if(update.isFishing()){
						update.setFishing(false);			
						x = (int) (update.getPortal().getX() + update.getPortal().getWidth());
					
					}					
					if(update.isHunting()){						
						update.setHunting(false);			
						x = device.getWidth() - peta.getWidth() * 2;
						y = device.getHeight() - getHeight();
					}
					
					
					isHome = false;
					move = false;

				}
			}
			
			}
		 
		 // Action codes are 0 shower, 1 eat, 2 pooh and 3 sleep.
		 if(need == action) update.setUpStar(true);
		 
		 
	}

	/**
	 * Returns true while y still has to move. In the upper half, y is pushed down one step and
	 * retargeted to itself, so the pet never rests there. Being within one step of focusY counts
	 * as reached. While fishing, y at or below 14/20 of the height is pushed up. With height 1000,
	 * y of 500 or less is pushed down, and while fishing, 700 or more is pushed up.
	 */
	private boolean verif_Y() {
		boolean bool = false;
		if(y <= device.getHeight() / 2) {
			y += speed;
			focusY = y;
			
			}
		else if(y == focusY ||((y > focusY) && (y - speed <= focusY)) || ((y < focusY) && (y + speed >= focusY)) )
			{
			// target reached
			
			}
		else if(update.isFishing() && y >= device.getHeight() * 14 / 20) {
			y -= speed;
			focusY = y;
		}
		else bool = true;
		
		return bool;
		
	}

	/**
	 * False once x is within one speed step of focusX, so the last partial step is never taken and
	 * the pet stops up to one step short.
	 */
	private boolean verif_X() {
		 boolean ret = true;
		 if(x == focusX ||
				 ((x > focusX) && (x - speed <= focusX)) || 
				 ((x < focusX) && (x + speed >= focusX)) )
		 ret = false;
	
		 return ret;
		
	}

	public void animate(float touchX, float touchY) {
		if(visible){
		move = true; 
		// The target is the sprite's top-left corner, placed so the pet's bottom centre lands on
		// the touch point.
		focusX = ((int)touchX -  getWidth() / 2);
		focusY = ((int)touchY - getHeight());
		
		Log.i(TAG, "go at " + touchX);
		}
	}

	public int getSizeAnim() {
		if(isEat && ready)
			return eat.size();
		else
			return normal.size();
		
	}
	public int getX() {
		return x;
	}
	public void setX(int x) {
		this.x = x;
	}
	public int getY() {
		return y;
	}
	public void setY(int y) {
		this.y = y;
	}
	public boolean isReady() {
		return ready;
	}
	public void setReady(boolean ready) {
		this.ready = ready;
	}
	/**
	 * Clears any pending action first and changes only the horizontal target, leaving focusY as it
	 * was.
	 */
	public void goAt(float touchX) {
		if(visible){
		cancelAction();
		pos = 0;
		move = true;
		
		focusX = ((int)touchX -  getWidth() / 2);
		}
	}
	public void goPooh( float touchX, float touchY) {
		if(visible){
		pos = 0;
	
		// This deadline is replaced by a 2 s one on arrival.
		poohElapsed = System.currentTimeMillis() + 10000 ;
		move = true;
		isPooh = true; 		
	
		focusX = ((int)touchX -  getWidth() / 2);
		focusY = ((int)touchY - getHeight());
		}
	}
	public void goShower( float touchX) {
		if(visible){
		move = true;		
		showerElapsed = System.currentTimeMillis() + 20000 ;
		isShower = true; 		
		// focusX is the raw touch x, not centred; focusY puts the pet's top 1.5 pet heights above
		// the waterfall's bottom edge.
		focusX = touchX;
		
		focusY =  update.getWaterfall().getY() + update.getWaterfall().getHeight() - (peta.getHeight() * 3 / 2);
		}
	}
	
	/**
	 * Runs even while hidden. The first call sets a 60 s deadline and a target just right of the
	 * hut, bottom-aligned with it; later calls while asleep only set move.
	 */
	public void goSleep(float touchX, float touchY) {
		move = true;
		Hut h =update.getHut();
		if(!sleep){
			sleep = true;
			sleepElapsed = System.currentTimeMillis() + 60000 ;
			focusX =  h.getX() + h.getWidth();
			focusY = h.getY() + h.getHeight() - this.getHeight(); 
		}
		   
	}

	public void goEat(float touchX, float touchY) {
		if(visible){
		pos = 0;
		move = true;
		 
		isEat = true;		
		focusX = ((int)touchX -  getWidth() / 2);
		focusY = ((int)touchY - getHeight());
		
		}
	}
	public void goSell(float touchX, float touchY) {
		if(visible){
		Log.i("pet","va vendre");
		pos = 0;
		move = true;		
		isSell = true;		
		focusX = ((int)touchX -  getWidth() / 2);
		focusY = ((int)touchY - getHeight());
		
		}
	}
	/**
	 * go to portal
	 */
	public void goFishing() {
		if(visible){
		Log.i("pet","va pecher");
		pos = 0;
		move = true;		
		isFishing = true;
		// The target is the right edge of the portal, bottom-aligned with it.
		focusX = (int) update.getPortal().getX() + update.getPortal().getWidth();
		focusY = ((int) update.getPortal().getY() + update.getPortal().getHeight() - getHeight());		
		}
	}
	public void goStartHunt(float x, float y) {
		if(visible){
		Log.i("pet","va chasser");
		pos = 0;
		move = true;		
		isStartHunting = true;
		focusX = x -  getWidth() / 2;
		focusY = y - getHeight();		
		}
	}
	public void goSpace(float xtarget, float ytarget) {
		if(visible){
			pos = 0;
			move = true;
			isSpace = true;
			focusX = xtarget;
			focusY = ytarget - getHeight();
		}
	}
	public void goSpaceArea(float x, float y) {
		if(visible){
			pos = 0;
			move = true;	
			isSpaceArea = true;
			focusX = x;
			focusY = y - getHeight();
		}
	}
	public void goHunt() {
		if(visible){
		Log.i("pet","va chasser");
		pos = 0;
		move = true;
		
		isHuntingArea = true;
		// The target is the right panel's top-left corner, not centred on the pet.
		focusX = (int) update.getRightPanel().getX();
		focusY = (int) (update.getRightPanel().getY());		
		}
	}
	public void goHome() {
			if(visible){
		Log.i("pet","va a la maison");
		pos = 0;
		move = true;
		
		isHome = true;
		focusX = update.getPortal().getXFishing();
		focusY = (int) (update.getPortal().getY() + update.getPortal().getHeight() - getHeight());		
		}
	}
	/**
	 * Leaving space puts the pet near the lower-left corner only when the space-area flag is set;
	 * either way, any trip home stops.
	 */
	public void goFromSpace() {
		if(visible){		
			if(update.isSpaceArea()){
				x = peta.getWidth() * 3 / 2;
				y = device.getHeight() - peta.getHeight() * 2;
			}
		
			isHome = false;
			move = false;
		}
		
	}
	public void goHomeFromHunting() {
		if(visible){		
			// move after leaving hunting area
			if(update.isHunting()){
				update.setHunting(false);	
				x = device.getWidth() - peta.getWidth() * 2 ;
				y = device.getHeight() - getHeight();
			}
		
			isHome = false;
			move = false;
		}
		
	}
	public void cancelAction() {
		// Ignored while the pet is hidden, so a sleep, shower or pooh in progress runs until its
		// deadline.
		if(visible){
			isSpace = false;
			isSpaceArea = false;
			isFishing= false;
			isHome = false;
			move = false;
			sleep = false;	    
			isEat = false;
			ready = false;
			isPooh = false;
			isShower = false;
			isSell = false;
			isStartHunting = false;
			isHuntingArea = false;
		}
	}



	public boolean isVisible() {
		return visible;
	}
	/**
	 * Width and height come from frame a of the selected pet.
	 */
	public int getWidth() {
		return peta.getWidth();
	}
	public int getHeight() {
		return peta.getHeight();
	}



	public void setVisible(boolean visible) {
		this.visible = visible;
	}



	/**
	 * Recycles the selected pet's frames, the same objects Graphics supplied; drawing them after
	 * this fails.
	 */
	public void free() {
		peta.recycle();
		petb.recycle();
		petc.recycle();
		petd.recycle();
		pete.recycle();	
		peteata.recycle();
		peteatb.recycle();	
		
	}
	
}
