/*
 * Flies one space trip by hand. The test taps into the space area and pages through the tutorial,
 * then holds or releases the screen centre each frame so the pet moves toward the height chosen by
 * aim. free keeps the path between heights clear of nearby asteroids. The holding field lets hold
 * send a touch only when the finger state changes. The test checks distance, gas, star banking,
 * asteroid spawning over time, and the saved first-launch flag after pausing.
 */
package com.elsalor.games.tamatamapet.games.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.elsalor.games.tamatamapet.Pet;
import com.elsalor.games.tamatamapet.Play;
import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.TamatamapetActivity;
import com.elsalor.games.tamatamapet.games.hunting.HuntingTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpaceTest {

	/**
	 * True while a down has been sent without a matching up; hold relies on it so it never sends
	 * two downs or two ups in a row.
	 */
	private boolean holding;

	private void hold(Play play, boolean hold) {
		if (hold != holding)
			play.touch(hold ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 400, 240);
		holding = hold;
	}

	/**
	 * Where the pet should fly: to a gas can when gas runs low, else to the download star once it
	 * carries stars, else to a star; but never through the way of an asteroid ahead.
	 */
	private static float aim(Pet pet, InSpaceGame flight) {
		// Height 200 is the default when nothing lies ahead. Each later loop overwrites target, so
		// a can outranks the download star, which outranks a plain star.
		float target = 200;
		boolean carrying = false;
		for (Stars_space star : Play.<List<Stars_space>>field(flight, "stars")) {
			if (!star.is_on_ship() && star.getX() > pet.getX())
				target = star.getY();
			// carrying becomes true if any star is on the ship and is neither leaving it nor being
			// counted.
			carrying |= star.is_on_ship() && !star.isGo_out_ship() && !star.isGo_count();
		}
		for (DL_stars download : Play.<List<DL_stars>>field(flight, "dlstars")) {
			if (carrying && download.getX() > pet.getX())
				target = download.getY();
		}
		for (Gas_element can : Play.<List<Gas_element>>field(flight, "gas_element")) {
			// Cans ahead are sought only while the gas value is above 500.
			if (Play.<Gas>field(flight, "gas").getValue() > 500 && can.isVisible() && can.getX() > pet.getX())
				target = can.getY();
		}
		// The target is clamped to 40..400; for example 430 becomes 400.
		target = Math.max(40, Math.min(400, target));
		// If the straight path is clear, the target is used as is; otherwise the search looks for
		// a clear height near the pet.
		if (free(pet.getY(), target, pet, flight))
			return target;
		// The search widens by 4 each step, trying above before below. For a pet at 200 it tries
		// 200, 200, 196, 204, 192 and so on until a height inside 20..420 is clear.
		for (int away = 0; ; away += 4) {
			if (free(pet.getY() - away, pet.getY() - away, pet, flight) && pet.getY() - away >= 20)
				return pet.getY() - away;
			if (free(pet.getY() + away, pet.getY() + away, pet, flight) && pet.getY() + away <= 420)
				return pet.getY() + away;
		}
	}

	/** Whether no asteroid ahead stands in the way from one height to the other. */
	private static boolean free(float from, float to, Pet pet, InSpaceGame flight) {
		for (Asteroid asteroid : Play.<List<Asteroid>>field(flight, "asteroid")) {
			// An asteroid counts if its x is from 60 behind to 300 ahead of the pet and its band
			// from y-45 to y+55 overlaps the span between the two heights. For example, one at y
			// 150 blocks the span 100..120, since 120 > 105 and 100 < 205.
			if (asteroid.getX() > pet.getX() - 60 && asteroid.getX() < pet.getX() + 300
					&& Math.max(from, to) > asteroid.getY() - 45 && Math.min(from, to) < asteroid.getY() + 55)
				return false;
		}
		return true;
	}

	@Test
	@Config(shadows = HuntingTest.PhoneClock.class)
	public void tutorialOnceThenAFlightCountsDistanceBurnsGasBanksStarsAndEndsHome() throws Exception {
		Play play = Play.started();
		play.frames(1);
		play.tap(10, 400);
		play.until(() -> play.update.isSpaceArea());
		play.tap(250, 140);
		Space space = Play.field(play.game, "space");
		play.until(() -> Play.<Boolean>field(space, "inSpace"));
		InSpaceGame flight = Play.field(space, "inSpaceGame");
		play.frames(1);
		assertTrue(play.shows(Play.string(R.string.tutospacea)));
		// Each tutorial page needs a tap, a lift and 40 frames before the next page.
		for (int page = 0; page < 3; page++) {
			play.tap(580, 380);
			play.touch(MotionEvent.ACTION_UP, 580, 380);
			play.frames(40);
		}
		assertFalse(play.update.isFirst_lauch_space());

		Pet pet = play.update.getPet();
		Gas gas = Play.field(flight, "gas");
		int distance = play.update.getSpace_distance();
		float gasLeft = gas.getValue();
		// Ten frames add exactly 10 to the distance, one per frame.
		play.frames(10);
		assertEquals(distance + 10, play.update.getSpace_distance());
		// After ten frames of holding, the gas value is asserted to be higher than before.
		hold(play, true);
		play.frames(10);
		assertTrue(gas.getValue() > gasLeft);

		List<Asteroid> asteroids = Play.field(flight, "asteroid");
		int flights = 1;
		while (play.update.getNbrStars() == 0) {
			float target = aim(pet, flight);
			// A pet below its target holds and a pet above it releases. At the target exactly,
			// holding toggles each frame, so the pet hovers.
			hold(play, pet.getY() > target || pet.getY() == target && !holding);
			play.frames(1);
			// No more than 4 asteroids exist at any frame of the flight.
			assertTrue(asteroids.size() <= 4);
			// If a flight ends before any star is banked, the tap starts another; the fifth such
			// ending fails the test.
			if (Play.<Boolean>field(flight, "is_border_space") && play.update.getNbrStars() == 0) {
				assertTrue(flights++ < 5);
				hold(play, false);
				play.tap(190, 320);
				play.touch(MotionEvent.ACTION_UP, 190, 320);
			}
		}
		int banked = play.update.getNbrStars();
		// The banked count matches the stars shown on the end panel.
		assertEquals(banked, Play.<Border_space>field(flight, "border_space").getNbr_stars());
		List<Asteroid> before = new ArrayList<Asteroid>(asteroids);
		// Five 2-second clock advances, each followed by one frame, must bring exactly five
		// asteroids that were not in the snapshot.
		for (int second = 0; second < 5; second++) {
			ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
			play.frames(1);
		}
		assertEquals(5, asteroids.stream().filter(asteroid -> !before.contains(asteroid)).count());

		// With the finger lifted, the flight ends and the end panel shows the flown distance.
		hold(play, false);
		play.until(() -> Play.<Boolean>field(flight, "is_border_space"));
		play.frames(1);
		assertTrue(play.shows(Play.string(R.string.distance) + " " + Play.<Border_space>field(flight, "border_space").getNbr_distance()));
		// One tap leaves space and the next leaves the space area; neither changes the banked
		// stars.
		play.tap(530, 320);
		play.frames(1);
		assertFalse(play.update.isSpace());
		play.tap(770, 460);
		assertFalse(play.update.isSpaceArea());
		assertEquals(banked, play.update.getNbrStars());
		// Pausing the screen is what writes the first-launch flag to preferences, so it is read
		// only afterwards.
		play.screen.pause();
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(TamatamapetActivity.PREFS_NAME, 0).getBoolean("firstlaunchspace", true));
	}
}
