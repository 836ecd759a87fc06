/*
 * Draws the first-launch tutorial as nine pages, numbered 0 to 8, over a panel placed at 15% of
 * screen width and height. All texts are loaded once from string resources. Each page draws some
 * of them, together with icons from the shared graphics. goNext() moves to the next page and
 * returns false once the last page has been passed, so the caller can close the tutorial.
 */
package com.elsalor.games.tamatamapet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.elsalor.games.tamatamapet.graphics.Graphics;

public class TutoFirstLaunch
{
	private Device device;
	private Graphics graphics;
	private Bitmap window;
	private int x;
	private int y;
	private int nextLine;
	/**
	 * Current page, 0..8; it becomes 9 once the tutorial is finished.
	 */
	private int posTuto = 0;
	/**
	 * Horizontal step between the star icons on page 1, equal to 1.5 star widths.
	 */
	private int space;
	private Paint paint;
	private Bitmap starGreen;
	private Bitmap starBlue;
	private Bitmap starPurple;
	private Bitmap market;
	private Update update;
	private int xText;
	private int yText;

    private Context context;
    private String stringTutoA;
    private String stringTutoB;
    private String stringTutoC;
    private String stringTutoD;
    private String stringTutoE;
    private String stringTutoF;
    private String stringTutoG;
    private String stringTutoH;
    private String stringTutoI;
    private String stringTutoJ;
    private String stringTutoK;
    private String stringTutoL;
    private String stringTutoM;
    private String stringTutoN;
    private String stringTutoO;
    private String stringTutoP;
    private String stringTutoQ;
    private String stringTutoR;
    private String stringTutoS;
    private String stringTutoT;

	/**
	 * Needs update's context to be set, because the strings and the font are both read through it.
	 */
	public TutoFirstLaunch()
	{
		device = Device.getInstance();
		graphics = Graphics.GetInstance();
		window = graphics.getPetSelection();
		update = Update.getInstance();
        context = update.getContext();

        stringTutoA =  context.getString(R.string.tutoa);
        stringTutoB = context.getString(R.string.tutob);
        stringTutoC = context.getString(R.string.tutoc);
        stringTutoD = context.getString(R.string.tutod);
        stringTutoE = context.getString(R.string.tutoe);
        stringTutoF = context.getString(R.string.tutof);
        stringTutoG = context.getString(R.string.tutog);
        stringTutoH = context.getString(R.string.tutoh);
        stringTutoI = context.getString(R.string.tutoi);
        stringTutoJ = context.getString(R.string.tutoj);
        stringTutoK = context.getString(R.string.tutok);
        stringTutoL = context.getString(R.string.tutol);
        stringTutoM = context.getString(R.string.tutom);
        stringTutoN = context.getString(R.string.tuton);
        stringTutoO = context.getString(R.string.tutoo);
        stringTutoP = context.getString(R.string.tutop);
        stringTutoQ = context.getString(R.string.tutoq);
        stringTutoR = context.getString(R.string.tutor);
        stringTutoS = context.getString(R.string.tutos);
        stringTutoT = context.getString(R.string.tutot);

		x = (device.getWidth()*3)/20;
		y = (device.getHeight()*3)/20;
		paint = new Paint();
		// Text size is 21 scaled by the device coefficient. nextLine is set to the same value, so
		// lines are one text size apart.
		paint.setTextSize((float) (21*device.getCoefreal()));
		paint.setColor(Color.rgb(34,177,76));
		paint.setAntiAlias(true);
		// Typeface comes from a font file in the app's assets.
		paint.setTypeface(Typeface.createFromAsset(update.getContext().getResources().getAssets(),"JandaManateeSolid.ttf"));
		starGreen = graphics.getStarGreen();
		starBlue = graphics.getStarBlue();
		starPurple = graphics.getStarPurple();
		market = graphics.getMarket();
		// The text origin is two text sizes right of the panel's left edge and one text size below
		// its top, so the first baseline falls inside the panel.
		xText = (int) ((device.getWidth()*3)/20+paint.getTextSize()*2);
		yText = (int) ((device.getHeight()*3)/20+paint.getTextSize());
		nextLine =(int) paint.getTextSize();
		space = starGreen.getWidth()*3/2;
	}

