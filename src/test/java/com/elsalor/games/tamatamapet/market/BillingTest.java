/*
 * Buys a star pack through the market's billing service, which Robolectric builds and creates from
 * the service the market started. Play.store records each request Bundle. The first purchase click
 * sends a purchase request but credits nothing. After setCompletePurchases(true), the next click
 * credits stars and is followed by a confirm-notifications request.
 */
package com.elsalor.games.tamatamapet.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.elsalor.games.billing.BillingService;
import com.elsalor.games.tamatamapet.Play;
import com.elsalor.games.tamatamapet.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillingTest {

	@Test
	public void aStarPackIsAskedOfTheStoreAndCreditedOnlyOnceTheStoreCompletesThePurchase() throws Exception {
		Play play = Play.started("stars", 10);
		MarketActivity market = MarketTest.open(play).get();
		// Idling the main looper afterwards runs the work the service and market queued.
		Robolectric.buildService(BillingService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
		shadowOf(Looper.getMainLooper()).idle();
		MarketTest.menu(market, R.string.purchase).performClick();
		ViewGroup packs = (ViewGroup) market.findViewById(R.id.marketCenter);
		// The purchase view lists six packs.
		assertEquals(6, packs.getChildCount());

		packs.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		List<Bundle> requests = Play.store.getRequests();
		Bundle request = requests.get(requests.size() - 1);
		assertEquals("REQUEST_PURCHASE", request.getString("BILLING_REQUEST"));
		// Pack 1 asks for this item ID under API version 1, and the stars stay at 10 because the
		// store has not completed it.
		assertEquals("stars_848", request.getString("ITEM_ID"));
		assertEquals(1, request.getInt("API_VERSION"));
		assertEquals(10, play.update.getNbrStars());

		Play.store.setCompletePurchases(true);
		packs.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Pack 0 credits 424 stars, so 10 + 424 = 434, and exactly one purchase is confirmed.
		assertEquals(10 + 424, play.update.getNbrStars());
		assertEquals(1, Play.store.getConfirmed().size());
		assertTrue(requests.get(requests.size() - 1).getString("BILLING_REQUEST").equals("CONFIRM_NOTIFICATIONS"));
	}
}
