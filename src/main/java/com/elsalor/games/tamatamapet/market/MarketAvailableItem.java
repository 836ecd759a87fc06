/*
 * Keeps, for each of six kinds of market item, a list of flags marking which variants are
 * unlocked, and moves those flags and six selected indices between SharedPreferences and the
 * shared Update object. One instance is shared through getInstance. getUnlock must run before the
 * other methods, because it is what fills the lists that the setters, getters and save index into.
 * The put methods flip single flags, and save writes every flag back under the same keys getUnlock
 * read.
 */
package com.elsalor.games.tamatamapet.market;

import android.content.SharedPreferences;

import com.elsalor.games.tamatamapet.Update;

import java.util.ArrayList;
import java.util.List;

public class MarketAvailableItem
{

	/**
	 * Shared instance, created lazily by getInstance.
	 */
	private static MarketAvailableItem marketItem;
	/**
	 * Holds the selected index of each item kind. getUnlock writes into it and save reads from it.
	 */
	private Update update = Update.getInstance();
	/**
	 * Position 0 is the built-in variant and is always true. Positions 1 and up match the lettered
	 * preference keys, so hut.get(1) is "huta".
	 */
	private List<Boolean> hut = new ArrayList<Boolean>();
	private List<Boolean> bush = new ArrayList<Boolean>();
	private List<Boolean> tree = new ArrayList<Boolean>();
	private List<Boolean> waterfall = new ArrayList<Boolean>();
	private List<Boolean> hairstyle = new ArrayList<Boolean>();
	private List<Boolean> glasses = new ArrayList<Boolean>();

	/**
	 * Creates the instance on the first call and returns that same one afterwards, so every caller
	 * sees the same flag lists.
	 */
	public static MarketAvailableItem getInstance() {
		if (marketItem == null)
		{
			marketItem = new MarketAvailableItem();
		}
		return marketItem;
	}

	/**
	 * List.set does not grow a list, so i must be below the size getUnlock built: 6 for hut, bush,
	 * tree and waterfall, and 9 for glasses and hairstyle. Otherwise this method and the five
	 * below throw IndexOutOfBoundsException.
	 */
	public void glassesPutTrue(int i) {
		glasses.set(i, true);
	}

	public void hairstyleTrue(int i) {
		hairstyle.set(i, true);
	}

	public void hutPutTrue(int i) {
		hut.set(i, true);
	}

	public void bushPutTrue(int i) {
		bush.set(i, true);
	}

	public void treePutTrue(int i) {
		tree.set(i, true);
	}

	public void waterfallPutTrue(int i) {
		waterfall.set(i, true);
	}

	/**
	 * The getters hand out the live lists, so a caller that changes one changes what save will
	 * write.
	 */
	public List<Boolean> getHut() {
		return hut;
	}

	public List<Boolean> getBush() {
		return bush;
	}

	public List<Boolean> getTree() {
		return tree;
	}

	public List<Boolean> getWaterfall() {
		return waterfall;
	}

	public List<Boolean> getGlasses() {
		return glasses;
	}

	public List<Boolean> getHairstyle() {
		return hairstyle;
	}