	public void draw (Canvas canvas)
	{
		// The panel is drawn first so that text and icons appear on top of it.
		canvas.drawBitmap(window, x, y, null);
		
		if (posTuto == 0)
		{
			canvas.drawText(stringTutoA, xText, yText, paint);
			canvas.drawText(stringTutoB, xText,yText+nextLine, paint);
		}
		else if (posTuto == 1)
		{
			canvas.drawText(stringTutoC, xText, yText, paint);
			canvas.drawText(stringTutoD, xText,yText+nextLine, paint);
			canvas.drawText(stringTutoE, xText,yText+nextLine*2, paint);
			canvas.drawText(stringTutoF, xText,yText+nextLine*3, paint);
			// Scoring row on the sixth line (nextLine*5). Each label shares its x with its star,
			// and the labels are one step apart starting one step in.
			canvas.drawText("+1", xText+space,yText+nextLine*5, paint);
			canvas.drawText("+5", xText+space*2,yText+nextLine*5, paint);
			canvas.drawText("+15", xText+space*3,yText+nextLine*5, paint);
			canvas.drawBitmap(starGreen, xText+space*1, yText+nextLine*5, paint);
			canvas.drawBitmap(starBlue, xText+space*2, yText+nextLine*5, paint);
			canvas.drawBitmap(starPurple, xText+space*3, yText+nextLine*5, paint);
			
		}
		else if (posTuto == 2)
		{
			canvas.drawText(stringTutoG, xText, yText, paint);
			canvas.drawText(stringTutoH, xText,yText+nextLine, paint);
			canvas.drawText(stringTutoI, xText,yText+nextLine*2, paint);
			// Market icon sits two steps in on line four; the next text is pushed down by the
			// icon's height so it does not overlap.
			canvas.drawBitmap(market, xText+space*2, yText+nextLine*3, paint);
			canvas.drawText(stringTutoJ, xText,yText+nextLine*4+market.getHeight(), paint);
		}
		else if (posTuto == 3)
		{
			canvas.drawText(stringTutoK, xText, yText, paint);
			// Need icon drawn at this page's text origin.
			canvas.drawBitmap(graphics.getBullFood(), xText, yText, paint);
		}
		else if (posTuto == 4)
		{
			canvas.drawText(stringTutoL, xText, yText, paint);
			canvas.drawBitmap(graphics.getBullPooh(), xText, yText, paint);
		}
		else if (posTuto == 5)
		{
			canvas.drawText(stringTutoM, xText, yText, paint);
			canvas.drawText(stringTutoN, xText,yText+nextLine, paint);
			
			// Sleep icon drawn at the second line's position.
			canvas.drawBitmap(graphics.getBullSleep(), xText, yText+nextLine, paint);
		}
		else if (posTuto == 6)
		{
			canvas.drawText(stringTutoO, xText, yText, paint);
			canvas.drawText(stringTutoP, xText,yText+nextLine, paint);
			
			// Clean icon drawn at the second line's position, the same layout as the sleep page.
			canvas.drawBitmap(graphics.getBullClean(), xText, yText+nextLine, paint);
		}
		else if (posTuto == 7)
		{
			canvas.drawText(stringTutoQ, xText, yText, paint);
			canvas.drawBitmap(graphics.getPortal(), xText, yText, paint);
		}
		else if (posTuto == 8)
		{
			canvas.drawText(stringTutoR, xText, yText, paint);
			canvas.drawText(stringTutoS, xText,yText+nextLine, paint);
			canvas.drawText(stringTutoT, xText,yText+nextLine*2, paint);
		}
	}

	/**
	 * Called once per step. It returns false on the move from page 8 to 9; after that draw shows
	 * only the panel.
	 */
	public boolean goNext()
	{
		posTuto++;
		
		if (posTuto == 9)
			return false;
		else
			return true;
	}
}
