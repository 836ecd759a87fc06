/*
 * Runs one round of the space mini-game, one step per call to draw(). Each frame the pet falls, or
 * rises while a finger is held, which uses gas. Asteroids, stars, gas pickups and DL_stars spawn
 * on timers, are drawn, are culled once off-screen, and are then checked for collisions. While the
 * first-launch flag is set, the tutorial replaces all of this. The round ends (is_border_space)
 * when the pet's centre leaves the screen vertically, or when the spaceship moves past the right
 * edge. The spaceship only moves on its own once it is broken. The summary panel then offers OK,
 * which sets leave for Space to poll, and retry, which resets the round in place.
 */
package com.elsalor.games.tamatamapet.games.space;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.Pet;
import com.elsalor.games.tamatamapet.Update;
import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.graphics.TouchIt;

import java.util.Vector;

public class InSpaceGame {
	
	private Paint line;
	private Spaceship spaceship;
	private Device device;
	private Update update;
	private Graphics graphics;
	private Pet pet;
	private int speed;
	private Fusee fusee;
	/**
	 * Starts at 1.1 and rises by 0.01 each second in define_level, capped at 3. It scales the
	 * pet's vertical step, divides the asteroid and star spawn intervals, and is passed to each
	 * new element.
	 */
	private float speed_level = 1.1f;
	/**
	 * Grace flag after an asteroid hit: set on a hit and cleared once elasped_touch (hit time +
	 * 2000 ms) has passed. While it is set, further hits are ignored and the pet blinks.
	 */
	private boolean is_touch;
	private long elasped_touch=0;
	
	private Tuto_space tuto_space;
	
	private Vector<Asteroid> asteroid;
	private long elasped_asteroid;
	
	private Vector<Stars_space> stars;
	private long elasped_stars=0;

	private Vector<Gas_element> gas_element;
	private long elasped_gas=0;

	
	private Border_space border_space;
	private boolean is_border_space;
	
	private Background_space background;
	
	private Gas gas;
	
	/**
	 * While is_touch is false this stays true, so the pet is drawn every frame. While it is true,
	 * the flag alternates each frame, which makes the pet blink.
	 */
	private boolean clignote;
	private int counter=0;
	private int y_pet;
	/**
	 * Set on ACTION_DOWN and cleared on ACTION_UP; while true the pet rises and gas is used.
	 */
	private boolean move;
	
	private boolean leave;
	
	private Vector<DL_stars> dlstars;
	private long elasped_dlstars=0;
	/**
	 * elapsed allows star banking at most once per 2500 ms; elapsedSpeed paces the one-second
	 * level steps.
	 */
	private long elapsed,elapsedSpeed;
	
	public InSpaceGame(Fusee fusee){		

		this.fusee=fusee;
		device = Device.getInstance();
		update = Update.getInstance();
		graphics = Graphics.GetInstance();
		line = new Paint();
		line.setAntiAlias(true);
		line.setStrokeWidth( (float) (10 * device.getCoefreal()) );
		line.setColor(Color.WHITE);
		
		tuto_space = new Tuto_space();
		background = new Background_space();
		
		pet=update.getPet();
		spaceship = new Spaceship();
		gas=new Gas();
		define_spaceship_pos();
		speed=device.speedFast();
		
		leave = false;

		// The pet starts at 30% of screen height, e.g. 576 on a 1920-pixel-tall screen.
		y_pet = device.getHeight() * 300/1000;		
		
		asteroid=new Vector<Asteroid>();
		stars=new Vector<Stars_space>();
		gas_element=new Vector<Gas_element>();
		dlstars=new Vector<DL_stars>();
		
		border_space=new Border_space();
		border_space.setNbr_stars(0);
		border_space.setNbr_distance(0);
		
	}
	
