package com.elsalor.games.tamatamapet;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.android.vending.billing.MarketBillingService;
import com.elsalor.games.tamatamapet.menu.MenuActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The game screen played as a player plays it: started from the menu's Play button,
 * frames drawn by the game's own doDraw as its thread would, taps sent as touch events,
 * and the texts of the last frame read off the screen.
 */
public class Play {

	public final ActivityController<MenuActivity> menu;
	public final ActivityController<TamatamapetActivity> screen;
	public final Game game;
	/**
	 * Read at construction, after boot reset the singleton, so each Play holds the current one.
	 */
	public final Update update = Update.getInstance();
	public static MarketBillingService store;
	private final List<String> texts = new ArrayList<String>();
	private final Canvas canvas;

	private Play(ActivityController<MenuActivity> menu) {
		this.menu = menu;
		menu.get().findViewById(R.id.menuPlay).performClick();
		// Robolectric records the started activity instead of opening it, so it is built from that
		// intent.
		screen = Robolectric.buildActivity(TamatamapetActivity.class, shadowOf(menu.get()).getNextStartedActivity()).setup();
		game = (Game) ((LinearLayout) screen.get().findViewById(R.id.mainGame)).getChildAt(0);
		// The canvas matches the device size the game lays out on.
		Bitmap bitmap = Bitmap.createBitmap(Device.getInstance().getWidth(), Device.getInstance().getHeight(), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				// Records each drawn text for shows().
				texts.add(text);
				super.drawText(text, x, y, paint);
			}
		};
	}

	/** A new process for the app, whose saved game holds the given keys and values. */
	public static Play start(Object... saved) throws Exception {
		store = Phone.boot();
		save(saved);
		return new Play(Phone.launch());
	}

	/** As start, with the tutorial done and the pet chosen and hatched. */
	public static Play started(Object... saved) throws Exception {
		// Room for three default pairs; the caller's come after, so a repeated key such as pet
		// wins, later puts replacing earlier ones.
		Object[] all = new Object[saved.length + 6];
		System.arraycopy(new Object[] { "firstlaunch", false, "egg", false, "pet", 1 }, 0, all, 0, 6);
		System.arraycopy(saved, 0, all, 6, saved.length);
		return start(all);
	}

	/** Leaves the game for the menu, stays away this long, and plays again. */
	public Play again(Duration away) {
		// Pausing saves the game before the clock moves on.
		screen.pause().stop().destroy();
		ShadowSystemClock.advanceBy(away);
		menu.restart().start().resume();
		return new Play(menu);
	}

	public static void save(Object... saved) {
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences(TamatamapetActivity.PREFS_NAME, 0).edit();
		// Pairs of a key and a Boolean or Integer value; an odd count or another type throws.
		for (int i = 0; i < saved.length; i += 2) {
			if (saved[i + 1] instanceof Boolean)
				editor.putBoolean((String) saved[i], (Boolean) saved[i + 1]);
			else
				editor.putInt((String) saved[i], (Integer) saved[i + 1]);
		}
		editor.commit();
	}

	public static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(20));
			// Cleared each frame so shows() reflects only the last frame; 20 ms per frame is 50
			// frames a second.
			texts.clear();
			game.doDraw(0, canvas);
		}
	}

	/** Draws frames until the condition holds; fails after two minutes of play. */
	public void until(BooleanSupplier condition) {
		for (int i = 0; !condition.getAsBoolean(); i++) {
			// 6000 frames of 20 ms are two minutes.
			if (i == 6000)
				throw new AssertionError("not reached after two minutes of play");
			frames(1);
		}
	}

	/** Whether the last frame drew this text. */
	public boolean shows(String text) {
		return texts.contains(text);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void touch(int action, float x, float y) {
		game.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** What the player sees of a part that the game keeps to itself. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		// Walks up the superclasses, since getDeclaredField sees only the class's own fields.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no " + name + " in " + owner);
	}
}
