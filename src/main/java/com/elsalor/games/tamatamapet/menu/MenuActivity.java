/*
 * Runs the game's main menu. onCreate shows a loading screen while an AsyncTask fetches the shared
 * singletons and screen size and loads Graphics off the main thread. When loading completes, it
 * switches to the menu layout and calls ready() and then resume(). ready() reads stored
 * preferences and statistics into Update, wires the views and their handlers, starts the
 * notifications service and the banner ad, and starts the menu music. resume() reapplies settings,
 * adds whole minutes of menu time to the play-time counter and rebuilds the achievements panel.
 * The ready flag gates onResume and onDestroy, because most fields stay null until loading has
 * finished.
 */
package com.elsalor.games.tamatamapet.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.elsalor.games.billing.BillingHelper;
import com.elsalor.games.notifications.notificationsService;
import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.TamatamapetActivity;
import com.elsalor.games.tamatamapet.Update;
import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.sounds.Sounds;

public class MenuActivity extends Activity {

	/**
	 * Preferences normal
	 */
	public final static String PREFS_NAME = "menu";
	/**
	 * Sound on or off: read from preferences in init, flipped by the sound button and saved in
	 * onDestroy.
	 */
	private boolean isSound;

	/**
	 * Images normal
	 */
	private ImageView soundsButton;
	private ImageView play;
	private ImageView facebook;

	private AdView adView;

	/**
	 * Typeface normal
	 */
	private Typeface JFRocOut;
	private Typeface JFRocSol;
	private Typeface JandaMana;


	/**
	 * Others normal
	 */
	private DisplayMetrics metrics;
	private Intent gameIntent;
	private Sounds sounds;
	private RelativeLayout main;
	private LinearLayout pub;
	private ImageView pubroux;

	/**
	 * Set only when loading ends; until then onResume and onDestroy do nothing, since the views,
	 * sounds and ad are not yet created.
	 */
	private boolean ready;

	//Achievements
	private LinearLayout achievements_panel;
	private TextView achievements_pourcentage;
	private TextView achievements_title;
	private TextView achievements_details;
	private Achievements achievements;


	//Time
	private long elapsed;
	/**
	 * Launch count, read and incremented in init and saved in onDestroy; the rating dialog in
	 * ready() appears when the incremented value equals 3.
	 */
	private int nbrgame;

	private Update update;
	private BillingHelper billingHelper;

