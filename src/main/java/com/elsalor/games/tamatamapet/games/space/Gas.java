package com.elsalor.games.tamatamapet.games.space;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.elsalor.games.tamatamapet.Element;

/**
 * classe représentant la jauge de gaz de la fusee.
 * 
 */
public class Gas extends Element
{
	private Paint text;
	private Paint FramedLifePaint;
	private Paint backgroundAlpha;
	/**
	 * value is the gauge top in thousandths of screen height. 250 means full and 700 means empty,
	 * so a larger value means less gas.
	 */
	private float value;
	private int start_x;
	private int start_y_gas;
	private int start_y;
	private int stop_y;
	private int hauteurlife;
	private int framed;

	// Constructeur
	public Gas() {
		super();		
		value = 250;
		text = new Paint();
		text.setTextSize(((float)(20* device.getCoefreal())));
		// The font is loaded from assets on every construction.
		text.setTypeface(Typeface.createFromAsset(res.getAssets(), "JFRocSol.ttf"));
		text.setColor(Color.WHITE);

		paint.setAntiAlias(true);
		paint.setStrokeWidth((float) (20 * device.getCoefreal())); // Epaisseur de la ligne
		paint.setColor(Color.rgb(0, 162, 232));

		FramedLifePaint = new Paint();
		FramedLifePaint.setStyle(Paint.Style.STROKE);
		FramedLifePaint.setStrokeWidth(((float)(3* device.getCoefreal())));
		FramedLifePaint.setAntiAlias(true);
		FramedLifePaint.setColor(Color.BLACK);

		backgroundAlpha = new Paint();
		backgroundAlpha.setAntiAlias(true);
		backgroundAlpha.setStrokeWidth((float)(20*device.getCoefreal())); // Epaisseur de la ligne
		backgroundAlpha.setColor(Color.BLACK);
		backgroundAlpha.setAlpha(120);
		
		start_x = device.getWidth() * 50 / 1000;
		start_y_gas = device.getHeight() * 250 / 1000;
		// start_y_gas equals start_y while the tank is full.
		start_y = device.getHeight() * 250 / 1000;
		stop_y = device.getHeight() * 700 / 1000;
		// Half the stroke width, so the frame rectangle hugs the thick line.
		hauteurlife = (int) (paint.getStrokeWidth()/2);
		framed = (int)(FramedLifePaint.getStrokeWidth()/2);
	}

	/** Methode de dessin de la jauge sur l'écran.
	 * 
	 */
	public void draw(Canvas canvas)
	{
		// dessin couleur alpha sur la jauge
		canvas.drawLine(start_x, start_y, start_x, stop_y, backgroundAlpha);
		// The blue fill runs from start_y_gas down to stop_y and shortens as value grows.
		canvas.drawLine(start_x, start_y_gas, start_x, stop_y, paint);
		// Dessin jauge sur écran
		canvas.drawRect(start_x-hauteurlife, start_y, start_x+hauteurlife, stop_y, FramedLifePaint);
		// dessin text GAS
		canvas.drawText("GAS", start_x-text.getTextSize(),
				stop_y + text.getTextSize()*3/2, text);
	}

	/**
	 *Met la jauge de gaz a 250 soit le maximum
	 */
	public void full()
	{
		value = 250;
		// On a 1000 px high screen, value 250 puts the fill top at y 250.
		start_y_gas = (int) (device.getHeight() * value / 1000);
	}

	/**
	 * Monter du gaz dans le réservoir
	 * 
	 */
	public void upload_gas()
	{
		// Refills 70 thousandths and never goes above full; 600 becomes 530.
		value -= 70; 
		if (value < 250)
			value = 250;
		start_y_gas = (int) (device.getHeight() * value / 1000);
	}
	
	/**
	 * Utiliser le gaz du réservoir
	 * 
	 */
	public void use_gas()
	{
		// Drains 0.5 per call, so a full tank lasts 900 calls (450 / 0.5).
		value += 0.5; 
		start_y_gas = (int) (device.getHeight() * value / 1000);
		if (value > 700)
			value = 700;
	}

	public float getValue()
	{
		return value;
	}

	/**
	 * Alerter si le réservoir est vide ou pas
	 * 
	 * @return true if empty, false else
	 */
	public boolean ouf_of_gas()
	{
		boolean empty = false;
		// Reports empty at 700 or more, and also clamps value back to 700.
		if (value >= 700)
		{
			value = 700;
			empty = true;
		}
		return empty;
	}
}
