/*
 * Plays the fishing minigame through Play: it opens the game, pages the tutorial, misses a catch,
 * lands a fish, sells it, and fails to sell an empty bag. It then checks that the tutorial flag is
 * written on pause. A second test fills the Bag singleton directly and checks the sale total.
 */
package com.elsalor.games.tamatamapet.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elsalor.games.tamatamapet.Play;
import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.TamatamapetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FishingTest {

	@Test
	public void tutorialOnceThenCastCatchAndSellTheBagButNotAnEmptyOne() throws Exception {
		Play play = Play.started();
		play.frames(1);
		play.tap(380, 140);
		play.until(() -> play.update.isFishing());
		play.frames(1);
		assertTrue(play.shows(Play.string(R.string.tutofishinga)));
		// Three taps page through the fishing tutorial and clear its flag.
		for (int slide = 0; slide < 3; slide++) {
			play.tap(400, 240);
		}
		assertFalse(play.update.isTutoFishing());

		FishingRod rod = Play.field(Play.field(play.game, "fishing"), "fishingRod");
		play.tap(300, 400);
		// Pulling before canTake shows the miss text and ends the cast.
		play.tap(750, 440);
		play.frames(1);
		assertTrue(play.shows(Play.string(R.string.miss)));
		assertFalse(rod.isFishing());

		play.tap(300, 400);
		assertTrue(rod.isFishing());
		// Waits until the rod's private canTake flag is set, so the pull at (750,440) catches one
		// fish.
		play.until(() -> Play.<Boolean>field(rod, "canTake"));
		play.tap(750, 440);
		play.frames(1);
		assertEquals(1, play.update.getNbr_fishs());
		assertEquals(1, Bag.getInstance().nbrFish());
		assertTrue(play.shows(Play.string(R.string.youhave) + " 1 " + Play.string(R.string.fish)));

		play.tap(400, 100);
		// Selling empties the bag and earns at least 3 stars.
		play.tap(700, 260);
		play.until(() -> Bag.getInstance().nbrFish() == 0);
		int stars = play.update.getNbrStars();
		assertTrue(stars >= 3);

		// Selling an empty bag shows cantsell, and after 200 more frames (four seconds) the star
		// count is unchanged.
		play.tap(700, 260);
		play.frames(1);
		assertTrue(play.shows(Play.string(R.string.cantsell)));
		play.frames(200);
		assertEquals(stars, play.update.getNbrStars());

		play.screen.pause();
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(TamatamapetActivity.PREFS_NAME, 0).getBoolean("tutofishing", true));
	}

	@Test
	public void fishSellForThreeFiveFifteenAndThirtyFiveStarsByRarity() throws Exception {
		Play play = Play.started();
		Bag bag = Bag.getInstance();
		// Twelve fish ids, 0 to 11, are expected to sell as three at each of four prices: 9 + 15 +
		// 45 + 105 = 174 stars.
		for (int fish = 0; fish < 12; fish++) {
			bag.addFish(fish);
		}
		bag.sell();
		assertEquals(3 * 3 + 3 * 5 + 3 * 15 + 3 * 35, play.update.getNbrStars());
		assertEquals(0, bag.nbrFish());
	}
}