	/**
	 * Resets per-round state for a new attempt on the same instance. The spawn timers and elapsed
	 * times are kept.
	 */
	private void retry(){
		
		define_spaceship_pos();
		speed_level = 1.1f;
		
		leave = false;
		y_pet = device.getHeight() * 300/1000;	
		
		is_border_space = false;	
		// broken() toggles the flag, so it is called only when the flag is set, which clears it.
		if(spaceship.isbroken()) spaceship.broken();
		border_space.setNbr_stars(0);
		border_space.setNbr_distance(0);
		
		asteroid.clear();
		stars.clear();
		gas_element.clear();
		dlstars.clear();
		
		gas.full();
		
	}
	
	/**
	 * Removes each element whose x is more than its own width left of 0, meaning fully off-screen.
	 * The i-- after a removal re-checks the element that shifted into index i, so none is skipped.
	 */
	public void remove_element(){
		
		for(int i=0;i<asteroid.size();i++)  {
			if(asteroid.get(i).getX()<0-asteroid.get(i).getWidth())
				asteroid.remove(i--);
		}
		
		for(int i=0;i<stars.size();i++)  {
			if(stars.get(i).getX()<0-stars.get(i).getWidth())
				stars.remove(i--);
		}

		for(int i=0;i<gas_element.size();i++)  {
			if(gas_element.get(i).getX()<0-gas_element.get(i).getWidth())
				gas_element.remove(i--);
		}

		for(int i=0;i<dlstars.size();i++)  {
			if(dlstars.get(i).getX()<0-dlstars.get(i).getWidth())
				dlstars.remove(i--);
		}
		
	}
	
	/**
	 * Order matters in the playing branch: the pet moves, bounds are checked, elements are added,
	 * drawn, culled and then collided. Culling before collision means off-screen items are never
	 * tested.
	 */
	public void draw(Canvas canvas){
		
		background.draw(canvas);
		
		if(update.isFirst_lauch_space()){
			
			tuto_space.draw(canvas);
			
		}else if(!is_border_space){

			border_space.setNbr_distance(border_space.getNbr_distance()+1);
			update.setSpace_distance(update.getSpace_distance()+1);
			// The compound assignment truncates to int. With speed 10 and speed_level 1.15, the
			// step is 11.5 and y_pet grows by 11.
			if(!move) y_pet += speed * speed_level;
			else{
				
				y_pet -= speed * speed_level;
				gas.use_gas();
				
			}
			
			pet.setY(y_pet);
			
			verif_pet_pos();
			
			// The ship tracks the pet until broken. After that it keeps its own position so its
			// drift can carry it off-screen.
			if(!spaceship.isbroken()) define_spaceship_pos();
			
			add_element();
			draw_element_inc(canvas);
			remove_element();
			verif_collision_element();
			
			define_level();
			
			if(clignote){
				if(is_touch) clignote=false;
				canvas.drawLine(fusee.getX() + fusee.getWidth()/2
						, fusee.getY() + fusee.getHeight()/2
						, pet.getX() + pet.getWidth()/2
						, pet.getY() + pet.getHeight()/2, line);
				pet.draw(canvas);
				spaceship.draw(canvas);
			}else clignote=true;
			
			verif_end_game();
			
		}else{
			
			border_space.draw(canvas);
			
		}

		// Gas is drawn and checked on every frame, including during the tutorial and the summary
		// panel.
		gas.draw(canvas);
		verif_gas();
		
	}

	/**
	 * The !isbroken guard is needed because broken() toggles; calling it on every out-of-gas frame
	 * would flip the ship back and forth.
	 */
	private void verif_gas(){
		
		if(gas.ouf_of_gas() && !spaceship.isbroken()){
			
			spaceship.broken();
			
		}
		
	}
	
	private void verif_end_game(){
		
		if(spaceship.getX() > device.getWidth()) is_border_space=true;
		
	}
	
