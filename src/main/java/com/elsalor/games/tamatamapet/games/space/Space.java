/*
 * Drives the space area scene. Outside the game it draws the background, sun, right panel, rocket
 * with its start label, bull and pet, and routes taps by priority. Once the rocket's bottom has
 * risen above the top of the screen while update.isSpace() is set, it swaps the loaded graphics
 * for the space set. It then builds a fresh InSpaceGame around the same rocket and forwards draw
 * and touch to it. When that game reports leave, the graphics and the pet's position are restored.
 */
package com.elsalor.games.tamatamapet.games.space;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.elsalor.games.tamatamapet.Bull;
import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.Glasses;
import com.elsalor.games.tamatamapet.Hairstyle;
import com.elsalor.games.tamatamapet.Market;
import com.elsalor.games.tamatamapet.Pet;
import com.elsalor.games.tamatamapet.RightPanel;
import com.elsalor.games.tamatamapet.Sun;
import com.elsalor.games.tamatamapet.Update;
import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.graphics.TouchIt;

public class Space {

	private Graphics graphics;
	private Update update;
	private Device device;
	private Bitmap background;
	
	private InSpaceGame inSpaceGame;
	/**
	 * Chooses between forwarding to inSpaceGame and drawing the ground scene; inSpaceGame is only
	 * non-null once this has first become true.
	 */
	private boolean inSpace=false;
	private boolean leave_game=false;
	
	private RightPanel rightPanel;
	
	private Sun sun;
	private Pet pet;
	private Glasses glasses;
	private Hairstyle hairstyle;
	private Market market;
	private Bull bull;
	private Fusee fusee;
	
	private Bitmap Start;
	
	public Space(){
		
		graphics=Graphics.GetInstance();
		update=Update.getInstance();
		device=Device.getInstance();

		reload_background();
		
		sun=update.getSun();
		pet=update.getPet();
		glasses=update.getGlasses();
		hairstyle=update.getHairstyle();
		
		market=update.getMarket();
		bull=update.getBull();
		rightPanel = new RightPanel(false);
		fusee = new Fusee();
		Start=graphics.getStarttxt();
		
	}
	
	private void reload_background(){
		
		background=graphics.getBackgroundsmallfull();
		
	}
	
	public void draw(Canvas canvas){
		
		if(inSpace){
			
			inSpaceGame.draw(canvas);
			fusee.draw(canvas);
			
			if(inSpaceGame.leave_game()){
				
				leave_game();
				fusee.rotate();
				
			}
			
		}else{
			
			canvas.drawBitmap(background, 0, 0, null);
			sun.draw(canvas);
			
			rightPanel.draw(canvas);
			fusee.draw(canvas);
			
			// The start label sits just right of the rocket, with its bottom aligned to the
			// rocket's bottom.
			canvas.drawBitmap(Start, (fusee.getX()+fusee.getWidth()), fusee.getY()+(fusee.getHeight())-Start.getHeight(), null);
			
			bull.draw(canvas);
			
			if((fusee.getY()+(fusee.getHeight())<0) && update.isSpace()){
				
				graphics.freeBackground();
				graphics.loadSpace();
				// A new game is built for each launch, so no score, elements or gas level carry
				// over from a previous one.
				inSpaceGame = new InSpaceGame(fusee);
				inSpace=true;
				fusee.rotate();
				// The pet is placed at 10% of the screen width for the game; InSpaceGame then
				// controls its y.
				pet.setX(device.getWidth()*100/1000);
				pet.setVisible(true);
							
			};
			
			pet.draw(canvas);
			
		}
		
	}
	
	/**
	 * The pet returns to the ground at 50% width and 75% height. setSpace(false) keeps the launch
	 * condition from firing again while the rocket is still above the screen.
	 */
	private void leave_game(){
		
		graphics.freeSpace();
		graphics.loadBackground();
		reload_background();
		inSpace=false;
		update.setSpace(false);
		pet.setX(device.getWidth()*500/1000);
		pet.setY(device.getHeight()*750/1000);
		
	}
	
	/**
	 * Ground-scene taps are tested in order: pet, rocket, right panel, market. Anything else makes
	 * the pet animate toward the tap.
	 */
	public void onTouchEvent(MotionEvent event){
		
		float touch_x=event.getX();
		float touch_y=event.getY();
		
		if(inSpace){
			
			inSpaceGame.onTouchEvent(event);
			
		}else{
		
			if(TouchIt.isTouch(pet.getWidth(),
					pet.getHeight(),
					pet.getX(),
					pet.getY(),
					(int) touch_x,
					(int) touch_y)){
				
				bull.affneed();	
				
				}else{
					
					if(fusee.isTouch((int) touch_x,(int) touch_y)){
								
						// Sends the pet to just right of the rocket, bottom-aligned with it.
						pet.goSpace(fusee.getX()+fusee.getWidth(),fusee.getY()+fusee.getHeight()-pet.getHeight());
								
					}else{
						
						if(TouchIt.isTouch(rightPanel.getItemA(), rightPanel.getX(), rightPanel.getY(), touch_x, touch_y)){
							
							pet.goFromSpace();
							update.setSpaceArea(false);
								
						}else{
										
							if(market.isTouch((int) touch_x, (int) touch_y)) update.getPanel().startMarket();
							else pet.animate(touch_x, touch_y);
									
						}
								
					}	
					
				}
			
		}
		
	}
	
}
