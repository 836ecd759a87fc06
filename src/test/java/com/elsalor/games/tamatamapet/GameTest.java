/*
 * Plays the pet game end to end on Robolectric with native graphics. Each test starts a fresh app
 * through Play, optionally with saved preferences, then draws frames, taps screen coordinates and
 * reads the Update singleton, State and private game fields through Play.field. Tap coordinates
 * assume the 800 by 480 frame that the soap and thief loops bound against. Because every frame
 * advances the clock by 20 ms, frame counts are game time: 50 frames make one second. Helpers here
 * gather visible stars and aim taps at the middle of stars and fruit, or at a fruit away from
 * another one.
 */
package com.elsalor.games.tamatamapet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import com.elsalor.games.tamatamapet.games.ColorBirds;
import com.elsalor.games.tamatamapet.games.Soap;
import com.elsalor.games.tamatamapet.games.Thief;
import com.elsalor.games.tamatamapet.graphics.Graphics;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

	/**
	 * Keeps only stars whose isVisible holds, in a new list, so later frames that change listStars
	 * do not change this result.
	 */
	private static List<Stars> stars(Play play) {
		List<Stars> visible = new ArrayList<Stars>();
		for (Stars star : Play.<List<Stars>>field(play.game, "listStars")) {
			if (star.isVisible())
				visible.add(star);
		}
		return visible;
	}

	/** Taps the middle of the star and draws until it has reached the counter. */
	private static void collect(Play play, Stars star) {
		play.tap(star.getX() + star.getWidth() / 2, star.getY() + star.getHeight() / 2);
		// 150 frames of 20 ms give the star three seconds of game clock to reach the counter.
		play.frames(150);
	}

	/** Taps the middle of a fruit. */
	private static void tap(Play play, Fruit fruit) {
		play.tap(fruit.getX() + fruit.getWidth() / 2, fruit.getY() + fruit.getHeight() / 2);
	}

	/** Taps both trees: every fruit falls. */
	private static void shakeTrees(Play play) {
		// The +10 offset moves each tap from a tree's top-left corner into its box; the 100 frames
		// that follow give two seconds for the fruit to fall.
		play.tap(play.update.getTreeA().getX() + 10, play.update.getTreeA().getY() + 10);
		play.tap(play.update.getTreeB().getX() + 10, play.update.getTreeB().getY() + 10);
		play.frames(100);
	}

	@Test
	public void firstLaunchTutorialThenPetChoiceThenTheEggHatchesAfterThreeTaps() throws Exception {
		Play play = Play.start();
		play.frames(1);
		assertTrue(play.shows(Play.string(R.string.tutoa)));
		// Eight taps turn the tutorial pages. The last page, tutor, still shows afterwards, and
		// one more tap ends the tutorial and clears firstLaunch.
		for (int page = 1; page < 9; page++) {
			play.tap(400, 240);
		}
		play.frames(1);
		assertTrue(play.shows(Play.string(R.string.tutor)));
		play.tap(400, 240);
		play.frames(1);
		assertFalse(play.update.getFirstLaunch());
		assertTrue(play.shows(Play.string(R.string.petselect)));

		// Two taps, a choice then a confirmation, leave pet 1 selected.
		play.tap(180, 200);
		play.tap(590, 330);
		play.frames(1);
		assertEquals(1, play.update.getPetSelected());
		assertTrue(play.shows(Play.string(R.string.petselection)));

		Pet pet = play.update.getPet();
		// The egg stays hidden through each of the three taps and the pet shows only after the
		// third.
		for (int tap = 0; tap < 3; tap++) {
			assertFalse(pet.isVisible());
			play.tap(500, 380);
			play.frames(1);
		}
		assertTrue(pet.isVisible());
	}

	@Test
	public void careFeedsThePetFromTheTreeRelievesItAtTheBushAndItsStarIsCollected() throws Exception {
		Play play = Play.started();
		State state = play.update.getState();
		play.frames(1);
		Fruit fruit = play.update.getFruit().get(0);
		float onTree = fruit.getY();
		shakeTrees(play);
		// Screen y grows downward, so a larger y means the fruit fell.
		assertTrue(fruit.getY() > onTree);

		tap(play, fruit);
		// Feeding sets food to 5, counts one need_eat and leaves one visible star.
		play.until(() -> fruit.iseat());
		assertEquals(5, state.getFood());
		assertEquals(1, play.update.getNeed_eat());

		assertEquals(1, stars(play).size());

		Pet pet = play.update.getPet();
		play.frames(10);
		// A tap inside the pet's box asks what it needs; the speech bubble shows the pooh need.
		play.tap(pet.getX() + 24, pet.getY() + 44);
		assertEquals(1, play.update.getTouch_pet());
		assertSame(Graphics.GetInstance().getBullPooh(), Play.field(play.update.getBull(), "bullNeed"));

		// A tap at the left edge answers that need. The pet hides while away, pooh becomes 10, and
		// need_pooh counts one.
		play.tap(10, 300);
		play.until(() -> !pet.isVisible());
		assertEquals(10, state.getPooh());
		assertEquals(1, play.update.getNeed_pooh());
		play.until(() -> pet.isVisible());

		// The feeding star is still uncollected, so there are now two; collecting both yields at
		// least 10 stars, and total_stars matches nbrStars exactly.
		List<Stars> stars = stars(play);
		assertEquals(2, stars.size());
		for (Stars star : stars) {
			collect(play, star);
		}
		assertTrue(play.update.getNbrStars() >= 10);
		assertEquals(play.update.getNbrStars(), play.update.getTotal_stars());
	}

	@Test
	public void careIsRefusedWhenThePetNeedsNothing() throws Exception {
		// Every need is 9, above the 7 that StateTest shows still counts as a need, so the pet
		// asks for nothing.
		Play play = Play.started("food", 9, "clean", 9, "pooh", 9, "sleep", 9);
		play.frames(1);
		Pet pet = play.update.getPet();
		play.tap(pet.getX() + 24, pet.getY() + 24);
		play.frames(1);
		assertTrue(play.shows(Play.string(R.string.petneednothinga)));

		// The sleep spot (250,400) and shower spot (770,425) each show a refusal bubble. After 300
		// frames (six seconds) no minigame has started.
		play.tap(250, 400);
		assertSame(Graphics.GetInstance().getBullNoSleep(), Play.field(play.update.getBull(), "bullNeed"));
		play.tap(770, 425);
		assertSame(Graphics.GetInstance().getBullNoShower(), Play.field(play.update.getBull(), "bullNeed"));
		play.frames(300);
		assertTrue(pet.isVisible());
		assertFalse(play.update.isThiefGame() || play.update.isSoapGame());
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp")
	public void aTallStarIsTakenByATapOnItsMiddle() throws Exception {
		// With pooh at 0, the left-edge tap at (5,300) is answered at once and earns a star.
		Play play = Play.started("pooh", 0);
		play.frames(1);
		play.tap(5, 300);
		play.until(() -> !stars(play).isEmpty());
		Stars star = stars(play).get(0);
		assertTrue(star.getHeight() > 2 * star.getWidth());
		collect(play, star);
		assertTrue(play.update.getNbrStars() >= 5);
	}

	@Test
	public void thePetEatsTheFruitItWasSentToWhileANewOneGrows() throws Exception {
		Play play = Play.started();
		List<Fruit> fruits = play.update.getFruit();
		// Waits until the trees hold two fruits so the second can be kept out of the tap.
		play.until(() -> fruits.size() == 2);
		Fruit first = fruits.get(0);
		Fruit second = fruits.get(1);
		shakeTrees(play);
		tapOnly(play, first, second);
		play.until(() -> first.iseat() || second.iseat());
		Fruit eaten = first.iseat() ? first : second;
		Fruit left = eaten == first ? second : first;

		// mStartTime + saveElapsed is read as the uptime in ms when the next fruit grows. Waiting
		// until 200 ms before it lets the new fruit appear while the pet heads to the fruit that
		// is left.
		long grows = Play.<Long>field(play.game, "mStartTime") + Play.<Long>field(play.game, "saveElapsed");
		play.tap(420, 300);
		play.until(() -> SystemClock.uptimeMillis() >= grows - 200);
		tapOnly(play, left, left);
		play.until(() -> !fruits.contains(eaten));
		// Once the eaten fruit leaves the list, whichever of the two fruits is not left is the
		// newly grown one.
		Fruit grown = fruits.get(0) == left ? fruits.get(1) : fruits.get(0);
		play.until(() -> left.iseat() || grown.iseat());
		// The pet must finish the fruit it was sent to, not the one that grew meanwhile.
		assertTrue(left.iseat());
		assertFalse(grown.iseat());
	}

	/** Taps a fallen fruit where the other fruit is not. */
	private static void tapOnly(Play play, Fruit fruit, Fruit other) {
		// Moves the tap one fruit width away from the other fruit along x. For example, with the
		// fruit at x 300, the other at 200 and a width of 40, the tap lands at 340. When both x
		// are equal, signum is 0 and the next line moves along y instead. When the two fruits are
		// the same, as at tapOnly(left, left), the fruit's top-left corner is tapped.
		float x = fruit.getX() + Math.signum(fruit.getX() - other.getX()) * fruit.getWidth();
		float y = fruit.getY() + (x != fruit.getX() ? 0 : Math.signum(fruit.getY() - other.getY()) * fruit.getHeight());
		play.tap(x, y);
	}

	@Test
	public void showerStartsTheSoapGameAndSleepTheThiefGameEachEndingWithStarsAndTheBirdIsColoured() throws Exception {
		Play play = Play.started();
		State state = play.update.getState();
		play.frames(1);
		// The shower tap sets clean to 10 and starts the soap game.
		play.tap(770, 425);
		play.until(() -> play.update.isSoapGame());
		assertEquals(10, state.getClean());
		assertTrue(play.shows(Play.string(R.string.gamesoap)));
		List<Soap> soaps = Play.field(play.game, "listSoap");
		while (play.update.isSoapGame()) {
			// Iterates a copy, because taps during the loop may change listSoap and would
			// otherwise break the iteration.
			for (Soap soap : new ArrayList<Soap>(soaps)) {
				// Taps only soaps fully above the bottom edge at 480 that are not already
				// exploding.
				if (soap.isVisible() && soap.getY() < 480 - soap.getHeight() && !Play.<Boolean>field(soap, "isExplodes"))
					play.tap(soap.getX() + soap.getWidth() / 2, soap.getY() + soap.getHeight() / 2);
			}
			play.frames(1);
		}
		// The soap game ends with three stars, and collecting them adds at least 15.
		assertEquals(3, stars(play).size());
		int before = play.update.getNbrStars();
		for (Stars star : stars(play)) {
			collect(play, star);
		}
		assertTrue(play.update.getNbrStars() >= before + 15);

		// The sleep tap sets sleep to 10 and starts the thief game, whose thieves are tapped only
		// while left of the right edge at 800.
		play.tap(250, 400);
		play.until(() -> play.update.isThiefGame());
		assertEquals(10, state.getSleep());
		assertTrue(play.shows(Play.string(R.string.gamethief)));
		List<Thief> thieves = Play.field(play.game, "listThief");
		while (play.update.isThiefGame()) {
			for (Thief thief : new ArrayList<Thief>(thieves)) {
				if (thief.isVisible() && thief.getX() < 800 - thief.getWidth())
					play.tap(thief.getX() + thief.getWidth() / 2, thief.getY() + thief.getHeight() / 2);
			}
			play.frames(1);
		}
		assertEquals(3, stars(play).size());

		ColorBirds bird = Play.field(play.game, "colorBirds");
		// Waits until the bird is well inside the screen so the tap at +20 lands on it. The tap
		// adds a fourth star, and the bird later finishes, counting one bird.
		play.until(() -> bird.getX() > 100 && bird.getX() < 600);
		play.tap(bird.getX() + 20, bird.getY() + 20);
		assertEquals(4, stars(play).size());
		play.until(() -> bird.isFinal());
		assertEquals(1, play.update.getNbr_birds());
	}

	@Test
	public void aStarEarnedByATapWhileAFrameDrawsTheStarsIsAddedAfterTheFrame() throws Exception {
		Play play = Play.started();
		ColorBirds bird = Play.field(play.game, "colorBirds");
		play.until(() -> bird.getX() > 100 && bird.getX() < 600);
		// The tap runs on another thread, started from inside the frame, while the game is drawing
		// its stars.
		Thread tap = new Thread(() -> play.tap(bird.getX() + 20, bird.getY() + 20));
		Play.<List<Stars>>field(play.game, "listStars").add(new Stars(play.screen.get().getResources()) {
			@Override
			public void draw(Canvas canvas) {
				tap.start();
				try {
					// Waits at most 500 ms, so a tap that waits for the frame to end cannot stall
					// the frame forever.
					tap.join(500);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
				super.draw(canvas);
			}
		});
		play.frames(1);
		tap.join();
		// Counts the injected star plus the one the bird tap earned; joining first makes sure the
		// tap has finished.
		assertEquals(2, stars(play).size());
	}

	@Test
	public void theGameThreadPostsItsCanvasEvenWhenAFrameFails() throws Exception {
		Play play = Play.started();
		ViewThread thread = new ViewThread(play.game);
		// Every drawBitmap throws, as when the surface is lost mid-frame.
		Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				throw new IllegalStateException("the surface is gone");
			}
		};
		List<Canvas> posted = new ArrayList<Canvas>();
		Field holder = ViewThread.class.getDeclaredField("mHolder");
		holder.setAccessible(true);
		holder.set(thread, new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				// Clears running inside lockCanvas, so the thread's loop makes exactly one pass.
				thread.setRunning(false);
				return canvas;
			}

			@Override
			public void unlockCanvasAndPost(Canvas locked) {
				posted.add(locked);
			}
		});
		thread.setRunning(true);
		// Calls run directly on the test thread, so it returns only when the loop has ended.
		thread.run();
		// The failing frame still unlocks and posts the same canvas once.
		assertEquals(List.of(canvas), posted);
	}

	@Test
	public void petEvolvesAt48And240ExpWhenAcceptedAndSkipsAFormWhenTheFirstIsDeclined() throws Exception {
		// exp 48 offers the first evolution; accepting gives pet 4 at level 2, and the offer is no
		// longer drawn.
		Play play = Play.started("exp", 48);
		play.frames(1);
		assertTrue(play.shows(Play.string(R.string.evolves)));
		play.tap(300, 300);
		assertEquals(4, play.update.getPetSelected());
		assertEquals(2, play.update.getLevel());
		play.frames(1);
		assertFalse(play.shows(Play.string(R.string.evolves)));

		// The assertion expects exp to rise from 48 to exactly 240 after 192 hours away, offering
		// the second evolution.
		play = play.again(Duration.ofHours(192));
		play.frames(1);
		assertEquals(240, play.update.getExp());
		assertTrue(play.shows(Play.string(R.string.evolves)));
		play.tap(500, 300);
		assertEquals(4, play.update.getPetSelected());
		assertEquals(3, play.update.getLevel());
		play.frames(1);
		assertFalse(play.shows(Play.string(R.string.evolves)));

		// With saved level flags, declining the first offer keeps pet 1, and accepting the later
		// one skips straight to pet 7 at level 3.
		play = Play.started("exp", 48, "level", 1, "level2", true, "level3", true);
		play.frames(1);
		play.tap(500, 300);
		assertEquals(1, play.update.getPetSelected());
		play = play.again(Duration.ofHours(192));
		play.frames(1);
		play.tap(300, 300);
		assertEquals(7, play.update.getPetSelected());
		assertEquals(3, play.update.getLevel());
	}

	@Test
	public void gameIsSavedOnPauseAndRestoredWithTheNeedsThatFellWhileAway() throws Exception {
		Play play = Play.started("stars", 40, "food", 8, "clean", 8, "pooh", 8, "sleep", 8, "exp", 10);
		play.frames(1);
		Pet pet = play.update.getPet();
		play.tap(pet.getX() + 24, pet.getY() + 24);
		play.tap(600, 420);
		play.frames(100);
		int x = pet.getX();
		int y = pet.getY();
		// Pausing writes the game to preferences before the screen is destroyed.
		play.screen.pause().stop().destroy();
		ShadowSystemClock.advanceBy(Duration.ofHours(2));

		// start with no keys keeps what the pause saved, so the restored values come from that
		// save.
		Play restarted = Play.start();
		State state = restarted.update.getState();
		// Two hours away take food and pooh down by 4, clean by 3 and sleep by 2, and add 2 exp.
		assertEquals(4, state.getFood());
		assertEquals(5, state.getClean());
		assertEquals(6, state.getSleep());
		assertEquals(4, state.getPooh());
		assertEquals(12, restarted.update.getExp());
		assertEquals(40, restarted.update.getNbrStars());
		assertEquals(1, restarted.update.getTouch_pet());
		assertEquals(1, restarted.update.getPetSelected());
		// The pet's position and its touch_pet count survive the restart.
		assertEquals(x, restarted.update.getPet().getX());
		assertEquals(y, restarted.update.getPet().getY());
	}
}
