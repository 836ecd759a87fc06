/*
 * Builds the menu's achievements panel from the counters held by the Update singleton. define()
 * creates 29 Achievements_ImageView entries in a fixed order and marks each one unlocked through
 * verif_achievements. It then fills the panel, shows the unlocked share as a percentage and
 * attaches click handlers through listener(). The panel and both text views must be passed in
 * through the setters before define() runs, because it uses them directly. The position of each
 * view in list_achievements drives both the percentage loop, which uses position + 1 as the goal
 * number, and the click handler, which maps position ranges to counters, so the order of the add
 * calls must stay in step with both.
 */
package com.elsalor.games.tamatamapet.menu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.Update;
import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.view.Achievements_ImageView;

import java.util.Vector;

public class Achievements {

	private LinearLayout achievements_panel;
	private TextView achievements_pourcentage;
	private TextView achievements_details;
	/**
	 * Views in goal order, where position i holds goal i + 1; define() and the click handlers both
	 * synchronize on this list.
	 */
	private Vector<Achievements_ImageView> list_achievements;
	/**
	 * Unlocked share in whole percent, recomputed by each define() call and read through
	 * getPourcentage().
	 */
	private int pourcentage = 64;
	/**
	 * Counters are read from this singleton at every check, so results reflect its values at call
	 * time, not at construction.
	 */
	private Update update = Update.getInstance();
	private Context context;
	private Graphics graphics;


	/**
	 * Only stores the context and fetches Graphics; the views arrive later through the setters,
	 * and nothing is built until define().
	 */
	public Achievements(Context ctt) {
		context = ctt;
		list_achievements = new Vector<Achievements_ImageView>();
		graphics = Graphics.GetInstance();



	}