	/**
	 * Appends to the lists rather than replacing them, so positions line up with keys only when
	 * the lists start empty, as on the first call for the shared instance. A missing flag key
	 * reads as false and a missing selection as 0.
	 */
	public void getUnlock(SharedPreferences settings) {

		update.setHutSelected(settings.getInt("hutselected", 0));
		update.setBushSelected(settings.getInt("bushselected", 0));
		update.setTreeSelected(settings.getInt("treeselected", 0));
		update.setWaterfallSelected(settings.getInt("waterfallselected", 0));
		update.setGlassesSelected(settings.getInt("glassesselected", 0));
		update.setHairstyleSelected(settings.getInt("hairstyleselected", 0));

		// The first entry is added as true without a key, so the default variant is always
		// unlocked and save never writes it.
		hut.add(true);
		hut.add(settings.getBoolean("huta", false));
		hut.add(settings.getBoolean("hutb", false));
		hut.add(settings.getBoolean("hutc", false));
		hut.add(settings.getBoolean("hutd", false));
		hut.add(settings.getBoolean("hute", false));

		bush.add(true);
		bush.add(settings.getBoolean("busha", false));
		bush.add(settings.getBoolean("bushb", false));
		bush.add(settings.getBoolean("bushc", false));
		bush.add(settings.getBoolean("bushd", false));
		bush.add(settings.getBoolean("bushe", false));

		tree.add(true);
		tree.add(settings.getBoolean("treea", false));
		tree.add(settings.getBoolean("treeb", false));
		tree.add(settings.getBoolean("treec", false));
		tree.add(settings.getBoolean("treed", false));
		tree.add(settings.getBoolean("treee", false));

		waterfall.add(true);
		waterfall.add(settings.getBoolean("waterfalla", false));
		waterfall.add(settings.getBoolean("waterfallb", false));
		waterfall.add(settings.getBoolean("waterfallc", false));
		waterfall.add(settings.getBoolean("waterfalld", false));
		waterfall.add(settings.getBoolean("waterfalle", false));

		// Hairstyle and glasses read eight lettered keys, a to h, which gives nine entries against
		// six for the other kinds.
		hairstyle.add(true);
		hairstyle.add(settings.getBoolean("hairstylea", false));
		hairstyle.add(settings.getBoolean("hairstyleb", false));
		hairstyle.add(settings.getBoolean("hairstylec", false));
		hairstyle.add(settings.getBoolean("hairstyled", false));
		hairstyle.add(settings.getBoolean("hairstylee", false));
		hairstyle.add(settings.getBoolean("hairstylef", false));
		hairstyle.add(settings.getBoolean("hairstyleg", false));
		hairstyle.add(settings.getBoolean("hairstyleh", false));

		glasses.add(true);
		glasses.add(settings.getBoolean("glassesa", false));
		glasses.add(settings.getBoolean("glassesb", false));
		glasses.add(settings.getBoolean("glassesc", false));
		glasses.add(settings.getBoolean("glassesd", false));
		glasses.add(settings.getBoolean("glassese", false));
		glasses.add(settings.getBoolean("glassesf", false));
		glasses.add(settings.getBoolean("glassesg", false));
		glasses.add(settings.getBoolean("glassesh", false));

	}

	/**
	 * The lists must already be filled by getUnlock, or the get calls throw. This only stages
	 * values in the editor, and the caller must still commit or apply it. Example: after
	 * hutPutTrue(3), hut.get(3) is true and is put under "hutc".
	 */
	public void save(SharedPreferences.Editor editor) {
		editor.putInt("hutselected", update.getHutSelected());
		editor.putInt("treeselected", update.getTreeSelected());
		editor.putInt("waterfallselected", update.getWaterfallSelected());
		editor.putInt("bushselected", update.getBushSelected());
		editor.putInt("glassesselected", update.getGlassesSelected());
		editor.putInt("hairstyleselected", update.getHairstyleSelected());

		editor.putBoolean("huta", hut.get(1));
		editor.putBoolean("hutb", hut.get(2));
		editor.putBoolean("hutc", hut.get(3));
		editor.putBoolean("hutd", hut.get(4));
		editor.putBoolean("hute", hut.get(5));

		editor.putBoolean("busha", bush.get(1));
		editor.putBoolean("bushb", bush.get(2));
		editor.putBoolean("bushc", bush.get(3));
		editor.putBoolean("bushd", bush.get(4));
		editor.putBoolean("bushe", bush.get(5));

		editor.putBoolean("treea", tree.get(1));
		editor.putBoolean("treeb", tree.get(2));
		editor.putBoolean("treec", tree.get(3));
		editor.putBoolean("treed", tree.get(4));
		editor.putBoolean("treee", tree.get(5));

		editor.putBoolean("waterfalla", waterfall.get(1));
		editor.putBoolean("waterfallb", waterfall.get(2));
		editor.putBoolean("waterfallc", waterfall.get(3));
		editor.putBoolean("waterfalld", waterfall.get(4));
		editor.putBoolean("waterfalle", waterfall.get(5));

		editor.putBoolean("hairstylea", hairstyle.get(1));
		editor.putBoolean("hairstyleb", hairstyle.get(2));
		editor.putBoolean("hairstylec", hairstyle.get(3));
		editor.putBoolean("hairstyled", hairstyle.get(4));
		editor.putBoolean("hairstylee", hairstyle.get(5));
		editor.putBoolean("hairstylef", hairstyle.get(6));
		editor.putBoolean("hairstyleg", hairstyle.get(7));
		editor.putBoolean("hairstyleh", hairstyle.get(8));

		editor.putBoolean("glassesa", glasses.get(1));
		editor.putBoolean("glassesb", glasses.get(2));
		editor.putBoolean("glassesc", glasses.get(3));
		editor.putBoolean("glassesd", glasses.get(4));
		editor.putBoolean("glassese", glasses.get(5));
		editor.putBoolean("glassesf", glasses.get(6));
		editor.putBoolean("glassesg", glasses.get(7));
		editor.putBoolean("glassesh", glasses.get(8));
	}
}
