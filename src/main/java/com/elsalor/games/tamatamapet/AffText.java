/*
 * Draws a timed message box: a window bitmap with one or two lines of white text that stays on
 * screen until a deadline set by defineText. draw is meant to be called every frame and paints
 * nothing once the deadline has passed.
 */
package com.elsalor.games.tamatamapet;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.elsalor.games.tamatamapet.graphics.Graphics;

public class AffText {

	private Graphics graphics;
	private Device device;

	private Paint paint;
	private String textTop;
	private String textBot;
	private Bitmap window;
	private int x;
	private int y;
	private long elapsed = 0;
	private boolean isTextBot;

	public AffText(Resources res) {
		graphics = Graphics.GetInstance();
		device = Device.getInstance();

		paint = new Paint();
		// Font size scales with the screen; at 800x480 the coefficient is 1, giving 20 px.
		paint.setTextSize((float) (20 * device.getCoefreal()));
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		paint.setTypeface(Typeface.createFromAsset(res.getAssets(),
				"JFRocSol.ttf"));

		window = graphics.getafftextwindow();

		/*
		 * position
		 */

		x = device.getWidth() / 6;
		// On an 800x480 screen the box sits at (133, 60).
		y = device.getHeight() / 8;

	}

	public void draw(Canvas canvas) {

		// elapsed starts at 0, so nothing is drawn before the first defineText call.
		if (elapsed >= System.currentTimeMillis() && isTextBot == false) {
			canvas.drawBitmap(window, x, y, paint);
			// Text starts a tenth of the window width in from its left edge; the top line's
			// baseline is at half the window height and the bottom line's at three quarters.
			canvas.drawText("" + textTop, x + window.getWidth() / 10, y
					+ window.getHeight() / 2, paint);
		} else if (elapsed >= System.currentTimeMillis() && isTextBot == true) {
			canvas.drawBitmap(window, x, y, paint);
			canvas.drawText("" + textTop, x + window.getWidth() / 10, y
					+ window.getHeight() / 2, paint);
			canvas.drawText("" + textBot, x + window.getWidth() / 10, y
					+ window.getHeight() - window.getHeight() / 4, paint);
		}
	}

	/*
	 * {@param} txt - define the text to print {@param} time - how long the
	 * text stays displayed
	 */
	public void defineText(String txt, long time) {

		// Stores an absolute deadline; for example, a time of 2000 keeps the text up for two
		// seconds from now.
		elapsed = System.currentTimeMillis() + time;
		textTop = txt;
		isTextBot = false;

	}

	/*
	 * {@param} top, bot - define the two lines of text to print
	 */
	public void defineText(String top, String bot, int time) {

		elapsed = System.currentTimeMillis() + time;
		textTop = top;
		textBot = bot;
		// The flag makes draw add the second line; the one-line overload clears it, so an old
		// textBot is not shown.
		isTextBot = true;

	}
}
