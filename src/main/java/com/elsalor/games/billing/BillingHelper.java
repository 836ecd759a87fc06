/*
 * Sends in-app billing requests to the market billing service and credits purchased star packs to
 * the shared Update state. Callers must set a Context and the bound IMarketBillingService through
 * the setters before any request, because every request bundle reads the package name from the
 * context and goes through that service. A purchase records the item id in lastitem and launches
 * the returned purchase intent, and add later turns that id into stars. GET_PURCHASE_INFORMATION
 * stores the notification ids that CONFIRM_NOTIFICATIONS sends back, so the two must run in that
 * order.
 */
package com.elsalor.games.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IMarketBillingService;
import com.elsalor.games.tamatamapet.Update;

import java.lang.reflect.Method;

public class BillingHelper {

	private Context context;
	private Update update;
	private static final String TAG = "helper";
	private String[] mNotifyIds;
	private IMarketBillingService mService;
	private Method mStartIntentSender;
	private Object[] mStartIntentSenderArgs = new Object[5];
	private static BillingHelper billingHelper;
	private String lastitem = null;

	/*
	 * Constructeur
	 */

	public BillingHelper() {
		update = Update.getInstance();
	}

	/*
	 * How to CHECK_BILLING_SUPPORTED
	 */

	public void CHECK_BILLING_SUPPORTED() {
		Bundle request = makeRequestBundle("CHECK_BILLING_SUPPORTED");
		try {
			// The reply bundle is discarded here, and a RemoteException is only printed.
			mService.sendBillingRequest(request);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/*
	 * How to REQUEST_PURCHASE Stars
	 */

	public void REQUEST_PURCHASE_STARS(String idstars) {
		Bundle request = makeRequestBundle("REQUEST_PURCHASE");
		request.putString("ITEM_ID", idstars);
		// Remembered before the request is sent so add can later map it to a star amount; it stays
		// set even if the request then fails.
		lastitem = idstars;

		Bundle response;
		try {
			response = mService.sendBillingRequest(request);
			// The reply carries the purchase screen as a PendingIntent under PURCHASE_INTENT; an
			// empty Intent is passed as fill-in data when launching it.
			PendingIntent pendingIntent = (PendingIntent) response
					.getParcelable("PURCHASE_INTENT");
			Intent intent = new Intent();
			startBuyPageActivity(pendingIntent, intent);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	/*
	 * How to GET_PURCHASE_INFORMATION utiliser
	 */

	public void GET_PURCHASE_INFORMATION(String[] notifyIds) {
		long mNonce = Security.generateNonce();
		// Kept in a field because CONFIRM_NOTIFICATIONS sends these same ids back; a later call
		// replaces them.
		mNotifyIds = notifyIds;
		Bundle request = makeRequestBundle("GET_PURCHASE_INFORMATION");
		// The nonce goes into the request only and is not kept by this class.
		request.putLong("NONCE", mNonce);
		request.putStringArray("NOTIFY_IDS", notifyIds);
		try {
			mService.sendBillingRequest(request);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/*
	 * How to CONFIRM_NOTIFICATIONS utiliser
	 */

	public void CONFIRM_NOTIFICATIONS() {
		Bundle request = makeRequestBundle("CONFIRM_NOTIFICATIONS");
		// Reuses the ids from the most recent GET_PURCHASE_INFORMATION call; before any such call
		// this field is null.
		request.putStringArray("NOTIFY_IDS", mNotifyIds);
		try {
			mService.sendBillingRequest(request);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/*
	 * ======== OUTILS ===========
	 */

	/*
	 * request bundle utiliser
	 */

	protected Bundle makeRequestBundle(String method) {
		// Every request shares these three keys: the request name, API version 1 and the calling
		// package, which needs setContext to have been called.
		Bundle request = new Bundle();
		request.putString("BILLING_REQUEST", method);
		request.putInt("API_VERSION", 1);
		request.putString("PACKAGE_NAME", context.getPackageName());
		return request;
	}

	/*
	 * send to pending inten method utiliser
	 */

	void startBuyPageActivity(PendingIntent pendingIntent, Intent intent) {
		// With a reflected start method, it is called with the intent sender, the fill-in intent
		// and three zero ints; otherwise the PendingIntent is sent straight from the stored
		// context.
		if (mStartIntentSender != null) {
			try {
				// Uses reflection so the call works whether or not the
				// method is present
				mStartIntentSenderArgs[0] = pendingIntent.getIntentSender();
				mStartIntentSenderArgs[1] = intent;
				mStartIntentSenderArgs[2] = Integer.valueOf(0);
				mStartIntentSenderArgs[3] = Integer.valueOf(0);
				mStartIntentSenderArgs[4] = Integer.valueOf(0);
				mStartIntentSender.invoke(this, mStartIntentSenderArgs);

			} catch (Exception e) {
				Log.e(TAG, "error starting activity", e);
			}
		} else {
			try {
				pendingIntent.send(context, 0, intent);
			} catch (PendingIntent.CanceledException e) {
				Log.e(TAG, "error starting activity", e);
			}
		}
	}

	/*
	 * ======= GETTERS and SETTERS ========
	 */

	public static BillingHelper getInstance() {
		// Lazily creates one shared helper, and the constructor fetches the Update singleton at
		// that moment.
		if (billingHelper == null) {
			billingHelper = new BillingHelper();
		}
		return billingHelper;
	}

	public void setMService(IMarketBillingService mService) {
		this.mService = mService;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public String getLastitem() {
		return lastitem;
	}

	public void setLastitem(String lastitem) {
		this.lastitem = lastitem;
	}

	public void add() {
		// Matches lastitem case-insensitively, so "STARS_848" adds 848 to the star count. An id
		// matching none of the six packs adds nothing, and lastitem must be non-null when this
		// runs.
		if (lastitem.equalsIgnoreCase("stars_424"))
			update.setNbrStars(update.getNbrStars() + 424);
		else if (lastitem.equalsIgnoreCase("stars_848"))
			update.setNbrStars(update.getNbrStars() + 848);
		else if (lastitem.equalsIgnoreCase("stars_2120"))
			update.setNbrStars(update.getNbrStars() + 2120);
		else if (lastitem.equalsIgnoreCase("stars_4240"))
			update.setNbrStars(update.getNbrStars() + 4240);
		else if (lastitem.equalsIgnoreCase("stars_8480"))
			update.setNbrStars(update.getNbrStars() + 8480);
		else if (lastitem.equalsIgnoreCase("stars_21200"))
			update.setNbrStars(update.getNbrStars() + 21200);
	}

}