	//Graphics
	private Graphics graphics;
	private Device device;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The loading layout comes first; onPostExecute replaces it with the menu layout once
		// resources are loaded.
		setContentView(R.layout.loading);
		new Loading_level().execute(null, null, null);

	}

	public void ready()
	{
		// Start of the time window that resume() converts into whole minutes of play time.
		elapsed = System.currentTimeMillis();

		// Order matters: init finds the views and builds Achievements, define styles them, and
		// listener attaches the handlers.
		init();
		define();
		listener();


		Intent intent = new Intent(this, notificationsService.class);
		startService(intent);


		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		adView.loadAd(new AdRequest());

		pub = (LinearLayout) findViewById(R.id.menuPub);

		pub.addView(adView);

		adView.loadAd(new AdRequest());


		// The dialog cannot be cancelled by tapping outside it, so the user must pick one of the
		// two buttons.
		if(nbrgame == 3)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Hello users, if you like your Tama Tama, please give us 5 stars. Your sustained support is the source of our improvement.")
			.setCancelable(false)
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.elsalor.games.tamatamapet"));
					startActivity(market);
				}
			})
			.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}

		sounds.startMarket();
	}

	/**
	 * Loads the views, preferences and saved statistics
	 */
	private void init()
	{

		JFRocOut = Typeface.createFromAsset(getAssets(),"JFRocOut.ttf");
		JFRocSol = Typeface.createFromAsset(getAssets(),"JFRocSol.ttf");
		JandaMana = Typeface.createFromAsset(getAssets(),"JandaManateeSolid.ttf");

		pubroux = (ImageView) findViewById(R.id.imageView1);
		main = (RelativeLayout) findViewById(R.id.menuMain);
		play = (ImageView) findViewById(R.id.menuPlay);
		gameIntent = new Intent(this, TamatamapetActivity.class);
		soundsButton = (ImageView) findViewById(R.id.menuSound);
		facebook = (ImageView) findViewById(R.id.menuFacebook);

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		isSound = settings.getBoolean("sound", true);
		update.setNotifications(settings.getInt("notifications", 0));

		// Statistics come from the game activity's preference file, defaulting to 0 for every
		// counter and 1 for the level, so a first run starts with every achievement locked.
		SharedPreferences data = getSharedPreferences(TamatamapetActivity.PREFS_NAME, MODE_PRIVATE);
		update.setLevelButterFly(data.getInt("levelbutterfly", 0));
		update.setNbr_fishs(data.getInt("fishs", 0));
		update.setNbr_birds(data.getInt("birds", 0));
		update.setSpace_distance(data.getInt("distance", 0));
		update.setTime_game(data.getInt("timegame", 0));
		update.setNeed_eat(data.getInt("needeat", 0));
		update.setNeed_pooh(data.getInt("needpooh", 0));
		update.setNeed_water(data.getInt("needwater", 0));
		update.setNeed_sleep(data.getInt("needsleep", 0));
		update.setTouch_pet(data.getInt("touchpet", 0));
		update.setTotal_stars(data.getInt("totalstars", 0));
		update.setLevel(data.getInt("level", 1));



		// Stored in this activity's own preference file and written back only in onDestroy.
		nbrgame = settings.getInt("nbrgame", 0);
		nbrgame++;

		sounds = Sounds.getInstance(this);

		//Achievements
		achievements_panel = (LinearLayout) findViewById(R.id.menuAchievementsPanel);
		achievements_title = (TextView) findViewById(R.id.menuAchievements);
		achievements_pourcentage = (TextView) findViewById(R.id.menuPourcentageAchivements);
		achievements_details = (TextView) findViewById(R.id.menuDetailsAchievements);
		achievements = new Achievements(this);
		// Registered with Update and wired to its three views before any define() call, which
		// needs them.
		update.setAchievements(achievements);
		achievements.setAchievements_details(achievements_details);
		achievements.setAchievements_pourcentage(achievements_pourcentage);
		achievements.setAchievements_panel(achievements_panel);


		pubroux.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent pub = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.elsalor.games.redheadescape"));
				startActivity(pub);
			}
		});


	}

	/**
	 * Definie les valeurs par defaut<br>
	 */
	private void define()
	{		
		// billingHelper is set by the loading task, so define() must not run before loading
		// finishes.
		this.billingHelper.setContext(this);

		main.setBackgroundDrawable(new BitmapDrawable(graphics.getBackgroundsmallfull()));

		// define() is called again from resume(), so the button icon and mute state are reapplied
		// from isSound each time the menu returns.
		if(isSound){ 
			soundsButton.setImageResource(R.drawable.soundon);
			sounds.mute(false);
		}else{ 
			soundsButton.setImageResource(R.drawable.soundoff);
			sounds.mute(true);
		}

		//Achivements

		achievements_title.setTypeface(JandaMana);
		achievements_title.setTextColor(Color.WHITE);
		achievements_title.setTextSize(15f);
		achievements_title.setText(getString(R.string.achievements));

		achievements_pourcentage.setTextColor(Color.WHITE);
		achievements_pourcentage.setTextSize(24f);
		achievements_pourcentage.setTypeface(JandaMana);


		achievements_details.setTypeface(JandaMana);
		achievements_details.setTextColor(Color.WHITE);
		achievements_details.setTextSize(15f);

	}


	/**
	 * Definie les actions des elements ui<br>
	 */
	private void listener()
	{
		play.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				startActivity(gameIntent);
				// Menu music stops when the game starts; resume() starts it again on return.
				sounds.stopMarket();
			}
		});



		soundsButton.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				// Turning sound off stops the menu music before muting; turning it on unmutes
				// first, so the restarted music is audible.
				if(isSound){ 
					soundsButton.setImageResource(R.drawable.soundoff);
					isSound = false;
					sounds.stopMarket();

					sounds.mute(true);

				}else{ 
					soundsButton.setImageResource(R.drawable.soundon);
					isSound = true;
					sounds.mute(false);

					sounds.startMarket();
				}


			}
		});



		facebook.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExampleStudio"));
				startActivity(browserIntent);

			}
		});
	}







	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Skipped if loading never finished, since the fields used below would still be null.
		if(!ready) return;

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt("nbrgame", nbrgame);
		editor.putBoolean("sound", isSound);
		editor.putInt("notifications", update.getNotifications());

		editor.commit();


		// Update is freed only if it reports its resources as loaded.
		if(update.isLoad()) update.free();

		graphics.freeNormal();
		sounds.stopMarket();
		sounds.free();
		adView.destroy();


		System.gc();

	}

	@Override
	protected void onResume() {
		super.onResume();

		if(ready) resume();

	}

	public void resume()
	{

		define();

		// Only whole minutes are added. With 150000 ms since elapsed, 2 minutes are added and
		// elapsed moves to now minus 30000, so the leftover 30 seconds count toward the next
		// minute instead of being lost.
		long time_elapsed = System.currentTimeMillis() - elapsed;

		update.setTime_game((int) (update.getTime_game() + ( time_elapsed / 60000)));
		elapsed = System.currentTimeMillis() - time_elapsed % 60000;

		if(sounds != null) sounds.startMarket();

		// Cleared so text from a click before leaving the menu does not outlive the rebuilt views.
		achievements_details.setText("");
		// Rebuilding refreshes the unlocked marks and the percentage with counters changed during
		// the game.
		achievements.define();
	}


	@Override
	protected void onPause() {
		super.onPause();
	}


	private class Loading_level extends AsyncTask<String, String, String> {



		@Override
		protected String doInBackground(String... params) {

			try{
				// Looper.prepare throws if the worker thread already has a Looper, which can
				// happen when the task thread is reused; the exception is ignored so loading
				// continues.
				Looper.prepare();
			}catch(Exception e){}



			billingHelper = BillingHelper.getInstance();


			metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);

			device = Device.getInstance();
			update = Update.getInstance();

			device.setHeight(metrics.heightPixels);
			device.setWidth(metrics.widthPixels);


			update.setHeight(metrics.heightPixels);
			update.setWidth(metrics.widthPixels);


			// Graphics loads here on the worker thread and must finish before onPostExecute,
			// because define() and Achievements use its bitmaps.
			graphics = Graphics.GetInstance(MenuActivity.this);



			return null;
		}


		@Override
		protected void onPostExecute(String result) {
			// Set before ready() and resume(), so a later onResume or onDestroy treats loading as
			// done.
			ready = true;


			setContentView(R.layout.menu);
			ready();
			// Called directly because onResume already ran before loading ended and skipped
			// resume().
			resume();

			super.onPostExecute(result);
		}
	
}

}
