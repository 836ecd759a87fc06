/*
 * Holds four pet needs (clean, food, pooh, sleep), each clamped to 0..10, and lowers each by one
 * on its own timer when update() is polled. need() reports which one is lowest. The timers first
 * fire 35, 90, 65 and 50 seconds after construction for food, sleep, clean and pooh, then repeat
 * every 30, 120, 80 and 30 seconds.
 */
package com.elsalor.games.tamatamapet;

public class State 
{
	private int food;
	private int clean;
	private int pooh;
	private int sleep;
	private long startTime;
	private Update update;
	private long foodTime;
	private long cleanTime; 
	private long poohTime;
	private long sleepTime;

	public State ()
	{
		startTime = System.currentTimeMillis();
		update = Update.getInstance();
		foodTime = startTime+35000;
		sleepTime = startTime+90000;
		cleanTime = startTime+65000;
		poohTime = startTime+50000; 
	}

	public void update()
	{
		long currentTime = System.currentTimeMillis();

		if (foodTime <= currentTime)
		{
			// The next deadline counts from now, not from the missed one, so a long gap between
			// polls costs at most one point per need.
			foodTime = currentTime + 30000;
			if (food != 0)
				food --;
		}
		if (sleepTime <= currentTime)
		{
			sleepTime = currentTime + 120000;
			if (sleep != 0)
				sleep --;
		}
		if (cleanTime <= currentTime)
		{
			cleanTime = currentTime+80000;
			if (clean != 0)
				clean --;
		}
		if (poohTime <= currentTime)
		{
			poohTime = currentTime + 30000;
			if (pooh != 0)
				pooh --;
		}
	}


	public int need()
	{
		// Result index order: 0 clean, 1 food, 2 pooh, 3 sleep.
		int[] tab={clean,food,pooh,sleep};
		int pos = 0;
		int sous = 0;
		boolean sup = false;

		// look for the lowest value
		while((pos < 4))
		{	
			// tab[pos] is a minimum when no entry is strictly smaller; ties go to the lowest
			// index. Example: clean 5, food 2, pooh 3, sleep 4 gives 1.
			while((sous < 4) && (!sup))
			{
				if ((tab[pos]-tab[sous]) > 0)
				{
					sup=true;
				}
				else
					sous +=1;
			}
			if(sous!=4)
			{
				sup = false;
				sous = 0;
				pos +=1;
			}
			else
			{
				// the lowest value is still high: no need
				if(tab[pos]>7)
					pos=5;
				// Returns 5 instead when even the lowest need is above 7, meaning nothing is
				// needed.
				return pos;
			}
		}
		pos = 99;
		return pos;
	}

	public int getFood() {
		return food;
	}

	public void setFood(int food) 
	{
		// Values below 0 become 0 and values above 10 become 10; the other three setters follow
		// the same rule.
		if (food < 0)
			this.food = 0;
		else
			this.food = food;

		if (this.food > 10)
			this.food = 10;
	}

	public int getSleep() {
		return sleep;
	}

	public void setSleep(int sleep) 
	{
		if (sleep < 0)
			this.sleep = 0;
		else
			this.sleep = sleep;

		if (this.sleep > 10)
			this.sleep = 10;

	}

	public int getClean() {
		return clean;
	}

	public void setClean(int clean) 
	{
		if (clean < 0)
			this.clean = 0;
		else
			this.clean = clean;

		if (this.clean > 10)
			this.clean = 10;
	}

	public int getPooh() {
		return pooh;
	}

	public void setPooh(int pooh) 
	{
		if (pooh < 0)
			this.pooh = 0;
		else
			this.pooh = pooh;

		if (this.pooh > 10)
			this.pooh = 10;
	}

}