	public void define()
	{
		// Clearing both first lets define() run on every menu resume without stacking duplicate
		// views or list entries.
		achievements_panel.removeAllViews();
		list_achievements.clear();
		int nbr_valide = 0;



		synchronized (list_achievements) {






			//Fishs
			list_achievements.add(
					new Achievements_ImageView(context, graphics.getListFish().get(0), context.getString(R.string.achievements001), verif_achievements(1) ));
			list_achievements.add(
					new Achievements_ImageView(context, graphics.getListFish().get(3), context.getString(R.string.achievements002), verif_achievements(2) ));
			list_achievements.add(
					new Achievements_ImageView(context, graphics.getListFish().get(10), context.getString(R.string.achievements003), verif_achievements(3) ));

			//Birds
			list_achievements.add(
					new Achievements_ImageView(context, graphics.getBirds()[1], context.getString(R.string.achievements004), verif_achievements(4) ));
			list_achievements.add(
					new Achievements_ImageView(context, graphics.getBirds()[3], context.getString(R.string.achievements005), verif_achievements(5) ));
			list_achievements.add(
					new Achievements_ImageView(context, graphics.getBirds()[6], context.getString(R.string.achievements006), verif_achievements(6) ));

			//Pets
			list_achievements.add(
					new Achievements_ImageView(context,graphics.getPet()[8], context.getString(R.string.achievements007), verif_achievements(7) ));
			list_achievements.add(
					new Achievements_ImageView(context, graphics.getPet()[70], context.getString(R.string.achievements008), verif_achievements(8) ));

			//Butterflies
			list_achievements.add(
					new Achievements_ImageView(context,  graphics.getButterfly()[0], context.getString(R.string.achievements009), verif_achievements(9) ));
			list_achievements.add(
					new Achievements_ImageView(context,  graphics.getButterflypurple()[1]
							, context.getString(R.string.achievements010), verif_achievements(10)));
			list_achievements.add(
					new Achievements_ImageView(context,  graphics.getButterflyyellow()[0]
							, context.getString(R.string.achievements011) , verif_achievements(11)));

			//Spaces
			list_achievements.add(
					new Achievements_ImageView(context, graphics.getSpaceship(), context.getString(R.string.achievements012), verif_achievements(12) ));
			list_achievements.add(
					new Achievements_ImageView(context, graphics.getSpaceship(), context.getString(R.string.achievements013), verif_achievements(13) ));
			list_achievements.add(
					new Achievements_ImageView(context, graphics.getSpaceship(), context.getString(R.string.achievements014), verif_achievements(14) ));

			//Times
			list_achievements.add(
					new Achievements_ImageView(context,graphics.getAnimBull().get(0), context.getString(R.string.achievements015), verif_achievements(15) ));
			list_achievements.add(
					new Achievements_ImageView(context,graphics.getAnimBull().get(0), context.getString(R.string.achievements016), verif_achievements(16) ));
			list_achievements.add(
					new Achievements_ImageView(context,graphics.getAnimBull().get(0), context.getString(R.string.achievements017), verif_achievements(17) ));

			//Touch
			list_achievements.add(
					new Achievements_ImageView(context,graphics.getButtonRetry(), context.getString(R.string.achievements018), verif_achievements(18) ));

			//Need
			list_achievements.add(
					new Achievements_ImageView(context,graphics.getBullPooh(), context.getString(R.string.achievements019), verif_achievements(19) ));
			list_achievements.add(
					new Achievements_ImageView(context,graphics.getBullPooh(), context.getString(R.string.achievements020), verif_achievements(20) ));


			list_achievements.add(
					new Achievements_ImageView(context,graphics.getBullSleep(), context.getString(R.string.achievements021), verif_achievements(21) ));
			list_achievements.add(
					new Achievements_ImageView(context,graphics.getBullSleep(), context.getString(R.string.achievements022), verif_achievements(22) ));

			list_achievements.add(
					new Achievements_ImageView(context,graphics.getBullClean(), context.getString(R.string.achievements023), verif_achievements(23) ));
			list_achievements.add(
					new Achievements_ImageView(context,graphics.getBullClean(), context.getString(R.string.achievements024), verif_achievements(24) ));

			list_achievements.add(
					new Achievements_ImageView(context,graphics.getBullFood(), context.getString(R.string.achievements025), verif_achievements(25) ));
			list_achievements.add(
					new Achievements_ImageView(context,graphics.getBullFood(), context.getString(R.string.achievements026), verif_achievements(26) ));

			//Stars
			list_achievements.add(
					new Achievements_ImageView(context,graphics.getStarGreen(), context.getString(R.string.achievements027), verif_achievements(27) ));
			list_achievements.add(
					new Achievements_ImageView(context,graphics.getStarBlue(), context.getString(R.string.achievements028), verif_achievements(28) ));
			list_achievements.add(
					new Achievements_ImageView(context,graphics.getStarPurple(), context.getString(R.string.achievements029), verif_achievements(29) ));


			// Goal numbers start at 1, so p runs from 1 to size and each goal is checked a second
			// time here, matching position p - 1 in the list.
			for(int p = 1; p<= list_achievements.size();p++)
			{
				if(verif_achievements(p)) nbr_valide++;
			}

			// Integer division drops the fraction: with all 29 entries and 10 unlocked, the result
			// is 1000 / 29 = 34.
			pourcentage = (nbr_valide * 100) / list_achievements.size();
		}

		// Views are attached only after every entry is built, and in list order, so the panel
		// order follows goal numbers 1 to 29.
		synchronized (list_achievements) {
			for(Achievements_ImageView e : list_achievements)
			{
				achievements_panel.addView(e);

			}
		}

		// Built by string concatenation, so a share of 34 shows as "34%".
		achievements_pourcentage.setText("" + pourcentage  + "%");

		// Handlers are attached after each rebuild because every define() call creates new view
		// objects.
		listener();

	}

