/*
 * Runs the fishing scene: draw layers the background, the shared scene objects, the sea, the rod,
 * the merchant, the catch board, the message text, the tutorial and the speech bubble in that
 * order. onTouchEvent routes each tap to exactly one action through its else-if chain. A
 * successful rod strike rolls a fish on BoardFish, adds it to the shared Bag and raises the fish
 * count. A tap on the merchant sends the pet to sell, or shows a message if the bag is empty. The
 * tutorial flag is read from Update and written back once the tutorial finishes.
 */
package com.elsalor.games.tamatamapet.games;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elsalor.games.tamatamapet.AffText;
import com.elsalor.games.tamatamapet.Bull;
import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.Glasses;
import com.elsalor.games.tamatamapet.Hairstyle;
import com.elsalor.games.tamatamapet.Market;
import com.elsalor.games.tamatamapet.Mer;
import com.elsalor.games.tamatamapet.Pet;
import com.elsalor.games.tamatamapet.Portal;
import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.Sun;
import com.elsalor.games.tamatamapet.Update;
import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.graphics.TouchIt;

public class Fishing {

	private Graphics graphics;
	private Update update;
	private Device device;
	private Bag bag;
	private AffText affText;
	private Sun sun;
	private Bull bull;
	private Portal portal;
	private Pet pet;
	private Glasses glasses;
	private Hairstyle hairstyle;
	private Market market;
	private Mer mer;
	private FishingRod fishingRod;
	private BoardFish boardFish;
	private FishMerchant fishMerchant;
	private TutoFishing tutoFishing;
	private Bitmap background;
	
	private String cantsell;
	
	private boolean isFirst;	
	private boolean isBoard = false;

	public Fishing(Resources res) {

		graphics = Graphics.GetInstance();
		update = Update.getInstance();
		device = Device.getInstance();
		bag = Bag.getInstance();
		affText = update.getAffText();
		sun = update.getSun();
		bull = update.getBull();
		isFirst = update.isTutoFishing();
		
		background = graphics.getBackgroundFishing();
		portal = update.getPortal();
		pet = update.getPet();
		glasses = update.getGlasses();
		hairstyle = update.getHairstyle();
		market = update.getMarket();
		mer = new Mer(res);
		fishingRod = new FishingRod();
		boardFish = new BoardFish();
		fishMerchant = new FishMerchant();
		tutoFishing = new TutoFishing();
		
		cantsell = res.getString(R.string.cantsell);
	}

	public void draw(Canvas canvas) {

		canvas.drawBitmap(background, 0, 0, null);
		sun.draw(canvas);
		portal.draw(canvas);
		pet.draw(canvas);
		hairstyle.draw(canvas);
		glasses.draw(canvas);
		mer.draw(canvas);
		fishingRod.draw(canvas);
		fishMerchant.draw(canvas);
		if (isBoard)
			boardFish.draw(canvas);
		affText.draw(canvas);
		if (isFirst)
			tutoFishing.draw(canvas);
		bull.draw(canvas);
	}

	public void onTouchEvent(float x, float y) {

		// Tap priority is the tutorial first, then closing an open board, so while either is
		// showing, no tap reaches the pet, rod or merchant.
		if (isFirst) {

			if (tutoFishing.goNext()) {
				isFirst = false;
				update.setTutoFishing(false);
			}
		} else if (isBoard) {
			isBoard = false;
		} else if (TouchIt.isTouch(pet.getWidth(), pet.getHeight(), pet.getX(),
				pet.getY() - pet.getHeight(), (int) x, (int) y)) {

			bull.affneed();

		} else if (portal.isTouch(x, y)) {

			pet.goHome();
			fishingRod.setFishing(false);
		} else if (y >= device.getHeight() * 15 / 20) {

			if (fishingRod.touch(x, y)) {
				isBoard = true;
				bag.addFish(boardFish.newBoard());
				update.setNbr_fishs(update.getNbr_fishs() + 1);
			}
		} else if (fishMerchant.touch(x, y)) {

			if (bag.nbrFish() > 0)
				pet.goSell(fishMerchant.getFishMerchantX(), y);
			else
				affText.defineText(cantsell, 3000);
		} else if (TouchIt.isTouch(market.getBitmap(), market.getX(),
				market.getY(), x, y)) {

			update.getPanel().startMarket();
		} else {
			// Any other tap cancels fishing and walks the pet toward the touch point.
			fishingRod.setFishing(false);
			pet.animate(x, y);
		}
	}
}
