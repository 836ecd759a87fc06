/*
 * Main game screen. onCreate restores saved progress from the "data" preferences into the shared
 * update, state and market instances, adds the Game view and an ad banner, then charges the pet
 * for the time it was away. onPause stops the game thread and writes the progress back, and
 * onResume restarts the thread. onStop and onDestroy reset mini-game flags held by update.
 */
package com.elsalor.games.tamatamapet;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.market.MarketActivity;
import com.elsalor.games.tamatamapet.market.MarketAvailableItem;
import com.elsalor.games.tamatamapet.sounds.Sounds;

public class TamatamapetActivity extends Activity 
{
	public static final String PREFS_NAME = "data";
	private Game game;
	private Intent market;
	private Update update;
	private Graphics graphics;
	private MarketAvailableItem marketAvailableItem;
	private LinearLayout main;
	private LinearLayout pub;
	private boolean isPause = false;
	private Sounds sounds;
	private State state;
	private AdView adView;
	private Device device;
	private long timeLastLaunch;
	private long timeSinceLastLaunch;

	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		graphics = Graphics.GetInstance();
		update = Update.getInstance();
		marketAvailableItem = MarketAvailableItem.getInstance();
		update.setPanel(this);
		device = Device.getInstance();
		
		// Every key falls back to a default on the first launch; the pet position defaults to 60%
		// of screen width and 75% of screen height.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		marketAvailableItem.getUnlock(settings);
		// Defaults to now, so a first launch counts zero minutes away.
		timeLastLaunch = settings.getLong("time",System.currentTimeMillis());
		// exp is restored here, before calculSinceLastLaunch adds the time-away bonus to it.
		update.setExp(settings.getInt("exp", 0));
		update.setLevelButterFly(settings.getInt("levelbutterfly", 0));
		update.setTutoFishing(settings.getBoolean("tutofishing", true));
		update.setLevel(settings.getInt("level", 1));
		update.setLevel2(settings.getBoolean("level2", true));
		update.setLevel3(settings.getBoolean("level3", true));
		update.setNbrStars(settings.getInt("stars", 0));
		update.setPetSelected(settings.getInt("pet", 0));
		update.setOpenEgg(settings.getBoolean("egg", true));
		update.setFirstLaunch(settings.getBoolean("firstlaunch", true));
		update.setFirst_lauch_space(settings.getBoolean("firstlaunchspace", true));
		update.setX(settings.getInt("petx", (device.getWidth()*600)/1000));
		update.setY(settings.getInt("pety", (device.getHeight()*750)/1000));
		
		// Game is built only after the restored values are in update.
		game = new Game(this);
		main = (LinearLayout)this.findViewById(R.id.mainGame);
		main.addView(game);
		
		market = new Intent (this,MarketActivity.class);
		update.setLoad();
		// state is read from update only after setLoad, and it must be set before
		// calculSinceLastLaunch uses it. Defaults: food 2, clean 5, pooh 3, sleep 4.
		state = update.getState();
		state.setFood(settings.getInt("food", 2));
		state.setClean(settings.getInt("clean", 5));
		state.setPooh(settings.getInt("pooh", 3));
		state.setSleep(settings.getInt("sleep", 4));
		
		calculSinceLastLaunch();
		
		sounds = Sounds.getInstance();
		adView = new AdView (this,AdSize.BANNER, "YOUR_AD_UNIT_ID");
		pub = (LinearLayout)this.findViewById(R.id.mainPub);
		pub.addView(adView);
		
		AdRequest ad = new AdRequest();
		
		adView.loadAd(ad);

	}
	
	public void calculSinceLastLaunch()
	{
		// Whole minutes since the time saved by the last onPause. Example: 150 minutes lowers food
		// and pooh by 5, clean by 3 and sleep by 2, and raises exp by 2. The setters keep every
		// need at 0 or above. Because of integer division, gaps under 30 minutes change nothing.
		timeSinceLastLaunch = (System.currentTimeMillis() - timeLastLaunch)/60000;
		state.setFood((int)(state.getFood()-(timeSinceLastLaunch/30)));
		state.setClean((int)(state.getClean()-(timeSinceLastLaunch/40)));
		state.setSleep((int)(state.getSleep()-(timeSinceLastLaunch/60)));
		state.setPooh((int)(state.getPooh()-(timeSinceLastLaunch/30)));
		update.setExp((int)(update.getExp()+(timeSinceLastLaunch/60)));
	}

	protected void onDestroy()
	{
		super.onDestroy();
		// Clears per-session values held in the shared update instance.
		update.setNbrFruit(0);
		update.setSoapGame(false);
		update.setThiefGame(false);
		System.gc();
	}

	public void startMarket()
	{ 
		startActivity(market);
	}

	@Override
	protected void onStop() 
	{		
		super.onStop();
		// Leaving the screen ends the thief, soap, hunting and space modes.
		update.setThiefGame(false);
		update.setSoapGame(false);
		update.setStartHunting(false);
		update.setSpace(false);
	}

	protected void onPause()
	{
		// Stops the game thread first, then saves.
		game.setThreadRunning(false);
		
		graphics.loadBackground();

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt("petx", update.getPet().getX());
		editor.putInt("pety", update.getPet().getY());
		editor.putInt("stars", update.getNbrStars());
		editor.putInt("pet", update.getPetSelected());
		editor.putInt("sleep", state.getSleep());
		editor.putInt("food", state.getFood());
		editor.putInt("pooh", state.getPooh());
		editor.putInt("clean", state.getClean());
		editor.putInt("exp", update.getExp());
		editor.putInt("level", update.getLevel());
		editor.putBoolean("level2", update.isLevel2());
		editor.putBoolean("level3", update.isLevel3());
		editor.putBoolean("tutofishing", update.isTutoFishing());
		// calculSinceLastLaunch measures from this time on the next onCreate.
		editor.putLong("time", System.currentTimeMillis());
		editor.putBoolean("firstlaunch", update.getFirstLaunch());
		editor.putBoolean("firstlaunchspace", update.isFirst_lauch_space());
		editor.putInt("levelbutterfly", update.getLevelButterFly());
		editor.putBoolean("egg", update.getOpenEgg());
		editor.putInt("fishs", update.getNbr_fishs());
		editor.putInt("birds", update.getNbr_birds());
		editor.putInt("distance", update.getSpace_distance());
		editor.putInt("timegame", update.getTime_game());
		editor.putInt("needeat", update.getNeed_eat());
		editor.putInt("needpooh", update.getNeed_pooh());
		editor.putInt("needwater", update.getNeed_water());
		editor.putInt("needsleep", update.getNeed_sleep());
		editor.putInt("touchpet", update.getTouch_pet());
		editor.putInt("totalstars", update.getTotal_stars());

		marketAvailableItem.save(editor);
		// commit writes synchronously before super.onPause runs.
		editor.commit();
		super.onPause();
	}

	protected void onResume()
	{	
		// Restarts the game thread stopped in onPause.
		game.setThreadRunning(true);
		super.onResume();
	}


}
