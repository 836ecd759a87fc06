/*
 * Background service that posts a reminder notification at a repeating interval chosen from the
 * notification setting in Update. onCreate builds the notification once, with sound, lights and a
 * tap action that opens MenuActivity. onStartCommand picks the interval and starts, or restarts, a
 * Timer whose task posts the notification. The on flag is shared with the timer thread: it makes
 * the first, immediate timer run skip posting, and it tells a later start that a timer is already
 * running and must be replaced.
 */
package com.elsalor.games.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.Update;
import com.elsalor.games.tamatamapet.menu.MenuActivity;

import java.util.Timer;
import java.util.TimerTask;

public class notificationsService extends Service {

	private boolean on = false;
	private Update update;
	private Timer timer;

	private PendingIntent contentIntent;
	private Intent notificationIntent;
	private NotificationManager mNotificationManager;
	private Notification notification;
	private Context context;
	private CharSequence contentTitle;
	private CharSequence contentText;
	private static final int HELLO_ID = 1;

	/*
	 * Temps de notification
	 */

	private long delay24 = 1000 * 60 * 60 * 24l; // 24h
	/**
	 * Each constant multiplies milliseconds up to hours; for 24 h that is 1000 * 60 * 60 * 24 =
	 * 86,400,000 ms, and the long suffix on the last factor makes the product a long.
	 */
	private long delay12 = 1000 * 60 * 60 * 12l; // 12h
	private long delay6 = 1000 * 60 * 60 * 6l; // 6h
	private long delay3 = 1000 * 60 * 60 * 3l; // 3h

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onBind(android.content.Intent)
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		update = Update.getInstance();
		String ns = Context.NOTIFICATION_SERVICE;
		mNotificationManager = (NotificationManager) getSystemService(ns);
		timer = new Timer();

		// instantiate the notification
		int icon = R.drawable.ic_launcher;
		CharSequence tickerText = getString(R.string.notificationsmsg);
		long when = 100;
		notification = new Notification(icon, tickerText, when);

		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_LIGHTS;

		// define the notification parameters
		context = getApplicationContext();
		contentTitle = getString(R.string.app_name);
		contentText = getString(R.string.notificationsmsg);
		notificationIntent = new Intent(this, MenuActivity.class);
		contentIntent = PendingIntent.getActivity(this, 0, notificationIntent,
				17);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
	 */
	@SuppressWarnings("deprecation")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		long delay = delay24;

		// Settings of 24, 12, 6 or 3 pick the matching interval; any other value, including 0,
		// keeps the 24 h default.
		if (update.getNotifications() == 24)
			delay = delay24;
		else if (update.getNotifications() == 12)
			delay = delay12;
		else if (update.getNotifications() == 6)
			delay = delay6;
		else if (update.getNotifications() == 3)
			delay = delay3;

		if (on) {
			// A cancelled Timer cannot schedule new tasks, so a fresh one is created before
			// rescheduling.
			timer.cancel();
			timer = new Timer();
			on = false;
		}

		// With an initial delay of 0 the task runs at once, but on is still false, so that run
		// only sets the flag; the first notification appears one full interval later.
		timer.scheduleAtFixedRate(new TimerTask() {

			@Override
			public void run() {
				if (on) {
					// The setting is read again on every run, so switching it to 0 stops posting
					// without restarting the service.
					if (update.getNotifications() != 0) { // 0 == off
						notification.setLatestEventInfo(context, contentTitle,
								contentText, contentIntent);
						// The fixed id makes each post replace the previous notification rather
						// than stack beside it.
						mNotificationManager.notify(HELLO_ID, notification);
					}
				}
				on = true;
			}
		}, 0, delay);

		// If the system kills the service, it is not recreated until it is started again.
		return Service.START_NOT_STICKY;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public void onDestroy() {
		Log.d(getClass().getName(), "onDestroy");
		// Stops the repeating task so no notification is posted after the service ends.
		timer.cancel();
	}

}
