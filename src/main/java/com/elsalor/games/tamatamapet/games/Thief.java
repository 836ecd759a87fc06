/*
 * Runs one thief that enters beyond the right edge, walks left, then turns back with loot at
 * double speed. If it gets past the right edge, the player loses one star. Each draw call advances
 * the animation frame every 150 ms, moves the thief, ends any expired stun and paints the shadow
 * and the current frame. touch drives the state: the first two touches each stun it for four
 * seconds, and a later touch while not stunned starts the death animation, which hides the thief
 * after its last frame. The single pos index is shared by whichever of the five frame lists is
 * active.
 */
package com.elsalor.games.tamatamapet.games;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.Update;
import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.sounds.Sounds;

import java.util.List;

public class Thief {

	private Bitmap shadow;	

	private List<Bitmap> normal;
	private List<Bitmap> stun;
	private List<Bitmap> die;
	private List<Bitmap> steal;
	private List<Bitmap> stealstun;

	// x y position
	private int x;
	private int y;

	// size elements
	private int width;
	private int height;

	// count touch, current position, stunElapsed
	private int countStun = 0;
	private int pos = 0;
	/**
	 * Absolute clock time in milliseconds at which the current stun ends, not a duration.
	 */
	private long stunElapsed;
	
	// renew image
	private long saveElapsed;
	/**
	 * Time since startTime, in milliseconds, at which the next frame is due; starting at zero
	 * makes the first draw advance at once.
	 */
	private long startTime;
	
	private boolean isStun = false;	
	private boolean isDie = false;
	private boolean isVisible = true;
	private boolean isSteal = false;

	// boolean result in draw method
	private boolean isOut = false;
	
	private Device device;
	private Graphics graphics;
	private Update update;
	
	// speed move
	private int speed;

	// Sounds for effect
	private Sounds sounds;

	public Thief(Resources res) {

		startTime = System.currentTimeMillis();
		device = Device.getInstance();
		update = Update.getInstance();
		sounds = Sounds.getInstance();
		
		speed = device.speedNormal();

		graphics = Graphics.GetInstance();
		init();
		defineXY();
	}

	// load bitmaps and define width, height
	private void init() {
		shadow = graphics.getShadowSmall();
		normal = graphics.getThiefNormal();
		stun = graphics.getThiefStun();
		die = graphics.getThiefDie();
		steal = graphics.getThiefSteal();
		stealstun = graphics.getThiefStealStun();

		width = normal.get(0).getWidth();
		height = normal.get(0).getHeight();
	}

	// define x and y
	private void defineXY() {

		// Picks one of three lanes: the bottom edge, 1.25 heights up or 1.5 heights up. For a
		// screen height of 800 and a thief height of 100, y is 700, 675 or 650.
		int rand = (int) (Math.random() * 3) + 0;

		// Starting one width past the right edge keeps the thief off screen until it walks in.
		x = device.getWidth() + width;

		if (rand == 0) {
			y = device.getHeight() - height;
		} else if (rand == 1) {
			y = (int) (device.getHeight() - (height * 1.25));
		} else if (rand == 2) {
			y = (int) (device.getHeight() - (height * 1.5));
		}

	}

	public void draw(Canvas canvas) {
		if (isVisible) {
			// Frames advance before the move, so a move into steal mode resets pos after this
			// frame's advance.
			definePos();
			move();
			verifAnim();
		
			canvas.drawBitmap(shadow, x, y, null);
			
			// show current image
			if (isStun && !isSteal) {
				canvas.drawBitmap(stun.get(pos), x, y, null);

			} else if (isDie) {
				canvas.drawBitmap(die.get(pos), x, y, null);
			
			} else if (isSteal && isStun) {
				canvas.drawBitmap(stealstun.get(pos), x, y, null);
			
			} else if (isSteal) {
				canvas.drawBitmap(steal.get(pos), x, y, null);
			
			} else {
				canvas.drawBitmap(normal.get(pos), x, y, null);
			}
		}	
	}

	// verification for stun elapsed
	private void verifAnim() {
		if (isStun && stunElapsed <= System.currentTimeMillis()) {
			isStun = false;
		}
	}

	// verification for move
	private void move() {
		if (!isStun && !isDie) {
			// Walks left until x drops below the thief's height. After that isSteal stays true and
			// only this branch runs, moving right at twice the speed. pos resets only on the first
			// switch, because steal frames are a different list.
			if (x >= height && !isSteal) {
				x -= speed;
			} else {
				if (!isSteal) {
					pos = 0;
				}
				isSteal = true;
				x+=speed*2;
			}
		}
		if (x >= device.getWidth() && isSteal) {
			// The isVisible guard takes the star away once, even though draw stops calling move
			// only after hiding.
			if(isVisible){
				isVisible = false;
				isOut = true;
				update.getCountStars().addstars(-1);
			}
		}
	}

	// define current position
	private void definePos() {
		long aelapsed = (System.currentTimeMillis() - startTime);
		if (aelapsed >= saveElapsed) {
			saveElapsed = 150 + aelapsed;

			pos++;
			if (pos >= getSize()) {
				// The death animation does not loop: it stays on its last frame and hides the
				// thief.
				if (isDie) {
					isVisible = false;
					pos--;
				} else {
					pos = 0;
				}
			}
		}
	}

	// Get current type of animation
	private int getSize() {
		return (isStun && !isSteal) ? stun.size()
				: isDie ? die.size()
						: (isSteal && isStun) ? stealstun.size()
								: isSteal ? steal.size() : normal.size();
	}

	// Current touch thief and define stun and eliminate
	public void touch() {
		// Touches during a stun are ignored. Two touches stun, and only a touch after the second
		// stun has ended kills. Once dead, further touches do nothing because of the isDie check.
		if (countStun < 2 && !isStun) {
			countStun++;
			isStun = true;
			stunElapsed = System.currentTimeMillis() + 4000;
			pos = 0;
			sounds.thiefstun();
		} else if (!isStun && countStun >= 2 && !isDie) {
			isDie = true;
			pos = 0;
			sounds.thiefdead();
		}
	}

	// getters and setters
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

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public boolean isOut() {
		return isOut;
	}

	public void free() {
		
	}
}
