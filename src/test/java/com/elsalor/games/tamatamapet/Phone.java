package com.elsalor.games.tamatamapet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.MarketBillingService;
import com.elsalor.games.billing.BillingHelper;
import com.elsalor.games.tamatamapet.games.Bag;
import com.elsalor.games.tamatamapet.market.MarketAvailableItem;
import com.elsalor.games.tamatamapet.menu.MenuActivity;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The phone's part, which Robolectric does not do by itself: the app's sounds exist,
 * the store's billing service is installed, each run starts as a new process,
 * and activities are started as the phone starts them.
 */
public class Phone {

	public static final Intent STORE = new Intent("com.android.vending.billing.MarketBillingService.BIND")
			.setPackage("com.android.vending");

	public static MarketBillingService boot() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Application app = RuntimeEnvironment.getApplication();
		MarketBillingService store = new MarketBillingService(app);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(STORE,
				new ComponentName("com.android.vending", MarketBillingService.class.getName()), store);
		for (Class<?> singleton : new Class<?>[] { Update.class, MarketAvailableItem.class, BillingHelper.class, Bag.class }) {
			for (Field field : singleton.getDeclaredFields()) {
				if (field.getType() == singleton) {
					field.setAccessible(true);
					field.set(null, null);
				}
			}
		}
		return store;
	}

	/** Starts the launcher's activity and waits for its loading screen to end. */
	public static MenuActivity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity menu = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		for (int wait = 0; menu.findViewById(R.id.menuMain) == null; wait++) {
			if (wait == 600)
				throw new AssertionError("the loading screen did not end");
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return (MenuActivity) menu;
	}

	/** Starts the activity that the given one asked for, as the phone does. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
