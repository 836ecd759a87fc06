/*
 * Draws the star icon in the bottom-left corner with the current star count and, for two seconds
 * after each change, the amount gained or lost above the pet. addstars applies the change to both
 * the spendable and the lifetime star totals in Update.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.elsalor.games.tamatamapet.sounds.Sounds;

/*
 * Affiche l'icone etoile et le nombre d'etoiles
 */
public class CountStars extends Element {

	private Pet pet;
	private Sounds sounds = Sounds.getInstance();
	private int nbrStarAdd;
	private long elapsedAdd;
	private boolean isPositif = true;

	/*
	 * Constructeur
	 */
	public CountStars(Resources res) {
		paint.setTextSize((float) (25 * device.getCoefreal()));
		defineBitmap();
		pet = update.getPet();
	}

	private void defineBitmap() {

		ItemA = graphics.getStarGreen();

		x = 0;
		y = device.getHeight() - ItemA.getHeight();
	}

	/*
	 * Dessiner
	 */
	@Override
	public void draw(Canvas canvas) {

		canvas.drawBitmap(ItemA, x, y, paint);
		// Reads the count from Update each frame, so changes made elsewhere show at once.
		canvas.drawText("" + update.getNbrStars(), x + ItemA.getWidth(), y
				+ ItemA.getHeight() * 2 / 3, paint);
		if (elapsedAdd >= System.currentTimeMillis() && isPositif == true)
			canvas.drawText("+" + nbrStarAdd, pet.getX(), pet.getY(), paint);
		else if (elapsedAdd >= System.currentTimeMillis() && isPositif == false)
			canvas.drawText("" + nbrStarAdd, pet.getX(), pet.getY(), paint);
	}

	/*
	 * nbrStars peut etre NEGATIF
	 */
	public void addstars(int nbrStars) {

		sounds.starspurple(); // TODO mettre un son etoiles
		elapsedAdd = System.currentTimeMillis() + 2000;

		nbrStarAdd = nbrStars;

		update.setNbrStars(update.getNbrStars() + nbrStars);
		// The lifetime total also goes down when the amount is negative.
		update.setTotal_stars(update.getTotal_stars() + nbrStars);

		// Zero counts as not positive, so it shows as "0" without a plus; a negative amount such
		// as -50 already prints its minus sign.
		if (nbrStars > 0)
			isPositif = true;
		else
			isPositif = false;

	}

	@Override
	public void free() {
		ItemA.recycle();
	}

}
