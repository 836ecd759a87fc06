package com.elsalor.games.tamatamapet;

import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The phone's part, which Robolectric does not do by itself: the app's sounds exist,
 * the store's billing service is installed, each boot is a new process for the app,
 * and the launcher starts the app.
 */
public class Phone {

	private static final Intent STORE = new Intent("com.android.vending.billing.MarketBillingService.BIND")
			.setPackage("com.android.vending");

	public static MarketBillingService boot() throws Exception {
		// Every sound gets media info with a 1000 ms duration, so the app's players can prepare.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Application app = RuntimeEnvironment.getApplication();
		MarketBillingService store = new MarketBillingService(app);
		// Binding the store's intent reaches this service.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(STORE,
				new ComponentName("com.android.vending", MarketBillingService.class.getName()), store);
		// Static fields typed as their own class are cleared, so each boot starts them anew like a
		// new process.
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

	/** Starts the launcher's activity: the loading screen shows. */
	public static ActivityController<MenuActivity> tapIcon() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<MenuActivity> launcher = (Class<MenuActivity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	/** Starts the launcher's activity and waits for its loading screen to end. */
	public static ActivityController<MenuActivity> launch() throws Exception {
		ActivityController<MenuActivity> menu = tapIcon();
		// Polls up to 600 times 50 ms, thirty seconds, running the main looper's posted work each
		// time.
		for (int wait = 0; menu.get().findViewById(R.id.menuMain) == null; wait++) {
			if (wait == 600)
				throw new AssertionError("the loading screen did not end");
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return menu;
	}
}
