/*
 * Holds caught fish indices in a shared list; sell converts them into stars through calculBag,
 * credits the star counter, then clears the list so each fish pays only once.
 */
package com.elsalor.games.tamatamapet.games;

import com.elsalor.games.tamatamapet.Update;

import java.util.ArrayList;
import java.util.List;

public class Bag {

	private static Bag bag = null;
	private List<Integer> listFish;
	private Update update;

	public Bag() {
		listFish = new ArrayList<Integer>();
		update = Update.getInstance();
	}
	
	public int nbrFish() {
		return listFish.size();
	}

	public void addFish(int fish) {
		listFish.add(fish);
	}

	private void eraseData() {
		listFish.clear();
	}

	/**
	 * Index bands pay 3, 5, 15 or 35 stars, e.g. indices 0 and 4 give 3 + 5 = 8; indices above 11
	 * add nothing.
	 */
	private int calculBag() {
		int result = 0;
		for (int e : listFish) {
			if (e <= 2)
				result += 3;
			else if (e <= 5)
				result += 5;
			else if (e <= 8)
				result += 15;
			else if (e <= 11)
				result += 35;
		}
		return result;
	}

	public void sell() {
		update.getCountStars().addstars(calculBag());
		eraseData();
	}

	public static Bag getInstance() {
		if (bag == null)
			bag = new Bag();
		return bag;
	}

	public static Bag getInstanceNew() {
		bag = new Bag();
		return bag;
	}
}
