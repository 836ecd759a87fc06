/*
 * Creates six purchase buttons for star packs and routes each click to BillingHelper with that
 * pack's string. The constructor starts BillingService, builds the buttons in init and then
 * attaches the click listeners. aff places the buttons into a given layout.
 */
package com.elsalor.games.tamatamapet.market;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.elsalor.games.billing.BillingHelper;
import com.elsalor.games.billing.BillingService;
import com.elsalor.games.tamatamapet.view.MarketButtonPurchase;

public class MarketPurchase
{

	private MarketButtonPurchase stars_424;
	private MarketButtonPurchase stars_848;
	private MarketButtonPurchase stars_2120;
	private MarketButtonPurchase stars_4240;
	private MarketButtonPurchase stars_8480;
	private MarketButtonPurchase stars_21200;

	private Context context;
	private Intent intent;
	private BillingHelper billingHelper = BillingHelper.getInstance();

	public MarketPurchase(Context ctxt)
	{
		context = ctxt;
		intent = new Intent(context, BillingService.class);
		context.startService(intent);
		// init must run before the listeners are attached, because the button fields stay null
		// until it does.
		init();

		stars_424.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The string sent matches the field name, and each of the five handlers below
				// follows the same pattern.
				billingHelper.REQUEST_PURCHASE_STARS("stars_424");
			}
		});

		stars_848.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				billingHelper.REQUEST_PURCHASE_STARS("stars_848");
			}
		});
		stars_2120.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				billingHelper.REQUEST_PURCHASE_STARS("stars_2120");
			}
		});
		stars_4240.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				billingHelper.REQUEST_PURCHASE_STARS("stars_4240");
			}
		});
		stars_8480.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				billingHelper.REQUEST_PURCHASE_STARS("stars_8480");
			}
		});
		stars_21200.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				billingHelper.REQUEST_PURCHASE_STARS("stars_21200");
			}
		});
	}

	/**
	 * Each button gets two numbers. The first matches the digits in its field name, and the second
	 * rises with it from 0 to 5000.
	 */
	private void init() {
		stars_424 = new MarketButtonPurchase(context, 424, 0);
		stars_848 = new MarketButtonPurchase(context, 848, 100);
		stars_2120 = new MarketButtonPurchase(context, 2120, 250);
		stars_4240 = new MarketButtonPurchase(context, 4240, 600);
		stars_8480 = new MarketButtonPurchase(context, 8480, 1500);
		stars_21200 = new MarketButtonPurchase(context, 21200, 5000);

	}

	/**
	 * Adds the buttons in ascending order of their first number. A view that already has a parent
	 * cannot be added again, so a second call on the same instance throws IllegalStateException
	 * unless the buttons were removed first.
	 */
	public void aff(LinearLayout sub) {
		sub.addView(stars_424);
		sub.addView(stars_848);
		sub.addView(stars_2120);
		sub.addView(stars_4240);
		sub.addView(stars_8480);
		sub.addView(stars_21200);
	}

}
