package com.elsalor.games.tamatamapet.games.space;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.elsalor.games.tamatamapet.Element;

public class Asteroid extends Element
{
	private int speed;
	private int speed_rotation;
	private int direction;//1 on tourne dans un sens, -1 dans l'autre
	private int rotate;
	private Bitmap asteroid;
	private Matrix matrix;//Pour la rotation
	
	
	/** Contructeur par defaut de la classe
	 */
	public Asteroid(float speed_level)
	{
		super();
		asteroid = super.graphics.getAsteroid();
		ItemA = asteroid; 
		matrix = new Matrix();
		speed = (int) (super.device.speedFast()*speed_level);
		// Starts one bitmap width past the right edge, so the asteroid slides in from off screen.
		x = super.device.getWidth()+asteroid.getWidth();
		rotate = 0;
		int mini =0;
		int max = super.device.getHeight()-asteroid.getHeight();
		// Picks y in [0, max] inclusive so the bitmap stays on screen; with height 800 and a 100
		// px bitmap, y is 0 to 700.
		y = (int)(Math.random() * ((max - mini) + 1)) + mini;

		mini = 1;
		int random = mini+(int)(Math.random() *2);//random vaut 1 ou 2
		if(random ==1)
			direction = 1;
		else if(random==2)
			direction = -1;	
		
		mini = 1;
		// Rotation step is 1 to 10 degrees per frame.
		speed_rotation = (int)(Math.random()*10)+mini;
	}
	
	/** Methode de dessin de l'asteroid sur le canvas.
	 * 
	 * @param canvas Canvas permettant le dessin des entites
	 */
	public void draw(Canvas canvas)
	{
		matrix.setTranslate(x, y);
		rotate += speed_rotation*direction;
		// The translation is set first, so the pivot is the bitmap centre in screen coordinates.
		// The angle keeps growing each frame.
		matrix.postRotate(rotate,x+asteroid.getWidth()/2,y+asteroid.getHeight()/2);
		canvas.drawBitmap(asteroid, matrix,null);
		// Moves left only after drawing, so each draw call advances it once.
		x-= speed;
	}
}
