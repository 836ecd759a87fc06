package com.elsalor.games.tamatamapet.games.space;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;

import com.elsalor.games.tamatamapet.Element;

public class Fusee extends Element
{	
	private boolean move = false;
	private boolean rotate;
	private boolean inSpace = false;
	private Bitmap shadow;
	private Bitmap [] fuseeAnim;
	private int speed;
	private long elapsed;
	private Matrix matrix;//Pour la rotation

	/** Contructeur par defaut de la classe
	 */
	public Fusee()
	{
		super();// Appel au constructeur de la classe mere
		// Chargement des image
		ItemA = graphics.getFusee();
		shadow = graphics.getShadow();
		fuseeAnim = graphics.getFuseeAnim();
		matrix = new Matrix();// creation de la matrice de rotation
		// pos indexes fuseeAnim and must stay below its length.
		pos = 0;
		// vitesse de deplacement de la fusee
		speed = device.speedFast();
		define_coord();
	}

	/** Place la fusee a sa position de depart
	 */
	private void define_coord()
	{
		
		// position de depart de la fusee
		x = device.getWidth() * 300 / 1000;
		// Start position is 30% width, 27% height. rotate() repeats these numbers, so keep them in
		// sync.
		y = device.getHeight() * 270 / 1000;
	}
	
	/** Methode de dessin de la fusee sur le canvas.
	 * 
	 * @param canvas Canvas permettant le dessin des entites
	 */
	public void draw(Canvas canvas)
	{
		// The translation is reset every frame before the optional 90° turn about the bitmap
		// centre.
		matrix.setTranslate(x, y);// Replacement de l'image avec la matrice
		if(rotate)
			matrix.postRotate(90,x+ItemA.getWidth()/2,y+ItemA.getHeight()/2);// Rotation de l'image avec la matrice
		// Si pas en mouvement on dessine le vaisseau normalement et son ombre
		if(!move)
		{
			canvas.drawBitmap(shadow, x-ItemA.getWidth()*2/10, y+ItemA.getHeight()*7/10,null);	
			canvas.drawBitmap(ItemA, matrix,null);
		}
		// Si en mouvement on dessine l'animation de la fusee
		else
		{
			// Only anim() changes pos, and it wraps pos to 0 at the array length.
			canvas.drawBitmap(fuseeAnim[pos], matrix,null);
		}
		//Si en mouvement on anime la fusee
		if(move)
			anim();
		//si l'environnement est spatial la fusee est en mouvement
		if (update.isSpace())
		{
			// move is set after drawing, so it takes effect next frame. In space the rocket
			// animates even without takeoff().
			move = true;
		}	
	}
	
	private void anim()
	{

		// The frame changes at most every 70 ms whatever the draw rate. elapsed starts at 0, so
		// the first call advances at once.
		if(elapsed < SystemClock.elapsedRealtime())
		{
			// temps ecoulé entre chaque changement d'animation
			elapsed = SystemClock.elapsedRealtime() + 70;
			pos++;// on incremente de un le compteur de position

			// si la position de l'animation est superieure au nombre d'image
			if(pos >= fuseeAnim.length)
				pos = 0;// alors on revient a 0
		}

		// Climbs by speed per frame only outside space. In space the position stays fixed.
		if(!inSpace)
			y -= speed;// on fait monter la fusee

	}

	/** Fait decoller la fusee
	 */
	public void takeoff()
	{
		move = true;		
	}
	/** Bascule la fusee entre la position spatiale et la position de depart
	 */
	public void rotate()
	{
		// Toggles between states. The first call moves to 72%/28% and sets inSpace. The second
		// call also clears move and restores the start position.
		if(!rotate)
		{
			rotate = true;
			x = device.getWidth() * 720 / 1000;
			y = device.getHeight() * 280 / 1000;
			inSpace = true;
		}
		else
		{
			move = false;
			rotate = false;
			inSpace = false;
			x = device.getWidth() * 300 / 1000;
			y = device.getHeight() * 270 / 1000;
		}
	}

}
