/*
 * Fires a spinning projectile from the pet toward a touched point along the line y = m*x + p. It
 * moves each frame until it leaves the screen or setExplose is called. It then plays the explosion
 * frames 60 ms apart and sets finish, after which nothing is drawn. x and y advance separately, so
 * changeDirection can reverse the horizontal motion or the progress along the line.
 */
package com.elsalor.games.tamatamapet.games.hunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.elsalor.games.tamatamapet.Element;
import com.elsalor.games.tamatamapet.Pet;

public class BulletColor extends Element {

	private Bitmap[] bulletColorExplose;

	private long elapsed;

	private int lastCollison = 0;
	private int pos = 0;
	private int rotate = 1;

	private long melapsed = 0;

	private float nextX;
	private float nextY;
	private float nextSaveX;
	private float speed;
	private float saveSpeed;

	private int widthExplose;
	private int heightExplose;
	
	private boolean explose = false;
	private boolean finish = false;

	private float m;
	private float p;

	private boolean line;
	private float saveX;

	private int changedir;

	private Matrix matrix;

	public BulletColor(float touchX, float touchY) {

		this.ItemA = graphics.getBulletcolor();
		matrix = new Matrix();

		bulletColorExplose = graphics.getBulletColorExplose();
		// The explosion size reported to callers is two-thirds of the first explosion frame.
		setWidthExplose(bulletColorExplose[0].getWidth() * 2 / 3);
		setHeightExplose(bulletColorExplose[0].getHeight() * 2 / 3);

		Pet pet = update.getPet();

		// Starts at the pet's horizontal centre and top edge.
		x = pet.getX() + (pet.getWidth() / 2);
		y = pet.getY();

		nextX = x;
		nextY = y;
		nextSaveX = x;

		// The target is offset by half the bullet size, so the bullet's centre heads for the touch
		// point.
		focusX = touchX - ItemA.getWidth() / 2;
		focusY = touchY - ItemA.getHeight() / 2;

		speed = device.speedFast() * 3 / 2;
		saveSpeed = speed;

		// This guard avoids dividing by zero when the touch is straight above or below; m then
		// stays 0.
		if (focusX -x != 0) {
			//Calcul la pente de la droite
			m = (focusY - y) / (focusX - x);
		}

		//Calcul la valeur dans y quand x egal 0
		p = y - m * x;
		
		// calcul la ligne : vrai x croissant, faux décroissant
		if (x < focusX) {
			// When focusX equals x, neither branch runs and line keeps its default, false.
			line = true;
		} else if (x > focusX) {
			line = false;
		}

		// saveX is the position along the line that y is computed from. It is kept apart from x,
		// so reversing x with changedir does not change how y follows the line.
		saveX = x;

		changedir = 1;
	}

	@Override
	public void draw(Canvas canvas) {

		// Each frame adds 10 degrees of spin around the bitmap centre; the explosion is only
		// translated, not rotated.
		matrix.setTranslate(x, y);

		if (!explose) {
			rotate += 10;
			matrix.postRotate(rotate, x + ItemA.getWidth() / 2, y
					+ ItemA.getHeight() / 2);
		}

		if (!finish) {
			if (explose) {
				canvas.drawBitmap(bulletColorExplose[pos], matrix, null);
				calculPos();
			} else {
				canvas.drawBitmap(ItemA, matrix, null);
				goMove();
			}
		}
		// Checked after drawing. An off-screen exit sets explose directly, without the position
		// shift that setExplose applies.
		verif_xy();
	}

	private void verif_xy() {
		if (x > device.getWidth() || x < 0 || y < 0
				|| y > device.getHeight()) {
			explose = true;
		}
	}

	private void calculPos() {
		elapsed = System.currentTimeMillis();

		if (melapsed < elapsed) {
			// The first tick only schedules the next one, so frame 0 stays up for a full 60 ms.
			if(melapsed != 0){
				pos++;
			}
			
			melapsed = elapsed + 60;

			if (pos >= bulletColorExplose.length) {
				finish = true;
			}
		}
	}

	protected void goMove() {
	
		float tempm = 0;

		// tempm is the absolute slope, but at least 1, so steep shots step less in x. With speed
		// 20, m = 4 moves x by 5 and y by 20. m = 0.5 moves x by 20 and y by 10.
		if (m > -1 && m < 1) {
			tempm = 1;
		} else if (m > 0) {
			tempm = m;
		} else if (m < 0) {
			tempm = m * -1;
		}

		if (line) {
			saveX += (saveSpeed / tempm);
			x += (speed / tempm) * changedir;
		} else {
			saveX -= (saveSpeed / tempm);
			x -= (speed / tempm) * changedir;
		}

		y = (m * saveX) + p;

		if (line) {
			nextSaveX += (saveSpeed / tempm);
			nextX += (speed / tempm) * changedir;
		} else {
			nextSaveX -= (saveSpeed / tempm);
			nextX -= (speed / tempm) * changedir;
		}

		nextY = (m * nextSaveX) + p;
	}

	public void changeDirection(int collision) {
		// Codes 2 and 4 always pass this test. Code 3 is accepted only while moving right and code
		// 1 only while moving left. Repeating the last accepted code is ignored, so a bullet
		// overlapping an obstacle for several frames flips once.
		if ((line && collision != 1 && changedir > 0)
				|| (!line && collision != 3 && changedir > 0)
				|| (line && collision != 3 && changedir < 0)
				|| (!line && collision != 1 && changedir < 0)) {
			if (lastCollison != collision) {
				lastCollison = collision;
				// Flipping changedir reverses x only, because y still follows saveX. Flipping
				// saveSpeed runs saveX backwards, which reverses y while x carries on.
				if (collision == 1 || collision == 3) {
					changedir *= -1;
				} else if (collision == 2 || collision == 4) {
					saveSpeed *= -1;
				}
			}
		}
	}

	public void setExplose(boolean explose) {
		// Moves the position up by one bullet height and left by 1.5 widths before the explosion
		// frames are drawn. getX and getY then add back a third of the bullet size while
		// exploding.
		x -= (ItemA.getWidth() * 3) / 2;
		y -= ItemA.getHeight();

		this.explose = explose;
	}

	@Override
	public float getX() {
		return isExplose() ? x + ItemA.getWidth() / 3 : x;
	}

	@Override
	public float getY() {
		return isExplose() ? y + ItemA.getHeight() / 3 : y;
	}

	public boolean isExplose() {
		return explose;
	}

	public boolean isFinish() {
		return finish;
	}

	public int getWidthExplose() {
		return widthExplose;
	}

	public void setWidthExplose(int widthExplose) {
		this.widthExplose = widthExplose;
	}

	public int getHeightExplose() {
		return heightExplose;
	}

	public void setHeightExplose(int heightExplose) {
		this.heightExplose = heightExplose;
	}

	public Bitmap getBitmapExplose() {
		return bulletColorExplose[0];
	}

}
