/*
 * Holds fixed price tables for the six market item kinds. The constructor fills them once, and the
 * getters return them as live lists.
 */
package com.elsalor.games.tamatamapet.market;

import java.util.ArrayList;
import java.util.List;

public class MarketPriceItem
{
	private ArrayList<Integer> hutPrice;
	private ArrayList<Integer> bushPrice;
	private ArrayList<Integer> treePrice;
	private ArrayList<Integer> waterfallPrice;
	private ArrayList<Integer> glassesPrice;
	private ArrayList<Integer> hairstylePrice;

	public MarketPriceItem()
	{
		defineHutPrice();
		defineBushPrice();
		defineTreePrice();
		defineWaterfallPrice();
		defineGlassesPrice();
		definehairstylePrice();
	}

	/**
	 * Each table starts with a price of 0 at index 0. Glasses and hairstyle have nine entries and
	 * the other four kinds have seven.
	 */
	private void defineGlassesPrice() {
		glassesPrice = new ArrayList<Integer>();
		glassesPrice.add(0);
		glassesPrice.add(158);
		glassesPrice.add(180);
		glassesPrice.add(218);
		glassesPrice.add(225);
		glassesPrice.add(378);
		glassesPrice.add(367);
		glassesPrice.add(653);
		glassesPrice.add(1954);
	}

	private void definehairstylePrice() {
		hairstylePrice = new ArrayList<Integer>();
		hairstylePrice.add(0);
		hairstylePrice.add(190);
		hairstylePrice.add(220);
		hairstylePrice.add(258);
		hairstylePrice.add(285);
		hairstylePrice.add(323);
		hairstylePrice.add(367);
		hairstylePrice.add(653);
		hairstylePrice.add(2654);
	}

	private void defineWaterfallPrice() {
		waterfallPrice = new ArrayList<Integer>();
		waterfallPrice.add(0);
		waterfallPrice.add(225);
		waterfallPrice.add(389);
		waterfallPrice.add(456);
		waterfallPrice.add(559);
		waterfallPrice.add(658);
		waterfallPrice.add(742);
	}

	/**
	 * Every tree variant after index 0 costs the same, 245.
	 */
	private void defineTreePrice() {
		treePrice = new ArrayList<Integer>();
		treePrice.add(0);
		treePrice.add(245);
		treePrice.add(245);
		treePrice.add(245);
		treePrice.add(245);
		treePrice.add(245);
		treePrice.add(245);
	}

	private void defineHutPrice() {
		hutPrice = new ArrayList<Integer>();
		hutPrice.add(0); // default
		hutPrice.add(645);
		hutPrice.add(755);
		hutPrice.add(855);
		hutPrice.add(1235);
		hutPrice.add(1652);
		hutPrice.add(1952);
	}

	private void defineBushPrice() {
		bushPrice = new ArrayList<Integer>();
		bushPrice.add(0);
		bushPrice.add(185);
		bushPrice.add(258);
		bushPrice.add(345);
		bushPrice.add(458);
		bushPrice.add(587);
		bushPrice.add(652);
	}

	/**
	 * Returns the stored list itself, so changes a caller makes affect later lookups.
	 */
	public List<Integer> getHut() {
		return hutPrice;
	}

	public List<Integer> getBush() {
		return bushPrice;
	}

	public List<Integer> getTree() {
		return treePrice;
	}

	public List<Integer> getWaterfall() {
		return waterfallPrice;
	}

	public List<Integer> getGlasses() {
		return glassesPrice;
	}

	public List<Integer> getHairstyle() {
		return hairstylePrice;
	}

	/**
	 * Empties only the hut and bush tables and leaves the other four as they were. After this
	 * call, a get on hut or bush throws IndexOutOfBoundsException.
	 */
	public void free()
	{
		hutPrice.clear();
		bushPrice.clear();
	}

}
