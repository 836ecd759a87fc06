/*
 * Stand-in for Google Play's in-app billing service, version 1, which is not rebuilt here.
 * It answers unpaid: a purchase request returns a buy page and no purchase follows.
 * Only a test's own call to setCompletePurchases(true) makes it complete a purchase:
 * then it notifies the app (IN_APP_NOTIFY) and, asked for the information,
 * sends the purchased state of the requested item (PURCHASE_STATE_CHANGED).
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketBillingService extends IMarketBillingService.Stub {

	public static final String IN_APP_NOTIFY = "com.android.vending.billing.IN_APP_NOTIFY";
	public static final String PURCHASE_STATE_CHANGED = "com.android.vending.billing.PURCHASE_STATE_CHANGED";

	private Context context;
	private boolean completePurchases = false;
	private Map<String, String> notified = new HashMap<String, String>();
	private List<Bundle> requests = new ArrayList<Bundle>();
	private List<String> confirmed = new ArrayList<String>();

	public MarketBillingService(Context context) {
		this.context = context;
	}

	@Override
	public Bundle sendBillingRequest(Bundle request) {
		requests.add(request);
		String method = request.getString("BILLING_REQUEST");
		String packageName = request.getString("PACKAGE_NAME");
		Bundle response = new Bundle();
		// Replies carry only RESPONSE_CODE and, for a purchase, PURCHASE_INTENT; the Play
		// service's version-1 replies to REQUEST_PURCHASE and GET_PURCHASE_INFORMATION also
		// include a REQUEST_ID.
		response.putInt("RESPONSE_CODE", 0);
		if ("REQUEST_PURCHASE".equals(method)) {
			String item = request.getString("ITEM_ID");
			Intent buyPage = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName + "&item=" + item));
			response.putParcelable("PURCHASE_INTENT", PendingIntent.getActivity(context, 0, buyPage, PendingIntent.FLAG_IMMUTABLE));
			if (completePurchases) {
				String notifyId = "notify-" + requests.size();
				notified.put(notifyId, item);
				send(new Intent(IN_APP_NOTIFY).putExtra("notification_id", notifyId), packageName);
			}
		} else if ("GET_PURCHASE_INFORMATION".equals(method)) {
			StringBuilder orders = new StringBuilder();
			for (String notifyId : request.getStringArray("NOTIFY_IDS")) {
				if (notified.containsKey(notifyId)) {
					orders.append(orders.length() == 0 ? "" : ",").append("{\"notificationId\":\"").append(notifyId)
							.append("\",\"productId\":\"").append(notified.get(notifyId))
							.append("\",\"packageName\":\"").append(packageName).append("\",\"purchaseState\":0}");
				}
			}
			String signedData = "{\"nonce\":" + request.getLong("NONCE") + ",\"orders\":[" + orders + "]}";
			// The signature extra is empty here, whereas Play signs inapp_signed_data with a key
			// tied to the app; these orders also lack the orderId and purchaseTime fields that
			// Play includes.
			send(new Intent(PURCHASE_STATE_CHANGED).putExtra("inapp_signed_data", signedData).putExtra("inapp_signature", ""), packageName);
		} else if ("CONFIRM_NOTIFICATIONS".equals(method)) {
			for (String notifyId : request.getStringArray("NOTIFY_IDS")) {
				if (notified.remove(notifyId) != null) {
					confirmed.add(notifyId);
				}
			}
		}
		return response;
	}

	private void send(Intent intent, String packageName) {
		intent.setPackage(packageName);
		context.sendBroadcast(intent);
	}

	public void setCompletePurchases(boolean completePurchases) {
		this.completePurchases = completePurchases;
	}

	public List<Bundle> getRequests() {
		return requests;
	}

	public List<String> getConfirmed() {
		return confirmed;
	}
}