	/**
	 * Tells whether the achievement with the given number (1 to 29) is unlocked.
	 */
	private boolean verif_achievements(int value)
	{

		//Fish
		int fishs = update.getNbr_fishs();

		//Bird
		int birds = update.getNbr_birds();

		//Pet
		int level_pet = update.getLevel();

		//Butterflies
		int level_butterflies = update.getLevelButterFly();

		//spaces
		int space_distance = update.getSpace_distance();

		//Time
		int time_play = update.getTime_game();

		//Touch
		int touch_pet = update.getTouch_pet();

		//Need
		int need_pooh = update.getNeed_pooh();
		int need_sleep = update.getNeed_sleep();
		int need_water = update.getNeed_water();
		int need_eat = update.getNeed_eat();

		//Total_stars
		int stars = update.getTotal_stars();

		// Each goal number pairs with one counter and one threshold; a goal whose counter is below
		// its threshold, and any number outside 1 to 29, falls through to false. For example, goal
		// 13 needs a space distance of at least 50000, and goal 7 needs a pet level of at least 2.
		// Every counter is fetched on each call even though only one is compared.
		if(value == 1 && fishs >= 10) return true;
		else if(value == 2 && fishs >= 50) return true;
		else if(value == 3 && fishs >= 500) return true;
		else if(value == 4 && birds >= 10) return true;
		else if(value == 5 && birds >= 50) return true;
		else if(value == 6 && birds >= 250) return true;
		else if(value == 7 && level_pet >= 2) return true;
		else if(value == 8 && level_pet >= 3) return true;
		else if(value == 9 && level_butterflies >= 10) return true;
		else if(value == 10 && level_butterflies >= 20) return true;
		else if(value == 11 && level_butterflies >= 30) return true;
		else if(value == 12 && space_distance >= 10000) return true;
		else if(value == 13 && space_distance >= 50000) return true;
		else if(value == 14 && space_distance >= 100000) return true;
		else if(value == 15 && time_play >= 60) return true;
		else if(value == 16 && time_play >= 360) return true;
		else if(value == 17 && time_play >= 1500) return true;
		else if(value == 18 && touch_pet >= 500) return true;
		else if(value == 19 && need_pooh >= 25) return true;
		else if(value == 20 && need_pooh >= 250) return true;
		else if(value == 21 && need_sleep >= 10) return true;
		else if(value == 22 && need_sleep >= 100) return true;
		else if(value == 23 && need_water >= 10) return true;
		else if(value == 24 && need_water >= 100) return true;
		else if(value == 25 && need_eat >= 100) return true;
		else if(value == 26 && need_eat >= 1000) return true;
		else if(value == 27 && stars >= 150) return true;
		else if(value == 28 && stars >= 1000) return true;
		else if(value == 29 && stars >= 10000) return true;


		else return false;

	}

	/**
	 * Gives each view a click handler that writes the goal's description plus the live value of
	 * its counter into the details text.
	 */
	private void listener()
	{
		synchronized (list_achievements) {
			for(final Achievements_ImageView e : list_achievements)
			{
				e.setOnClickListener( new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						int temp;

						// The counter is chosen from the view's position at click time. Positions
						// 0-2 map to fish, 3-5 to birds, 6-7 to level, 8-10 to butterfly level,
						// 11-13 to distance, 14-16 to play time, 17 to touches, 18-19 to pooh,
						// 20-21 to sleep, 22-23 to water, 24-25 to eat, and the rest to total
						// stars. For example, position 4 shows the bird count. These ranges must
						// match the order of the add calls in define().
						if(list_achievements.indexOf(e) <= 2) temp = update.getNbr_fishs();
						else if(list_achievements.indexOf(e) <= 5) temp = update.getNbr_birds();
						else if(list_achievements.indexOf(e) <= 7) temp = update.getLevel();
						else if(list_achievements.indexOf(e) <= 10) temp = update.getLevelButterFly();
						else if(list_achievements.indexOf(e) <= 13) temp = update.getSpace_distance();
						else if(list_achievements.indexOf(e) <= 16) temp = update.getTime_game();
						else if(list_achievements.indexOf(e) <= 17) temp = update.getTouch_pet();
						else if(list_achievements.indexOf(e) <= 19) temp = update.getNeed_pooh();
						else if(list_achievements.indexOf(e) <= 21) temp = update.getNeed_sleep();
						else if(list_achievements.indexOf(e) <= 23) temp = update.getNeed_water();
						else if(list_achievements.indexOf(e) <= 25) temp = update.getNeed_eat();
						else temp = update.getTotal_stars();

						// The value is read at click time, so it can be newer than the unlocked
						// marks set by the last define().
						achievements_details.setText(e.getDetails() + "  Currently: " + temp );

					}
				});



			}
		}

	}

	/**
	 * Returns the value computed by the last define(); before the first call it still holds the
	 * field's initial value.
	 */
	public int getPourcentage() {
		return pourcentage;
	}



	/**
	 * The three setters must run before define() or any click, since both use these views without
	 * null checks.
	 */
	public void setAchievements_details(TextView achievements_details) {
		this.achievements_details = achievements_details;
	}

	public void setAchievements_pourcentage(TextView achievements_pourcentage) {
		this.achievements_pourcentage = achievements_pourcentage;
	}

	public void setAchievements_panel(LinearLayout achievements_panel) {
		this.achievements_panel = achievements_panel;
	}
}
