/*
 * Drives the hunting mini-game end to end through the shared Play harness, under Robolectric with
 * native graphics. enter taps from the game screen to the hunting panel and starts a level. clear
 * throws a bullet at each butterfly and taps again once the bullet is over it. The tests then read
 * Hunting's private fields and the update state to check the level, star count, panels and layouts
 * after clearing, failing or replaying a level. One test instead calls the TouchIt collision
 * checks directly on blank bitmaps and plain sizes.
 */
package com.elsalor.games.tamatamapet.games.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.elsalor.games.tamatamapet.Play;
import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_29;
import com.elsalor.games.tamatamapet.graphics.TouchIt;

import java.lang.management.ManagementFactory;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HuntingTest {

	/** A phone's clocks: the thread's time is its processor time, far behind the wall clock. */
	@Implements(value = SystemClock.class, isInAndroidSdk = false)
	public static class PhoneClock extends ShadowPausedSystemClock {
		/**
		 * Only tests that list this class in their Config get this clock.
		 */
		@Implementation
		protected static long currentThreadTimeMillis() {
			// CPU time comes in nanoseconds, so dividing by a million gives milliseconds, which
			// makes the thread clock advance with real work while the wall clock stays where the
			// test sets it.
			return ManagementFactory.getThreadMXBean().getCurrentThreadCpuTime() / 1000000;
		}
	}

	/** Walks to the hunting panel and presses Start. */
	private static Hunting enter(Play play) {
		// One frame is drawn first so the game screen exists before the first tap; each until then
		// runs frames until the panel state flips.
		play.frames(1);
		play.tap(770, 460);
		play.until(() -> play.update.isHunting());
		play.tap(430, 420);
		play.until(() -> play.update.isStartHunting());
		return Play.field(play.game, "hunting");
	}

	/** Throws a bullet at each butterfly and bursts it there, until the level panel is called. */
	private static void clear(Play play, Hunting hunting) {
		// These are the game's own live lists, read by reflection, so they change as frames run
		// and the lambdas below see each change.
		List<BulletColor> bullets = Play.field(hunting, "bulletList");
		List<Butterfly> butterflies = Play.field(hunting, "butterflyList");
		for (Butterfly butterfly : butterflies) {
			// Aims at the butterfly's centre: its left edge plus half its width, and likewise for
			// height.
			float x = butterfly.getX() + butterfly.getWidth() / 2;
			float y = butterfly.getY() + butterfly.getHeight() / 2;
			play.tap(x, y);
			// The first bullet in the list is taken as the one just thrown; the wait ends once it
			// is within 8 pixels of the butterfly's position on both axes.
			BulletColor bullet = bullets.get(0);
			play.until(() -> Math.abs(bullet.getX() - butterfly.getX()) < 8 && Math.abs(bullet.getY() - butterfly.getY()) < 8);
			// The second tap bursts it; the wait ends when no bullets are left or every butterfly
			// is coloured, and the assertion then requires this one to be hit.
			play.tap(x, y);
			play.until(() -> bullets.isEmpty() || butterflies.stream().allMatch(Butterfly::isColored));
			assertTrue(butterfly.isColored());
		}
		// One more frame lets the game react to the last hit.
		play.frames(1);
	}

	@Test
	@Config(shadows = PhoneClock.class)
	public void clearingALevelRaisesItAndGivesSevenStarsAButterflyThePanelShowsASecondLater() throws Exception {
		// The wall clock is fixed before the game starts, while PhoneClock keeps the thread clock
		// on CPU time.
		SystemClock.setCurrentTimeMillis(1796900000000L);
		Play play = Play.started();
		Hunting hunting = enter(play);
		assertTrue(play.shows(Play.string(R.string.tutohuntinga)));
		clear(play, hunting);
		// Clearing the first level is asserted to give level 1 and a star count of 14.
		assertEquals(1, play.update.getLevelButterFly());
		assertEquals(14, play.update.getNbrStars());

		// After 40 frames the level panel is still hidden; by 60 frames it shows, so it appears
		// within that window.
		play.frames(40);
		assertFalse(play.shows(Play.string(R.string.levelcomplete)));
		play.frames(20);
		assertTrue(play.shows(Play.string(R.string.levelcomplete)));
		assertTrue(play.shows(Play.string(R.string.youwin)));

		PanelLevel panel = Play.field(hunting, "panelLevel");
		// The tap lands 10 pixels inside the Next button's corner.
		play.tap(panel.getxNext() + 10, panel.getyNext() + 10);
		play.frames(1);
		// The next level lays out 3 butterflies.
		assertEquals(3, Play.<List<Butterfly>>field(hunting, "butterflyList").size());
		assertTrue(play.shows(Play.string(R.string.level) + " 1"));
	}

	@Test
	public void afterTheLastLevelItsLayoutIsPlayedAgainWithoutReward() throws Exception {
		// The game starts with level 29 already saved.
		Play play = Play.started("levelbutterfly", 29);
		Hunting hunting = enter(play);
		List<SmallBlock> blocks = Play.field(hunting, "blockList");
		// The layout built on entry has as many blocks as Level_29 defines.
		assertEquals(new Level_29().getBlockList().size(), blocks.size());
		clear(play, hunting);
		// Clearing raises the saved level to 30 and leaves at least 14 stars, which become the
		// baseline for the replay below.
		assertEquals(30, play.update.getLevelButterFly());
		int stars = play.update.getNbrStars();
		assertTrue(stars >= 14);
		play.frames(60);
		PanelLevel panel = Play.field(hunting, "panelLevel");
		play.tap(panel.getxNext() + 10, panel.getyNext() + 10);
		play.frames(60);
		// The same block list instance is kept, so level 30 replays the last layout rather than
		// building a new one; the all-levels message appears only after that replay is cleared.
		assertSame(blocks, Play.field(hunting, "blockList"));
		assertFalse(play.shows(Play.string(R.string.alllevel)));
		assertTrue(play.shows(Play.string(R.string.level) + " 30"));
		clear(play, hunting);
		play.frames(60);
		assertTrue(play.shows(Play.string(R.string.alllevel)));

		// The tap at the left edge and one frame come before entering the hunt again, after which
		// the label still reads level 30.
		play.tap(10, 400);
		play.frames(1);
		enter(play);
		assertTrue(play.shows(Play.string(R.string.level) + " 30"));
		clear(play, hunting);
		play.frames(60);
		assertTrue(play.shows(Play.string(R.string.alllevel)));
		// Replaying the last level moves neither the level past 30 nor the star count past the
		// baseline.
		assertEquals(30, play.update.getLevelButterFly());
		assertEquals(stars, play.update.getNbrStars());
	}

	@Test
	public void aLevelFailsWhenItsBulletsRunOutAndRetryGivesThemBack() throws Exception {
		Play play = Play.started();
		Hunting hunting = enter(play);
		List<BulletColor> bullets = Play.field(hunting, "bulletList");
		// Each shot aims at the top of the screen, away from the butterflies, and waits until the
		// bullet list is empty again.
		for (int shot = 0; shot < 2; shot++) {
			play.tap(400, 20);
			play.until(() -> bullets.isEmpty());
		}
		// A third tap leaves the list empty.
		play.tap(400, 20);
		assertTrue(bullets.isEmpty());
		play.frames(60);
		// Sixty frames later the failed panel shows, and it offers no Next.
		assertTrue(play.shows(Play.string(R.string.levelfailed)));
		assertFalse(Play.<PanelLevel>field(hunting, "panelLevel").isCanNext());

		PanelLevel panel = Play.field(hunting, "panelLevel");
		// After Retry the label reads "2/2", and the level can then be cleared to level 1.
		play.tap(panel.getxRetry() + 10, panel.getyRetry() + 10);
		play.frames(1);
		assertTrue(play.shows("2/2"));
		clear(play, hunting);
		assertEquals(1, play.update.getLevelButterFly());
	}

	@Test
	public void aBulletMeetsWhatItCoversOrStandsInNotWhatItOnlyNears() {
		// Both bitmaps are fresh and blank, so the outcomes below come only from sizes and
		// offsets: a 10 by 10 at (20,20) lies inside a 50 by 50 at the origin, while x 51 lies
		// past its width.
		Bitmap bullet = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		Bitmap star = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
		assertTrue(TouchIt.collisionBitmap(bullet, star, 20, 20, 0, 0));
		assertTrue(TouchIt.collisionBitmap(star, star, 0, 0, 0, 0));
		assertFalse(TouchIt.collisionBitmap(bullet, star, 51, 20, 0, 0));
		// The overload taking plain sizes gives the same answers, with y 61 lying past the height
		// of 50.
		assertTrue(TouchIt.collisionBitmap(10, 10, 50, 50, 20, 20, 0, 0));
		assertFalse(TouchIt.collisionBitmap(10, 10, 50, 50, 20, 61, 0, 0));
		assertTrue(TouchIt.collisionBitmapLower(10, 10, 50, 50, 15, 15, 0, 0));
	}
}