	/**
	 * Each timer holds the next due time in elapsedRealtime ms. asteroid spawns on the very first
	 * frame because its timer starts at 0. For the other three, a zero timer is only armed, so
	 * they first appear after one full interval. At speed_level 2 asteroids come every 800 ms and
	 * stars every 1400 ms; gas (4000 ms) and DL_stars (15000 ms) do not scale.
	 */
	private void add_element(){
		
		if(elasped_asteroid<SystemClock.elapsedRealtime()){
			
			elasped_asteroid = (long) (SystemClock.elapsedRealtime()+(1600/speed_level));
			asteroid.add(new Asteroid(speed_level));			
			
		}
		
		if(elasped_stars<SystemClock.elapsedRealtime()){
			
			if(elasped_stars != 0){
				
				stars.add(new Stars_space(speed_level));
				
				}
			elasped_stars = (long) (SystemClock.elapsedRealtime()+(2800/speed_level));				
			
		}
		
		if(elasped_gas<SystemClock.elapsedRealtime()){
			
			if(elasped_gas != 0){
				
				gas_element.add(new Gas_element(speed_level));
				
				}
			elasped_gas = SystemClock.elapsedRealtime()+4000;				
			
		}
		
		
		if(elasped_dlstars<SystemClock.elapsedRealtime()){
			
			if(elasped_dlstars != 0){
				
				dlstars.add(new DL_stars(speed_level));
				
				}
			elasped_dlstars = SystemClock.elapsedRealtime()+15000;
			
		}
		
	}
	
	/**
	 * Lists are drawn in this order, so gas pickups appear above the stars and the stars above the
	 * asteroids.
	 */
	private void draw_element_inc(Canvas canvas){
		
		for(Asteroid asteroid_item : asteroid){
			
			asteroid_item.draw(canvas);
			
		}
		
		for(Stars_space stars_item : stars){
			
			stars_item.draw(canvas);
			
		}
		
		for(DL_stars stars_item : dlstars){
			
			stars_item.draw(canvas);
			
		}
		
		for(Gas_element gas_element_item : gas_element){
			
			gas_element_item.draw(canvas);
			
		}
		
	}
	
	/**
	 * Collects this frame's contacts with the pet. An asteroid contact is only flagged here. A
	 * star contact sends the star toward the ship. A DL_stars contact enables banking. A gas
	 * pickup refills gas once, since it is made invisible afterwards.
	 */
	private void verif_collision_element(){
		
		boolean asteroid_touch=false;
		boolean dl_stars=false;
		int nbr_stars=0;
		
		for(Asteroid asteroid_item : asteroid){
						
			if( TouchIt.collisionBitmapLower(
					asteroid_item.getWidth(),
					asteroid_item.getHeight(),
					pet.getWidth(),
					pet.getHeight(),
					asteroid_item.getX(),
					asteroid_item.getY(),
					pet.getX(),
					pet.getY()
					)
				)asteroid_touch=true;
			
		}
		
		for(Stars_space stars_item : stars){
			
			if( TouchIt.collisionBitmapLower(
					stars_item.getWidth(),
					stars_item.getHeight(),
					pet.getWidth(),
					pet.getHeight(),
					stars_item.getX(),
					stars_item.getY(),
					pet.getX(),
					pet.getY()) 
					){
				
				stars_item.go_on_ship();
				
				}
			
		}
		
		for(DL_stars stars_item : dlstars){
			
			if( TouchIt.collisionBitmapLower(
					stars_item.getWidth(),
					stars_item.getHeight(),
					pet.getWidth(),
					pet.getHeight(),
					stars_item.getX(),
					stars_item.getY(),
					pet.getX(),
					pet.getY()) 
					){
				
				dl_stars=true;
				stars_item.isTouch();
				
				}
			
		}
		
		for(Gas_element gas_element_item : gas_element){
			
			if( TouchIt.collisionBitmapLower(
					gas_element_item.getWidth(),
					gas_element_item.getHeight(),
					pet.getWidth(),
					pet.getHeight(),
					gas_element_item.getX(),
					gas_element_item.getY(),
					pet.getX(),
					pet.getY()) 
					){
				
				if(gas_element_item.isVisible()){
					
					gas.upload_gas();
					gas_element_item.setVisible(false);
					
				}
				
			}
			
		}
		
		// Banking: each star already on the ship whose go_count() returns true adds its value
		// once, both to the round total and to the global counter. go_count() returns true at most
		// once per star and never for an ejected star.
		if(dl_stars && elapsed<SystemClock.elapsedRealtime()){
			
			elapsed=SystemClock.elapsedRealtime()+2500;
			
			for(Stars_space stars_item : stars){
				
				if(stars_item.is_on_ship() && stars_item.go_count()){
					
					border_space.setNbr_stars(border_space.getNbr_stars()+stars_item.getValue());
					nbr_stars += stars_item.getValue();
				
				}
				
			}

			update.getCountStars().addstars(nbr_stars);
			
		}
		
		// The grace window is cleared before the asteroid check, so a hit on the frame it expires
		// starts a new window.
		if(elasped_touch<SystemClock.elapsedRealtime()){
			
			is_touch=false;
			
		}		
		
		if(!asteroid_touch) return;
		
		// On a fresh hit, each carried star that is neither leaving nor counted is thrown out and
		// counted in nbr_stars. The ship breaks only when there was nothing to lose.
		if(!is_touch){
			
			is_touch=true;
			elasped_touch=SystemClock.elapsedRealtime()+2000;
			nbr_stars=0;
			for(Stars_space stars_item : stars){
				
				if(stars_item.is_on_ship() && !stars_item.isGo_out_ship() && !stars_item.isGo_count()){
					
					nbr_stars++;
					stars_item.go_out_the_ship();
					
				}
				
			}
			
			if(nbr_stars == 0) spaceship.broken();
			
		}
		
	}
	
