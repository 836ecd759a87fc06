package com.elsalor.games.tamatamapet.games.space;

import android.graphics.Canvas;

import com.elsalor.games.tamatamapet.Element;

public class Background_space extends Element
{
	private float newspeed;
	private float x_background;
	private float speed;


	/** Contructeur par defaut de la classe
	 */
	public Background_space()
	{
		super();
		ItemA = super.graphics.getBackgroundSpace();
		// The actual step is speed times newspeed. newspeed stays 0 until define_speed is called,
		// so the background does not move before then.
		speed = super.device.speedFast()*3;
	}
	/** Methode de dessin de l'element background sur le canvas.
	 * 
	 * @param canvas Canvas permettant le dessin des entites
	 */
	public void draw(Canvas canvas)
	{

		// Gestion defilement du background
		x_background -= speed*newspeed;

		// Same as width + x_background: where the second copy starts. With width 1000 and
		// x_background -300, it is 700.
		float newx_background = ItemA.getWidth()- -x_background;

		// Si fond x trop petit on le replace a 0
		if(newx_background<=0)
		{
			// Once the first copy has fully scrolled off, both copies reset to x = 0.
			x_background = 0;
			canvas.drawBitmap(ItemA, x_background, 0,null);	
		}

		else
		{	

			canvas.drawBitmap(ItemA, x_background, 0,null);	
			canvas.drawBitmap(ItemA, newx_background, 0,null);	

		}

	}

	/** Defini la vitesse du background
	 * 
	 * @param b
	 */
	public void define_speed(float b)
	{
		newspeed = b;
	}

}
