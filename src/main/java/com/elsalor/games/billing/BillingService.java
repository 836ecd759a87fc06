/*
 * Connects the app to the store's billing service and turns the store's broadcasts into calls on
 * the shared BillingHelper. onCreate binds to the store service and registers a receiver for two
 * store actions. The connected binder is handed to the helper, and the receiver reacts through
 * that same helper. onDestroy undoes both registrations.
 */
package com.elsalor.games.billing;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IMarketBillingService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingService extends Service implements ServiceConnection {

	private static final String TAG = "billing";
	private static final String IN_APP_NOTIFY = "com.android.vending.billing.IN_APP_NOTIFY";
	private static final String PURCHASE_STATE_CHANGED = "com.android.vending.billing.PURCHASE_STATE_CHANGED";
	/**
	 * Taken once from getInstance when the service is built; the receiver and both connection
	 * callbacks act on this one instance.
	 */
	private BillingHelper billingHelper = BillingHelper.getInstance();

	/*
	 * Replies of the store: notification -> GET_PURCHASE_INFORMATION, purchased -> add
	 */

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter admits only these two actions, so the else branch handles
			// PURCHASE_STATE_CHANGED; the single notification id is wrapped in a one-element
			// array.
			if (IN_APP_NOTIFY.equals(intent.getAction())) {
				billingHelper.GET_PURCHASE_INFORMATION(new String[] { intent.getStringExtra("notification_id") });
			} else if (isPurchased(intent.getStringExtra("inapp_signed_data"))) {
				// Runs only when the first order's state is 0; a failed parse or an empty order
				// list leads to neither call.
				billingHelper.add();
				billingHelper.CONFIRM_NOTIFICATIONS();
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		Intent intent = new Intent("com.android.vending.billing.MarketBillingService.BIND");
		intent.setPackage("com.android.vending");
		// BIND_AUTO_CREATE starts the store service if needed; the binder arrives later in
		// onServiceConnected, so the helper has no service until then.
		bindService(intent, this, Context.BIND_AUTO_CREATE);
		IntentFilter filter = new IntentFilter(IN_APP_NOTIFY);
		filter.addAction(PURCHASE_STATE_CHANGED);
		registerReceiver(receiver, filter);
	}

	/**
	 * Reads only orders[0]: {"orders":[{"purchaseState":0}]} gives true; an empty array or another
	 * state gives false; missing keys give false through the logged JSONException.
	 */
	private boolean isPurchased(String signedData) {
		try {
			JSONArray orders = new JSONObject(signedData).getJSONArray("orders");
			return orders.length() > 0 && orders.getJSONObject(0).getInt("purchaseState") == 0;
		} catch (JSONException e) {
			Log.e(TAG, "bad purchase state", e);
			return false;
		}
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		billingHelper.setMService(IMarketBillingService.Stub.asInterface(service));
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		billingHelper.setMService(null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means no client can bind to this service.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the two registrations made in onCreate.
		unregisterReceiver(receiver);
		unbindService(this);
	}

}
