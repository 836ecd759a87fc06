/*
 * Opens the market from the game screen, buys and selects hut items, then restarts the game to
 * check that both persisted. open taps the market sign, pauses the game screen and builds the
 * activity from the intent that tap started. action, menu and stars find views by their position
 * in the market's layout, so they depend on the shape of that view tree.
 */
package com.elsalor.games.tamatamapet.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elsalor.games.tamatamapet.Play;
import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.graphics.Graphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketTest {

	/** Taps the market's sign on the game screen. */
	static ActivityController<MarketActivity> open(Play play) {
		play.frames(1);
		play.tap(760, 20);
		play.screen.pause();
		// setup takes the activity through create, start and resume.
		return Robolectric.buildActivity(MarketActivity.class, shadowOf(play.screen.get()).getNextStartedActivity()).setup();
	}

	/** The Buy or Select button of the item at this place in the market's centre. */
	static Button action(MarketActivity market, int index) {
		ViewGroup item = (ViewGroup) ((ViewGroup) market.findViewById(R.id.marketCenter)).getChildAt(index);
		// An item's second child is a row whose second child is its button.
		return (Button) ((ViewGroup) item.getChildAt(1)).getChildAt(1);
	}

	/** The button of the market's menu row that says this. */
	static Button menu(MarketActivity market, int text) {
		ViewGroup row = (ViewGroup) market.findViewById(R.id.marketMenu);
		for (int i = 0; i < row.getChildCount(); i++) {
			// Menu buttons are matched by their text against the resource string, and an
			// AssertionError is thrown when none match.
			if (((Button) row.getChildAt(i)).getText().toString().equals(market.getString(text)))
				return (Button) row.getChildAt(i);
		}
		throw new AssertionError("no " + market.getString(text) + " in the market's menu");
	}

	private static String stars(MarketActivity market) {
		// The second child of the stars box holds the count.
		return ((TextView) ((ViewGroup) market.findViewById(R.id.marketStars)).getChildAt(1)).getText().toString();
	}

	@Test
	public void anItemIsBoughtWithEnoughStarsChangesTheGameAndIsKeptAfterARestart() throws Exception {
		Play play = Play.started("stars", 1000);
		ActivityController<MarketActivity> controller = open(play);
		MarketActivity market = controller.get();
		assertEquals("1000", stars(market));
		// The scroll view has been given a height, and the first item is fully visible because its
		// visible rectangle is as tall as the view.
		assertTrue(market.findViewById(R.id.horizontalScrollView1).getHeight() > 0);
		View first = ((ViewGroup) market.findViewById(R.id.marketCenter)).getChildAt(0);
		Rect shown = new Rect();
		assertTrue(first.getGlobalVisibleRect(shown) && shown.height() == first.getHeight());
		// After a full pause and restart cycle, the music player is playing again.
		controller.pause().stop().restart().start().resume();
		assertTrue(Play.<MediaPlayer>field(market, "mp").isPlaying());

		// Buying item 1 takes 1000 down to 355, turns its button to Select and sets the hut's item
		// A to hut bitmap 2.
		action(market, 1).performClick();
		assertEquals(355, play.update.getNbrStars());
		assertEquals("355", stars(market));
		assertEquals(market.getString(R.string.select), action(market, 1).getText().toString());
		assertSame(Graphics.GetInstance().getTabBitmapHut()[2], play.update.getHut().getItemA());

		// Item 5 cannot be bought with 355 stars, so the count and its Buy label stay.
		action(market, 5).performClick();
		assertEquals(355, play.update.getNbrStars());
		assertEquals(market.getString(R.string.buy), action(market, 5).getText().toString());
		// Selecting already-owned items costs nothing, and the last selection, item 1, is kept.
		action(market, 0).performClick();
		action(market, 1).performClick();
		assertEquals(355, play.update.getNbrStars());
		assertEquals(1, play.update.getHutSelected());

		menu(market, R.string.back).performClick();
		assertTrue(market.isFinishing());
		controller.pause().stop().destroy();
		// The game screen is resumed and then fully torn down, so Play.start must load the saved
		// state.
		play.screen.resume().pause().stop().destroy();

		Play restarted = Play.start();
		assertEquals(1, restarted.update.getHutSelected());
		assertSame(Graphics.GetInstance().getTabBitmapHut()[2], restarted.update.getHut().getItemA());
		MarketActivity again = open(restarted).get();
		assertEquals("355", stars(again));
		assertEquals(again.getString(R.string.select), action(again, 1).getText().toString());
		// Item 2 was never bought and still offers Buy.
		assertEquals(again.getString(R.string.buy), action(again, 2).getText().toString());
	}
}