	/**
	 * Raises speed_level once per second. From 1.1 it reaches the cap of 3 after about 190 steps;
	 * the background speed follows each step.
	 */
	private void define_level(){
		
		if(elapsedSpeed<SystemClock.elapsedRealtime()){
			
			elapsedSpeed=SystemClock.elapsedRealtime()+1000;
			speed_level += 0.01f;
			if(speed_level>3) speed_level=3;
			background.define_speed(speed_level);
			
		}
		
	}
	
	/**
	 * The round ends when the pet's vertical centre goes below the screen height or above 0.
	 */
	private void verif_pet_pos(){
		
		if(pet.getY() + pet.getHeight()/2 >  device.getHeight()
				|| 
				pet.getY()+pet.getHeight()/2 < 0)
			is_border_space=true;
		
	}
	
	private void define_spaceship_pos(){
		
		spaceship.setX(pet.getX());
		spaceship.setY(pet.getY());
		
	}
	
	public boolean leave_game(){
		
		return leave;
		
	}
	
	/**
	 * fire() is toggled on both down and up, so the flame stays in step with the finger as long as
	 * the events come in pairs. Taps then go to the tutorial or, after a round, to the summary
	 * buttons.
	 */
	public void onTouchEvent(MotionEvent event){
		
		float touchX=event.getX();
		float touchY=event.getY();

		if(event.getAction() == MotionEvent.ACTION_DOWN){
			
			spaceship.fire();
			move=true;
			
		}else if(event.getAction() == MotionEvent.ACTION_UP){
				
			move=false;
			spaceship.fire();
			
		}		
		
		if(update.isFirst_lauch_space()){
			
			tuto_space.onTouchEvent(touchX, touchY);
			
		}else if(is_border_space){
			
			if(TouchIt.isTouch(
					border_space.get_ok(),
					border_space.get_x_ok(),
					border_space.get_y_button(),
					touchX,
					touchY)) leave = true;
			
			if(TouchIt.isTouch(
					border_space.get_retry(),
					border_space.get_x_retry(),
					border_space.get_y_button(),
					touchX,
					touchY)) retry();
			
		}
		
	}
	
}
