/*
 * Keeps one MediaPlayer per game sound, each loaded from a resource in the constructor, with only
 * the market track set to loop. Each effect method plays its clip unless the mute flag is set, and
 * most restart a clip that is already playing rather than ignoring the call. getInstance(Context)
 * builds a new instance and stores it in a static field; getInstance() only returns that field, so
 * it gives null until the Context overload has run once. free() releases every player, after which
 * the play methods fail inside their catch blocks and do nothing.
 */
package com.elsalor.games.tamatamapet.sounds;

import android.content.Context;
import android.media.MediaPlayer;

import com.elsalor.games.tamatamapet.R;

public class Sounds {

	private MediaPlayer bubble = new MediaPlayer();
	private MediaPlayer birds = new MediaPlayer();
	private MediaPlayer thiefdead = new MediaPlayer();
	private MediaPlayer thiefstun = new MediaPlayer();
	private MediaPlayer startfishing = new MediaPlayer();
	private MediaPlayer tree = new MediaPlayer();
	private MediaPlayer bush = new MediaPlayer();
	private MediaPlayer peteat = new MediaPlayer();
	private MediaPlayer starsgreen = new MediaPlayer();
	private MediaPlayer starsblue = new MediaPlayer();
	private MediaPlayer starspurple = new MediaPlayer();
	private MediaPlayer market = new MediaPlayer();
	/**
	 * When true, every play method returns without starting anything; stopMarket() and free()
	 * ignore it.
	 */
	private boolean isMute = false;

	public Sounds(Context context) {

		// MediaPlayer.create returns an already prepared player, which replaces the one built by
		// the field initializer.
		market = MediaPlayer.create(context, R.drawable.soundmusic);
		bubble = MediaPlayer.create(context, R.drawable.soundbubble);
		birds = MediaPlayer.create(context, R.drawable.soundbirds);
		thiefdead = MediaPlayer.create(context, R.drawable.sounddeadthief);
		thiefstun = MediaPlayer.create(context, R.drawable.soundstunthief);
		startfishing = MediaPlayer.create(context, R.drawable.fishing);

		tree = MediaPlayer.create(context, R.drawable.soundtree);
		bush = MediaPlayer.create(context, R.drawable.soundbush);
		peteat = MediaPlayer.create(context, R.drawable.soundeat);

		starsgreen = MediaPlayer.create(context, R.drawable.soundstarsgreen);
		starsblue = MediaPlayer.create(context, R.drawable.soundstarsblue);
		starspurple = MediaPlayer.create(context, R.drawable.soundstarspurple);

		// Looping keeps the market track repeating until stopMarket() pauses it.
		market.setLooping(true);
	}

	public void startMarket() {
		if (!isMute)
			market.start();
	}

	/**
	 * Pausing rather than stopping keeps the player prepared, so a later startMarket() resumes
	 * from the paused position. Exceptions are swallowed, for example isPlaying() on a released
	 * player.
	 */
	public void stopMarket() {
		try {
			if (market.isPlaying()) {
				market.pause();
			}
		} catch (Exception e) {

		}
	}

	private static Sounds sounds;

	public static Sounds getInstance() {
		return sounds;
	}

	/**
	 * Only sets the flag: a market track already playing keeps playing until stopMarket() is
	 * called.
	 */
	public void mute(boolean mute) {
		this.isMute = mute;
	}

	public boolean isMute() {
		return this.isMute;
	}

	/**
	 * Seeking to 0 while the clip plays restarts it, so rapid repeated calls replay one sound from
	 * the start instead of overlapping or being dropped.
	 */
	public void bubble() {
		try {
			if (!isMute)
				if (bubble.isPlaying()) {
					bubble.seekTo(0);
				} else {
					bubble.start();
				}

		} catch (Exception e) {

		}
	}

	public void peteat() {
		try {
			if (!isMute)
				if (peteat.isPlaying()) {
					peteat.seekTo(0);
				} else {
					peteat.start();
				}

		} catch (Exception e) {

		}
	}

	public void thiefdead() {

		try {
			if (!isMute)
				if (thiefdead.isPlaying()) {
					thiefdead.seekTo(0);
				} else {
					thiefdead.start();
				}

		} catch (Exception e) {

		}
	}

	public void thiefstun() {
		try {
			if (!isMute)
				if (thiefstun.isPlaying()) {
					thiefstun.seekTo(0);
				} else {
					thiefstun.start();
				}

		} catch (Exception e) {

		}
	}

	/**
	 * There is no isPlaying check here, so a call while the clip is still playing does not restart
	 * it.
	 */
	public void startFishing() {
		try {
			if (!isMute) {
				startfishing.start();

			}
		} catch (Exception e) {

		}
	}

	/**
	 * Like startFishing, a call while the clip is already playing lets it continue rather than
	 * restarting it.
	 */
	public void bush() {
		try {
			if (!isMute)
				bush.start();
		} catch (Exception e) {

		}

	}

	public void tree() {
		try {
			if (!isMute)
				if (tree.isPlaying()) {
					tree.seekTo(0);
				} else {
					tree.start();
				}
		} catch (Exception e) {

		}
	}

	public void starsgreen() {
		try {
			if (!isMute)
				if (starsgreen.isPlaying()) {
					starsgreen.seekTo(0);
				} else {
					starsgreen.start();

				}
		} catch (Exception e) {

		}
	}

	public void starsblue() {
		try {
			if (!isMute)
				if (starsblue.isPlaying()) {
					starsblue.seekTo(0);
				} else {
					starsblue.start();
				}
		} catch (Exception e) {

		}
	}

	public void starspurple() {
		try {
			if (!isMute)

				if (starspurple.isPlaying()) {
					starspurple.seekTo(0);
				} else {

					starspurple.start();
				}

		} catch (Exception e) {

		}
	}

	public void birds() {
		try {
			if (!isMute)
				birds.start();

		} catch (Exception e) {

		}
	}

	/**
	 * Same effect as mute(boolean).
	 */
	public void setMute(boolean isMute) {
		this.isMute = isMute;
	}

	/**
	 * Each call creates a new instance with new players and replaces the shared one. A previous
	 * instance stays with whoever holds it.
	 */
	public static Sounds getInstance(Context context) {
		sounds = new Sounds(context);
		return sounds;
	}

	/**
	 * Releases the native resources of all twelve players. The instance cannot play again
	 * afterwards, so a new one must come from getInstance(Context).
	 */
	public void free() {
		market.release();
		bubble.release();
		birds.release();
		thiefdead.release();
		thiefstun.release();
		startfishing.release();
		tree.release();
		bush.release();
		peteat.release();
		starsgreen.release();
		starsblue.release();
		starspurple.release();
	}
}
