/*
 * Launches the menu activity through the Phone helper and checks the loading screen, the sound
 * toggle, the image links, the achievements panel, the rate-us dialog and the play-time count.
 * saved writes integer pairs into a preferences file before launch, so the menu reads prepared
 * counters. opened and achievement read back the started intent's data or the panel's text.
 */
package com.elsalor.games.tamatamapet.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsalor.games.tamatamapet.Phone;
import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.sounds.Sounds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private static void saved(String prefs, Object... values) {
		android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences(prefs, 0).edit();
		// values alternate a String key and an Integer value; an odd count or another value type
		// throws.
		for (int i = 0; i < values.length; i += 2) {
			editor.putInt((String) values[i], (Integer) values[i + 1]);
		}
		// commit writes synchronously, so the values are there before the activity reads them.
		editor.commit();
	}

	private static String opened(MenuActivity menu) {
		return shadowOf(menu).getNextStartedActivity().getDataString();
	}

	/** Taps the achievement icon at this place and returns what the panel says of it. */
	private static String achievement(MenuActivity menu, int index) {
		((ViewGroup) menu.findViewById(R.id.menuAchievementsPanel)).getChildAt(index).performClick();
		return ((TextView) menu.findViewById(R.id.menuDetailsAchievements)).getText().toString();
	}

	@Test
	public void loadingScreenThenMenuWhoseSoundChoiceIsSavedAndWhoseImagesOpenTheirLinks() throws Exception {
		Phone.boot();
		// The paused executor holds the loading task, so the first activity stays on its progress
		// bar. reset afterwards lets the next launch load normally.
		ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
		ActivityController<MenuActivity> controller = Phone.tapIcon();
		assertNotNull(controller.get().findViewById(R.id.progressBar1));
		controller.pause().stop().destroy();
		ShadowPausedAsyncTask.reset();
		controller = Phone.launch();
		MenuActivity menu = controller.get();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(Sounds.getInstance().isMute());

		// Three clicks leave sound muted; after another boot and launch it is still muted, so the
		// choice was saved.
		menu.findViewById(R.id.menuSound).performClick();
		assertTrue(Sounds.getInstance().isMute());
		menu.findViewById(R.id.menuSound).performClick();
		assertFalse(Sounds.getInstance().isMute());
		menu.findViewById(R.id.menuSound).performClick();

		// Each image click starts an activity whose data string is checked.
		menu.findViewById(R.id.menuFacebook).performClick();
		assertEquals("http://www.facebook.com/ExampleStudio", opened(menu));
		menu.findViewById(R.id.imageView1).performClick();
		assertEquals("market://details?id=com.elsalor.games.redheadescape", opened(menu));

		controller.pause().stop().destroy();
		Phone.boot();
		Phone.launch();
		assertTrue(Sounds.getInstance().isMute());
	}

	@Test
	public void achievementsPanelReadsTheSavedCountersPetLevelIncluded() throws Exception {
		Phone.boot();
		saved("data", "fishs", 50, "birds", 9, "level", 3, "levelbutterfly", 20, "distance", 10000, "timegame", 60,
				"needpooh", 25, "needsleep", 100, "needwater", 9, "needeat", 100, "totalstars", 150);
		MenuActivity menu = Phone.launch().get();

		// With these counters the panel reads 44%. Each detail text is the achievement string
		// followed by "  Currently: " and its counter, the level being 3.
		assertEquals("44%", ((TextView) menu.findViewById(R.id.menuPourcentageAchivements)).getText().toString());
		assertEquals(menu.getString(R.string.achievements008) + "  Currently: 3", achievement(menu, 7));
		assertEquals(menu.getString(R.string.achievements005) + "  Currently: 9", achievement(menu, 4));
	}

	@Test
	public void rateUsDialogOnTheThirdLaunchOpensTheStorePage() throws Exception {
		Phone.boot();
		// A saved count of 2 makes this launch the third, which shows the dialog at once.
		saved(MenuActivity.PREFS_NAME, "nbrgame", 2);
		MenuActivity menu = Phone.launch().get();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button's work runs on the main looper, which must be idled before the store
		// intent is checked.
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.elsalor.games.tamatamapet", store.getDataString());
	}

	@Test
	public void playTimeCountsEachMinuteOnceAcrossReturnsToTheMenu() throws Exception {
		Phone.boot();
		ActivityController<MenuActivity> controller = Phone.launch();

		// Ten minutes pass, then two return cycles follow, and the play-time achievement still
		// reads 10, so the minutes are not counted twice.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
		controller.pause().stop().restart().start().resume();
		controller.pause().stop().restart().start().resume();

		assertEquals(controller.get().getString(R.string.achievements015) + "  Currently: 10", achievement(controller.get(), 14));
	}
}
