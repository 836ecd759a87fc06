/*
 * Checks that the reminder service, started by the menu with the saved hour count, posts a
 * reminder on each timer period after the first, and posts nothing when that count is 0. The
 * started helper swaps the service's private timer by reflection for Periods, a Timer that only
 * records the task and period. Each test then ends periods by calling the recorded task itself.
 * started's order matters: boot, save, launch, build and create the service, swap the timer, and
 * only then startCommand.
 */
package com.elsalor.games.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.elsalor.games.tamatamapet.Phone;
import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.menu.MenuActivity;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	/** The phone's time for the service: the periods are run when the test says they are over. */
	static class Periods extends Timer {
		/**
		 * Both fields stay unset until the service calls scheduleAtFixedRate, so running task
		 * before startCommand would hit a null.
		 */
		TimerTask task;
		long period;

		/**
		 * Records the task and period without calling super, so no timer thread runs this schedule
		 * and the test decides when each period ends. The delay is dropped.
		 */
		@Override
		public void scheduleAtFixedRate(TimerTask task, long delay, long period) {
			this.task = task;
			this.period = period;
		}
	}

	/** The menu starts the service with the saved interval; returns the service's periods. */
	private static Periods started(int hours) throws Exception {
		Phone.boot();
		// commit writes synchronously, so the menu reads this hour count when launch starts the
		// service.
		RuntimeEnvironment.getApplication().getSharedPreferences(MenuActivity.PREFS_NAME, 0).edit().putInt("notifications", hours).commit();
		Phone.launch();
		// Reuses the menu's own start intent, so the service gets whatever extras the menu put in
		// it.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		ServiceController<notificationsService> service = Robolectric.buildService(notificationsService.class, intent).create();
		Periods periods = new Periods();
		Field timer = notificationsService.class.getDeclaredField("timer");
		timer.setAccessible(true);
		((Timer) timer.get(service.get())).cancel();
		timer.set(service.get(), periods);
		// Runs only after the swap, so the schedule is recorded by Periods rather than by a real
		// timer.
		service.startCommand(0, 1);
		return periods;
	}

	private static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void withThreeHoursTheReminderIsPostedOnEachPeriodAfterTheFirst() throws Exception {
		Periods periods = started(3);
		// Three hours is 3 * 60 * 60 * 1000 = 10,800,000 ms.
		assertEquals(3 * 60 * 60 * 1000L, periods.period);
		// The first period posts nothing; the second posts one reminder.
		periods.task.run();
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
		periods.task.run();
		assertEquals(1, shadowOf(notifications()).size());
		// Clearing the posted reminders shows that the third period posts a fresh one, rather than
		// an earlier reminder being counted again.
		notifications().cancelAll();
		periods.task.run();
		assertEquals(1, shadowOf(notifications()).size());

		Notification reminder = shadowOf(notifications()).getAllNotifications().get(0);
		Context app = RuntimeEnvironment.getApplication();
		assertEquals(app.getString(R.string.app_name), reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(app.getString(R.string.notificationsmsg), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Tapping the reminder opens MenuActivity.
		assertEquals(MenuActivity.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void withRemindersOffNothingIsPosted() throws Exception {
		// With 0 hours, two periods run and still nothing is posted.
		Periods periods = started(0);
		periods.task.run();
		periods.task.run();
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
	}
}
