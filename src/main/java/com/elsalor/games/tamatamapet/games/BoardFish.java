/*
 * Shows the pop-up board for a caught fish and rolls which fish it is. newBoard picks a rarity
 * band and a fish index, sets the caption text and colour, and returns the index that Fishing adds
 * to the bag. draw then paints the board, the caption, that fish image and the current bag count.
 * The offsets 0, 3, 6 and 9 give each rarity three consecutive images in the Graphics fish list,
 * indices 0 to 11.
 */
package com.elsalor.games.tamatamapet.games;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.Update;
import com.elsalor.games.tamatamapet.graphics.Graphics;

import java.util.List;

public class BoardFish {

	/**
	 * aff holds the caption that draw shows; newBoard replaces it with one of the four rarity
	 * texts.
	 */
	private int fishtodraw = 0;
	private String commonfishText = "saas", aff = "saas", unusualfishText,
			rarefishText, epicfishText, youhaveText, onyourbagText;
	private Bitmap board;
	private List<Bitmap> listFish;
	private int fishWidth, fishHeight;
	private int x, y;

	private Graphics graphics = Graphics.GetInstance();
	private Device device = Device.getInstance();
	private Update update = Update.getInstance();
	private Bag bag = Bag.getInstance();

	private Resources res = update.getContext().getResources();
	private Paint paint = new Paint();

	public BoardFish() {

		paint.setColor(Color.BLACK);
		paint.setTextSize((float) (16 * device.getCoefreal()));
		paint.setTypeface(Typeface.createFromAsset(res  .getAssets(),
				"JFRocSol.ttf"));

		commonfishText = res.getString(R.string.commonfish);
		unusualfishText = res.getString(R.string.unusualfish);
		rarefishText = res.getString(R.string.rarefish);
		epicfishText = res.getString(R.string.epicfish);
		youhaveText = res.getString(R.string.youhave);
		onyourbagText = res.getString(R.string.fish);

		board = graphics.getPetSelection();
		listFish = graphics.getListFish();
		// The first fish image's size sets the fish and count-text offsets used in draw.
		fishWidth = listFish.get(0).getWidth();
		fishHeight = listFish.get(0).getHeight();
		x = device.getWidth() * 3 / 20;
		y = device.getHeight() * 3 / 20;
	}

	public void draw(Canvas canvas) {

		canvas.drawBitmap(board, x, y, null);
		canvas.drawText("" + aff, x + board.getWidth() / 6, y + board.getHeight() / 5, paint);
		canvas.drawBitmap(listFish.get(fishtodraw), x+ fishWidth, y + fishHeight, null);
		canvas.drawText(youhaveText + " " + bag.nbrFish() + " " + onyourbagText,
				(x+ board.getWidth() / 6), y + board.getHeight() / 5 + fishHeight * 2, paint);
	}

	public int newBoard() {

		// rand spans 0 to 100 inclusive (101 values), so common covers 61 values, unusual 25, rare
		// 10 and epic 5.
		int rand = (int) ((Math.random() * (100 - 0 + 1)) + 0); // 0 - 100
		int randfish = (int) ((Math.random() * (2 - 0 + 1)) + 0); // 0 - 2

		// E.g. rand 90 with randfish 1 selects rare, a blue caption and fish index 7.
		if (rand <= 60) {
			aff = commonfishText;
			paint.setColor(Color.BLACK);
			fishtodraw = randfish;
		} else if (rand <= 85) {
			aff = unusualfishText;
			paint.setColor(Color.rgb(34, 177, 76));
			fishtodraw = randfish + 3;
		} else if (rand <= 95) {
			aff = rarefishText;
			paint.setColor(Color.rgb(0, 162, 232));
			fishtodraw = randfish + 6;
		} else if (rand <= 100) {
			aff = epicfishText;
			paint.setColor(Color.rgb(163, 73, 164));
			fishtodraw = randfish + 9;
		}
		return fishtodraw;
	}
}
