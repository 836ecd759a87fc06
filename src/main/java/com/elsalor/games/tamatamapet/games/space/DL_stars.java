package com.elsalor.games.tamatamapet.games.space;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.elsalor.games.tamatamapet.Element;

public class DL_stars extends Element
{
	private int speed;
	private int speed_rotation;
	private int direction;//1 on tourne dans un sens, -1 dans l'autre
	private int rotate;
	private boolean move = false;
	private Bitmap download;
	private Matrix matrix;//Pour la rotation


	/** Contructeur par defaut de la classe
	 */
	public DL_stars(float speed_level)
	{
		super();
		download = super.graphics.getDlstars();
		ItemA = download; 
		matrix = new Matrix();
		speed = (int) (super.device.speedFast()*speed_level);
		x = super.device.getWidth()+download.getWidth();
		rotate = 0;
		int mini =0;
		int max = super.device.getHeight()-download.getHeight();
		y = (int)(Math.random() * ((max - mini) + 1)) + mini;

		mini = 1;
		int random = mini+(int)(Math.random() *2);//random vaut 1 ou 2
		if(random ==1)
			direction = 1;
		else if(random==2)
			direction = -1;	

		mini = 1;
		speed_rotation = (int)(Math.random()*10)+mini;
	}

	/** Methode de dessin de l'etoile sur le canvas.
	 * 
	 * @param canvas Canvas permettant le dessin des entites
	 */
	public void draw(Canvas canvas)
	{
		matrix.setTranslate(x, y);
		if(move)
		{
			x += speed*4;
			rotate += 25;
			matrix.postRotate(rotate,x+ItemA.getWidth()/2,y+ItemA.getHeight()/2);
		}
		canvas.drawBitmap(download, matrix,null);
		x-= speed;
	}
	/** Methode quand on clic sur l'image.
	 * 
	 */
	public void isTouch()
	{
		move = true;
		
	}
}
