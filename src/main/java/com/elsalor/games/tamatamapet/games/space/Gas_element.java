package com.elsalor.games.tamatamapet.games.space;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.elsalor.games.tamatamapet.Element;

public class Gas_element extends Element
{
	private int speed;
	private int speed_rotation;
	private int direction;//1 on tourne dans un sens, -1 dans l'autre
	private int rotate;
	private float y_top;
	private float y_mini;
	private float focus_x;
	private float focus_y;
	private boolean visible = true;
	private boolean goandback;
	private boolean go_on_ship;
	private boolean go_count;
	private Bitmap gas;
	private Matrix matrix;//Pour la rotation


	/** Contructeur par defaut de la classe
	 */
	public Gas_element(float speed_level)
	{
		super();
		gas = super.graphics.getGas();
		ItemA = gas; 
		matrix = new Matrix();
		speed = (int) (super.device.speedFast()*speed_level);
		x = super.device.getWidth()+gas.getWidth();
		rotate = 0;
		int mini =0;
		int max = super.device.getHeight()-gas.getHeight();
		y = (int)(Math.random() * ((max - mini) + 1)) + mini;

		mini = 1;
		int random = mini+(int)(Math.random() *2);//random vaut 1 ou 2
		if(random ==1)
			direction = 1;
		else if(random==2)
			direction = -1;	
		mini = 1;
		speed_rotation = (int)(Math.random()*10)+mini;
		//définir la zone de deplacement globale
		y_top = y + gas.getHeight()*3;
		y_mini = y - gas.getHeight()*3;
		//cas ou y_top depasse l'ecran
		if(y_top + getHeight()> (super.device.getHeight()))
			y_top = (super.device.getHeight()) - getHeight();
		//cas ou y_mini depasse l'ecran
		if(y_mini < 0)
		{
			// Keeps y_mini from going above the top of the screen.
			y_mini = 0;
		}
	}

	/** Methode de dessin de l'element gaz sur le canvas.
	 * 
	 * @param canvas Canvas permettant le dessin des entites
	 */
	public void draw(Canvas canvas)
	{
		matrix.setTranslate(x, y);
		if(visible)
			canvas.drawBitmap(gas, matrix,null);
		// While drifting it moves left and bobs between y_mini and y_top. goandback starts false,
		// so the first move is upward.
		if(!go_on_ship)
		{
			x-= speed;
			if(goandback)
			{
				if(y < y_top)
				{
					// speed / 3 is integer division; a speed below 3 gives no vertical motion.
					y += speed/3;
				}
				else
				{
					goandback = false;
				}
			}
			else 
			{
				if(y > y_mini)
				{
					y -= speed/3;
				}
				else
				{
					goandback = true;
				}
			}
		}
		else
		{
			movement();
		}
	}
	private void movement()
	{
		// If one step right would pass the target, x snaps onto it.
		if((x < focus_x)&&(x + speed > focus_x)||(x > focus_x)&&(x + speed < focus_x))
		{
			x = focus_x;
		}
		if(x < focus_x)
		{
			x += speed;
		}
		else if(x > focus_x)
		{
			x -= speed;
		}
		if((y < focus_y)&&(y + speed > focus_y)||(y > focus_y)&&(y + speed < focus_y))
		{
			y = focus_y;
		}
		if(y < focus_y)
		{
			y += speed;
		}
		else if(y > focus_y)
		{
			y -= speed;
		}
	}
	/**
	 * The target is fixed by the first call only, at 80% width and half height.
	 */
	public void go_on_ship()
	{

		if(!go_on_ship)
		{
			go_on_ship = true;
			focus_x = super.device.getWidth()*800/1000;
			focus_y = super.device.getHeight()/2;
		}	

	}
	public void setVisible(boolean b)
	{
		// Visibility only affects drawing; movement continues.
		visible = b;
	}
	public boolean isVisible()
	{
		return visible;
	}
}
