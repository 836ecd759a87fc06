/*
 * Builds six lists of market preview images, one per item kind, from bitmap arrays supplied by the
 * Graphics singleton, and callers read them through the getters. The constructor creates the empty
 * lists and then calls defineBitmap, which fills each list once through defineItem.
 */
package com.elsalor.games.tamatamapet.market;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.graphics.Graphics;

import java.util.ArrayList;
import java.util.List;

public class MarketBitmapItem
{
	private Bitmap stars;
	private Resources res;
	private Graphics graphics;
	private Device device;

	private List<Bitmap> hutList;
	private List<Bitmap> bushList;
	private List<Bitmap> treeList;
	private List<Bitmap> waterfallList;
	private List<Bitmap> glassesList;
	private List<Bitmap> hairstyleList;

	public MarketBitmapItem(Resources r)
	{
		res = r;
		graphics = Graphics.GetInstance();
		device = Device.getInstance();

		hutList = new ArrayList<Bitmap>();
		bushList = new ArrayList<Bitmap>();
		treeList = new ArrayList<Bitmap>();
		waterfallList = new ArrayList<Bitmap>();
		glassesList = new ArrayList<Bitmap>();
		hairstyleList = new ArrayList<Bitmap>();
		defineBitmap();
	}

	private void defineBitmap() {

		defineItem(graphics.getTabBitmapHut(), hutList, 1);
		defineItem(graphics.getTabBitmapBush(), bushList, 2);
		defineItem(graphics.getTabBitmapTree(), treeList, 3);
		defineItem(graphics.getTabBitmapWaterfall(), waterfallList, 4);
		defineItem(graphics.getPetmarchand(), glassesList, 5);
		defineItem(graphics.getPetmarchand(), hairstyleList, 6);

		stars = graphics.getStarGreen();
	}

	/**
	 * Picks the list to fill by i alone and adds to the field for that kind, so each kind must be
	 * passed with its matching i. Hut and bush take every second frame (0, 2 … 10), tree takes the
	 * first six, and waterfall takes every fourth (0, 4 … 20). Their arrays must therefore hold at
	 * least 11, 6 and 21 entries.
	 */
	private void defineItem(Bitmap[] tab, List<Bitmap> list, int i) {

		if (i == 1)
		{
			hutList.add(tab[0]);
			hutList.add(tab[2]);
			hutList.add(tab[4]);
			hutList.add(tab[6]);
			hutList.add(tab[8]);
			hutList.add(tab[10]);
		}
		else if (i == 2)
		{
			bushList.add(tab[0]);
			bushList.add(tab[2]);
			bushList.add(tab[4]);
			bushList.add(tab[6]);
			bushList.add(tab[8]);
			bushList.add(tab[10]);
		}
		else if (i == 3)
		{
			treeList.add(tab[0]);
			treeList.add(tab[1]);
			treeList.add(tab[2]);
			treeList.add(tab[3]);
			treeList.add(tab[4]);
			treeList.add(tab[5]);
		}
		else if (i == 4)
		{
			waterfallList.add(tab[0]);
			waterfallList.add(tab[4]);
			waterfallList.add(tab[8]);
			waterfallList.add(tab[12]);
			waterfallList.add(tab[16]);
			waterfallList.add(tab[20]);
		}
		else if (i == 5)
		{
			// Glasses and hairstyle draw from the same array. Slot 0 is the empty bitmap, then
			// glasses take entries 0 to 7 and hairstyle takes 8 to 15, giving nine images each.
			glassesList.add(graphics.getEmpty());
			glassesList.add(tab[0]);
			glassesList.add(tab[1]);
			glassesList.add(tab[2]);
			glassesList.add(tab[3]);
			glassesList.add(tab[4]);
			glassesList.add(tab[5]);
			glassesList.add(tab[6]);
			glassesList.add(tab[7]);
		}
		else if (i == 6)
		{
			hairstyleList.add(graphics.getEmpty());
			hairstyleList.add(tab[8]);
			hairstyleList.add(tab[9]);
			hairstyleList.add(tab[10]);
			hairstyleList.add(tab[11]);
			hairstyleList.add(tab[12]);
			hairstyleList.add(tab[13]);
			hairstyleList.add(tab[14]);
			hairstyleList.add(tab[15]);
		}

	}

	/**
	 * Calls recycle on every bitmap in the list, after which those bitmaps can no longer be drawn.
	 */
	private void recycleList(List<Bitmap> goRecycle)
	{
		for (Bitmap e : goRecycle)
		{
			e.recycle();
		}
	}

	public List<Bitmap> getHutList()
	{
		return hutList;
	}

	public List<Bitmap> getBushList()
	{
		return bushList;
	}

	public List<Bitmap> getTreeList()
	{
		return treeList;
	}

	public List<Bitmap> getWaterfallList()
	{
		return waterfallList;
	}

	public List<Bitmap> getGlassesList()
	{
		return glassesList;
	}

	public List<Bitmap> getHairstyleList()
	{
		return hairstyleList;
	}

	public void free()
	{
	}

}
