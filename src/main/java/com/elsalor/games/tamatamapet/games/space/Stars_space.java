package com.elsalor.games.tamatamapet.games.space;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.elsalor.games.tamatamapet.CountStars;
import com.elsalor.games.tamatamapet.Element;

/**
 * Collectible star that enters from the right at a random height, spins, and zigzags vertically
 * while scrolling left. Once touched, it homes to a point at 80% width and half height. When
 * banked, it heads to the bottom-left corner and hides there; when ejected, it heads above the top
 * edge.
 */
public class Stars_space extends Element {

	private Matrix matrix;
	private int rotate;
	private int speed_rotation;
	private int direction;
	private int speed;
	private boolean visible=true;
	private int value;
	private float y_top;
	private float y_mini;
	private boolean goandback;
	private boolean go_on_ship;
	private boolean go_count;
	private boolean go_out_ship;
	
	private float focus_x;
	private float focus_y;
	
	private CountStars count_stars;
	
	private Bitmap stars;
	
	public Stars_space(float speed_level){

		stars = graphics.getStarGreen();
		// ItemA keeps the green bitmap even when a different colour is picked below.
		ItemA = stars;
		matrix=new Matrix();
		speed = (int) (device.speedFast()*speed_level);
		count_stars=update.getCountStars();
		
		x = device.getWidth()+stars.getWidth();
		
		rotate = 0;
		int mini = 1;
		// basic is 1..100: 1–79 gives green worth 5 (79%), 80–94 gives blue worth 15 (15%), and
		// 95–100 gives purple worth 35 (6%).
		int basic=mini + (int) (Math.random() * 100);
		
		if(basic<80){
			
			value = 5;
			stars = graphics.getStarGreen();
			
		}else if(basic<95){
			
			value = 15;
			stars = graphics.getStarBlue();
			
		}else{
			
			value = 35;
			stars = graphics.getStarPurple();
			
		}
		
		mini = 0;
		int maxY = (device.getHeight() - stars.getHeight());
		// y is uniform over 0..maxY inclusive, so the chosen bitmap fits vertically.
		y = mini + (int) (Math.random() * (maxY-mini+1));
		
		mini = 1;
		// basic is 1 or 2, giving a spin direction of +1 or -1; speed_rotation below is 1..10
		// degrees per frame.
		basic=mini + (int) (Math.random() * 2);
		
		if(basic == 1){
			
			direction = 1;
			
		}else if(basic == 2){
			
			direction = -1;
		
		}
		
		mini = 1;
		speed_rotation = mini + (int) (Math.random() * 10);
		
		// The zigzag band spans three star heights above and below the start, clamped to the
		// screen. A 40-pixel star at y 100 gets y_top 220 and y_mini -20, which is clamped to 0.
		y_top = y + (stars.getHeight()*3);
		y_mini = y - (stars.getHeight()*3);
		
		if(y_top + getHeight() > device.getHeight()) y_top = device.getHeight() - getHeight();
		if(y_mini < 0) y_mini = 0;
		
	}
	
	@Override
	public void draw(Canvas canvas) {
		
		matrix.setTranslate(x,y);
		rotate = rotate + (speed_rotation*direction);
		matrix.postRotate(rotate, x+stars.getWidth()/2, y+stars.getHeight()/2);
		
		if(visible) canvas.drawBitmap(stars, matrix, null);
			
		// The vertical zigzag step is speed/3 in integer division; a speed below 3 gives no
		// vertical motion.
		if(!go_on_ship){
			
			x -= speed;
		
			if(goandback){
				
				if(y < y_top) y = y + ((speed/3));
				else goandback=false;
				
			}else{
				
				if(y > y_mini) y = y - ((speed/3));
				else goandback = true;
				
			}
			
		}else{
			
			movement();
			
		}
		
		// The exact match works because movement() snaps x onto focus_x; only a banked star
		// (go_count) hides on arrival.
		if((x == focus_x) && go_count && visible){
			
			visible=false;
			
		}
		
	}

	/**
	 * If the next upward step on an axis would pass the target, the coordinate snaps to it.
	 * Otherwise it moves speed pixels toward the target on each axis independently.
	 */
	private void movement(){
		
		if((x<focus_x && x+speed>focus_x)
			||
			x>focus_x && x+speed<focus_x){
			
				x=focus_x;
				
			}
			
		if(x<focus_x) x=x+speed;
		else if (x>focus_x) x=x-speed;
		
		if((y<focus_y && y+speed>focus_y)
				||
				y>focus_y && y+speed<focus_y){
				
					y=focus_y;
					
				}
				
		if(y<focus_y) y=y+speed;
		else if (y>focus_y) y=y-speed;
		
	}
	
	/**
	 * Only the first contact sets the target; later contacts while carried leave it unchanged.
	 */
	public void go_on_ship(){
		
		if(!go_on_ship){
			
			go_on_ship=true;
			focus_x = device.getWidth()*800/1000;;
			focus_y = device.getHeight()/2;
						
		}
		
	}
	
	public boolean is_on_ship(){
		
		return go_on_ship;
		
	}
	
	/**
	 * Returns true at most once, and never for an ejected star. On that call it retargets to the
	 * bottom-left corner, so the caller adds the value exactly once.
	 */
	public boolean go_count(){
		
		if(!(go_out_ship || go_count)){
			
			go_count=true;
			focus_x=0;
			focus_y=device.getHeight()-ItemA.getHeight();			
			return true;
			
		}
		
		return false;
		
	}
	
	/**
	 * Keeps the current focus_x and moves the target just above the top edge.
	 */
	public void go_out_the_ship(){
		
		go_out_ship=true;
		focus_y = 0-ItemA.getHeight();		
		
	}
	
	public boolean isGo_out_ship() {
		return go_out_ship;
	}

	public boolean isGo_count() {
		return go_count;
	}
	
	public void setGo_count(boolean go_count) {
		this.go_count = go_count;
	}

	public int getValue(){
		
		return value;
		
	}
	
}
