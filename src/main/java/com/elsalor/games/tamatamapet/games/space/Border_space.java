package com.elsalor.games.tamatamapet.games.space;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.elsalor.games.tamatamapet.Element;
import com.elsalor.games.tamatamapet.R;

public class Border_space extends Element
{
	private Bitmap ok;
	private Bitmap retry;
	private int x_ok;
	private int x_retry;
	private int y_button;
	/**
	 * Both counters start at 0 until the setters are called.
	 */
	private int nbr_stars = 0;
	private int nbr_distance;
	private String distance;
	private Bitmap stars;

	// Constructeur
	public Border_space() 
	{
		super();

		// Chargement des images
		ItemA = graphics.getPetSelection();
		ok = graphics.getButtonOk();
		retry = graphics.getButtonRetry();
		stars = graphics.getStarGreen();

		// Position de départ
		x = device.getWidth() * 100 / 1000;
		// Frame sits at 10% of screen width and height. Multiplying before dividing keeps integer
		// precision; a width of 1080 gives 108.
		y = device.getHeight() * 100 / 1000;
		// Retry sits two button widths right of the frame's left edge. The text lines also start
		// at this x.
		x_retry = (int) (x + retry.getWidth()*2);
		// Ok sits two button widths in from the frame's right edge.
		x_ok = (int) (x + ItemA.getWidth() - ok.getWidth()*2);
		// Built only from the frame height and a quarter of the ok height. Both buttons share this
		// y.
		y_button = ItemA.getHeight()-ok.getHeight()/4;
		// selection de la couleur de la police
		paint.setColor(Color.rgb(34, 177, 76));

		// Label read from resources. It is drawn followed by a space and nbr_distance.
		distance = update.getContext().getString(R.string.distance);


	}

	/** Methode de dessin des choix de la fenetre a l'écran.
	 * 
	 * @param canvas Canvas permettant le dessin des entites
	 */
	public void draw(Canvas canvas)
	{
		// dessin du cadre
		canvas.drawBitmap(ItemA, x, y, null);

		// dessin text
		canvas.drawText(distance+ " "+nbr_distance, x_retry, y+paint.getTextSize()*4,paint);
		canvas.drawText(nbr_stars+ "", x_retry, y+paint.getTextSize()*6,paint);
		// The icon shifts one text size per unit of nbr_stars % 10. With a text size of 20, both 7
		// and 17 stars put it 140 px right of x_retry.
		canvas.drawBitmap(stars, x_retry+paint.getTextSize()*(nbr_stars%10), y+paint.getTextSize()*6,null);
		canvas.drawBitmap(ok, x_ok, y_button, null);
		canvas.drawBitmap(retry, x_retry, y_button, null);

	}

	/** Renvoie le bitmap du bouton ok
	 * 
	 * @return
	 */
	public Bitmap get_ok()
	{
		return ok;
	}

	/** Renvoie le bitmap du bouton retry
	 * 
	 * @return
	 */
	public Bitmap get_retry()
	{
		return retry;
	}

	/** Renvoie la position x du bouton ok
	 * 
	 * @return
	 */
	public int get_x_ok()
	{
		return x_ok;
	}

	/** Renvoie la position x du bouton retry
	 * 
	 * @return
	 */
	public int get_x_retry()
	{
		return x_retry;
	}

	/** Renvoie la position y du bouton ok et retry
	 * 
	 * @return
	 */
	public int get_y_button()
	{
		return y_button;
	}
	/**
	 * @return the nbr_distance
	 */
	public int getNbr_distance()
	{
		return nbr_distance;
	}
	/**
	 * @param nbr_distance the nbr_distance to set
	 */
	public void setNbr_distance(int nbr_distance)
	{
		this.nbr_distance = nbr_distance;
	}
	/**
	 * @return the nbr_stars
	 */
	public int getNbr_stars()
	{
		return nbr_stars;
	}
	/**
	 * @param nbr_stars the nbr_stars to set
	 */
	public void setNbr_stars(int nbr_stars)
	{
		this.nbr_stars = nbr_stars;
	}


}
