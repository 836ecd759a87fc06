/*
 * Runs the pet's home scene on a SurfaceView and switches to the hunting, fishing or space areas
 * when the object from Update.getInstance() says one is active. The constructor builds every scene
 * object and hands most of them to that Update object; surfaceCreated starts a ViewThread, and
 * doDraw paints one frame. onTouchEvent sends each touch to the active area, the first-launch
 * tutorial, pet or evolution selection, or the verifTouch chain, where the first target hit takes
 * the touch. The drawing and touch paths share the thief, soap, fruit and star vectors, the
 * gameTime countdown and the fruit and mini-game timers.
 */
package com.elsalor.games.tamatamapet;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.elsalor.games.tamatamapet.games.ColorBirds;
import com.elsalor.games.tamatamapet.games.Fishing;
import com.elsalor.games.tamatamapet.games.Soap;
import com.elsalor.games.tamatamapet.games.Thief;
import com.elsalor.games.tamatamapet.games.hunting.Hunting;
import com.elsalor.games.tamatamapet.games.space.Space;
import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.graphics.TouchIt;
import com.elsalor.games.tamatamapet.sounds.Sounds;

import java.util.Vector;

public class Game extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Replaced by a fresh ViewThread in surfaceCreated whenever the current one is no longer
	 * alive.
	 */
	private ViewThread mThread;
	private Device device;
	private Sounds sounds;
	private Resources res;
	private Graphics graphics;
	private String thiefText,soapText,comelaterText,petishappyText;
	private Paint paint;
	
	private State state;
	private Update update;
	private Hairstyle hairstyle;
	private Glasses glasses;
	private Pet pet;
	private Tree treeA,treeB;
	private Egg egg;
	private Cloud cloud;
	private Sun sun;
	private CountStars countStars;
	private Market market;
	private UserTouch userTouch;
	private Waterfall waterfall;
	private Vector<Fruit> listFruit;
	private Vector<Stars> listStars;
	private Vector<Thief> listThief;
	private Vector<Soap> listSoap;
	private ColorBirds colorBirds;
	private PetSelection petSelection;
	private Evolution evolution;
	private AffText affText;
	private Bull bull;
	private Portal portal;
	private RightPanel rightPanel;
	private LeftPanel leftPanel;
	private TutoFirstLaunch tutoFirstLaunch;
	private Bush bush;
	private Hut hut;
	private Bitmap background;
	private Fishing fishing;
	private Hunting hunting;
	private Space space;
	
	/**
	 * soapElapsed and thiefElapsed hold the wall-clock time in milliseconds at which the next soap
	 * or thief may spawn.
	 */
	private long elapsed_fps,mStartTime,soapElapsed,thiefElapsed;
	private int nbrFruit = 0;
	/**
	 * Offset from mStartTime at which the next fruit may spawn; starting at 0 lets the first
	 * doDraw spawn a fruit at once.
	 */
	private long saveElapsed = 0;
	/**
	 * Set by orderDraw once the pet has been painted in depth order, so doDraw does not paint it
	 * twice; cleared at the end of each home-scene frame.
	 */
	private boolean petIsDraw = false;

	/**
	 * Static surface size, written on every surfaceChanged call.
	 */
	public static float mHeight, mWidth;
	
	private long gameElapsed = 0;
	/**
	 * Seconds left in the running thief or soap round; -1 means no round has started, which
	 * triggers that game's setup on its next frame.
	 */
	private int gameTime = -1;
	
	/**
	 * While true the egg is drawn, the pet is hidden and every touch in verifTouch goes to the
	 * egg.
	 */
	private boolean openEgg = false;
	
	
	public Game(Context context) {
		super(context);
		getHolder().addCallback(this); 
		
		//instantiate thread
		mThread = new ViewThread(this);
		
		device = Device.getInstance();
		sounds = Sounds.getInstance();
		res = getResources();
		graphics = Graphics.GetInstance();
		thiefText = getResources().getString(R.string.gamethief);
		soapText = getResources().getString(R.string.gamesoap);
		comelaterText = getResources().getString(R.string.petneednothinga);
		petishappyText = getResources().getString(R.string.petneednothingb);
		
		//initiate all the variables
		paint = new Paint();
		// Text size scales with the device coefficient; for example a coefficient of 1.5 gives 75.
		paint.setTextSize((float)(50*device.getCoefreal()));
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		paint.setTypeface(Typeface.createFromAsset(res.getAssets(), "JFRocSol.ttf"));
		
		state = new State();
		update = Update.getInstance();
		update.setContext(getContext());
		hairstyle = new Hairstyle(res);
		glasses = new Glasses(res);
		update.setHairstyle(hairstyle);
		update.setGlasses(glasses);
		update.setState(state);
		pet = new Pet(res);
		update.setPet(pet);
		// Trees are placed at one sixth and three fifths of the device width; on a 1080-wide
		// screen that is 180 and 648.
		treeA = new Tree(res,device.getWidth()/6);
		treeB = new Tree(res,device.getWidth()*3/5);
		egg = new Egg();
		cloud = new Cloud(res);
		sun = new Sun(res);
		countStars = new CountStars(res);
		market = new Market(res);
		userTouch = new UserTouch(res);
		waterfall = new Waterfall(res);
		listFruit = new Vector<Fruit>();
		listStars = new Vector<Stars>();
		listThief = new Vector<Thief>();
		listSoap = new Vector<Soap>();
		colorBirds = new ColorBirds(res);
		petSelection = new PetSelection(res);
		evolution = new Evolution(res);
		affText = new AffText(res);
		bull = new Bull(res);
		portal = new Portal(res);
		rightPanel = new RightPanel(false);
		leftPanel = new LeftPanel();
		tutoFirstLaunch = new TutoFirstLaunch();
		bush = new Bush(res);
		hut = new Hut(res);
		background = graphics.getBackgroundsmallfull();
		
		update.setHut(hut);
		update.setBush(bush);
		update.setTreeA(treeA);
		update.setTreeB(treeB);
		update.setCloud(cloud);
		update.setWaterfall(waterfall);
		update.setFruit(listFruit);
		update.setUserTouch(userTouch);
		update.setCountStars(countStars);
		update.setAffText(affText);
		update.setPortal(portal);
		update.setRightPanel(rightPanel);
		update.setMarket(market);
		update.setSun(sun);
		update.setBull(bull);
		
		fishing = new Fishing(res);
		hunting = new Hunting();
		space = new Space();
		
		mStartTime = System.currentTimeMillis();
		
		// The egg is only shown during the first launch, and only if Update reports it as still
		// unopened.
		if(update.getFirstLaunch()){
			openEgg = update.getOpenEgg();
		} else {
			openEgg = false;
		}
	}
	//when the screen finish changing
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {	
		mWidth =  width;
		mHeight = height;
	}

	//when the screen start
	public void surfaceCreated(SurfaceHolder holder) {
		// A Java thread that has finished cannot be started again, so a new ViewThread is built
		// instead of restarting the old one.
		if (!mThread.isAlive()){
			mThread = new ViewThread(this);
			mThread.setRunning(true);
			mThread.start();
		}
	}

	//when the screen get destroyed
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only clears the running flag; it does not wait for the thread to end.
		if (mThread.isAlive()){
			mThread.setRunning(false);
		}	
	}
	
	public void doDraw(long elapsed, Canvas canvas) {
		// Advances the pet's state once per frame before anything is drawn, so every area draws
		// from up-to-date values.
		update.getState().update();
		if(update.isHunting()){
			hunting.draw(canvas);
		} else if (update.isFishing()){
			fishing.draw(canvas);
		} else if (update.isSpaceArea()){
			space.draw(canvas);
		}else {
			// The shared background bitmap may have been recycled, and drawing a recycled bitmap
			// throws, so it is fetched again first.
			if(background.isRecycled())
				background = graphics.getBackgroundsmallfull();
			canvas.drawBitmap(background,0,0, paint);	// (refresh the canvas)
			
			sun.draw(canvas);
			portal.draw(canvas);
			rightPanel.draw(canvas);
			leftPanel.draw(canvas);
			
			// Scenery is painted in this order, and the pet is slipped in before the first element
			// whose bottom edge is at or below the pet's feet, so nearer scenery covers the pet.
			orderDraw(canvas,treeA);
			orderDraw(canvas,treeB);
			orderDraw(canvas,hut);
			orderDraw(canvas,bush);
			orderDraw(canvas,waterfall);
			
			if(openEgg){
				pet.setVisible(false);
				egg.draw(canvas);
			}
			
			
			colorBirds.draw(canvas);
			// If no scenery element reached below the pet, the pet has not been painted yet and
			// goes on top of all of it here.
			if (!petIsDraw){
				pet.draw(canvas);
			} 
			generateFruit();
			affFruit(canvas);
			affStars(canvas);
			petIsDraw = false;
			
			// Until a pet is chosen, the selection screen is drawn over the scene.
			if(update.getPetSelected() == 0){	//if no pet has been selected yet
				petSelection.draw(canvas);
			}
			
			// Draw a stars if your pet earned one
			if(update.isUpStar()){
				addStars();
				update.setUpStar(false);
			}
			
			if(levelup()){
				evolution.draw(canvas);
			}
			
			tamaGame(canvas);
			
			affText.draw(canvas);
			bull.draw(canvas);
		}
		
		// Cloud, touch animation and market are drawn over every area except when isSpace is set;
		// the star counter and tutorial are drawn in all cases.
		if(!update.isSpace()){
			cloud.draw(canvas);
			userTouch.draw(canvas);
			market.draw(canvas);
		}
		countStars.draw(canvas);
		
		if(update.getFirstLaunch()){
			tutoFirstLaunch.draw(canvas);
		}
	}
	
	/**
	 * Both mini-games are ticked every frame; each one either runs its round or, once its flag is
	 * cleared, pays out and empties its list.
	 */
	private void tamaGame(Canvas canvas){
		gameThief(canvas);
		gameSoap(canvas);
	}
	
	private void gameThief(Canvas canvas){
		int countOut = 0;
		if(update.isThiefGame()){
			// On the first frame of a round: show the intro text for 5 s, start a 60-second
			// countdown and let the first thief appear 5 s later.
			if(gameTime == -1){
				affText.defineText(thiefText, 5000);
				gameTime = 60;
				thiefElapsed = System.currentTimeMillis() + 5000;
			}
			// Takes one second off the countdown each time the shared gameElapsed deadline passes,
			// then sets a new deadline one second ahead.
			if(gameElapsed <= System.currentTimeMillis()){
				gameElapsed = System.currentTimeMillis()+1000;
				gameTime--;
			}
			
			canvas.drawText("" + gameTime, hut.getX() + hut.getHeight(), hut.getY(), paint);
			
			// After the first thief, a new thief spawns every 2.5 s for as long as the round runs.
			if(thiefElapsed <= System.currentTimeMillis()){
				thiefElapsed = System.currentTimeMillis()+2500;
				listThief.add(new Thief(res));
			}
			
			synchronized (listThief) {
				for (Thief e : listThief){
					e.draw(canvas);
				}
			}
		} else {
			// Once the thief flag is cleared, the reward is 3 stars minus the thieves that ended
			// up out; for example 1 out gives 2 stars, and 3 or more give none. The countdown is
			// reset to -1 for the next round.
			if(!listThief.isEmpty()){
				gameTime = -1;
				synchronized (listThief) {
					for(Thief e : listThief){
						if(e.isOut()){
							countOut++;
						}
					}
				}
				int pos = 3 - countOut;
				while (pos > 0){
					addStars();
					pos--;
				}
				listThief.clear();
			}
		}
	}
	
	private void gameSoap(Canvas canvas){
		int countOut = 0;
		if(update.isSoapGame()){
			if(gameTime == -1){
				// A soap round counts down 20 s, shows its text for 3 s, spawns its first soap
				// after 5 s and then one every 300 ms.
				gameTime = 20;
				affText.defineText(soapText, 3000);
				soapElapsed = System.currentTimeMillis() + 5000;
			}
			if(gameElapsed <= System.currentTimeMillis()){
				gameElapsed = System.currentTimeMillis()+1000;
				gameTime--;
			}
			
			canvas.drawText("" + gameTime, waterfall.getX(), hut.getY(), paint);
			
			if(soapElapsed <= System.currentTimeMillis()){
				soapElapsed = System.currentTimeMillis()+300;
				listSoap.add(new Soap(res,getContext()));
			}
			
			synchronized (listSoap) {
				for (Soap e : listSoap){
					e.draw(canvas);
				}
			}
		} else {
			if(!listSoap.isEmpty()){
				gameTime = -1;
				synchronized (listSoap) {
					for(Soap e : listSoap){
						if(e.isOut()){
							countOut++;
						}
					}
				}
				// Same payout as the thief game: 3 stars minus the soaps that ended up out, never
				// below zero.
				int pos = 3 - countOut;
				while (pos > 0){
					addStars();
					pos--;
				}
				listSoap.clear();
			}
		}
	}
	
	private void orderDraw (Canvas canvas, Element element){
		// Compares bottom edges: if the pet's feet are at 800 and a tree's base is at 850, the
		// tree is nearer and is drawn after the pet, covering it.
		if(pet.getY() + pet.getHeight() <= element.getY() + element.getHeight()){
			//elements below the pet
			if(!petIsDraw){
				pet.draw(canvas);
				petIsDraw = true;
			}
			element.draw(canvas);
		} else {
			//elements over the pet
			element.draw(canvas);
		}
	}
	private void affStars(Canvas canvas){
		synchronized (listStars) {
			for (Stars e : listStars){
				e.draw(canvas);
			}
		}
	}
	private void affFruit(Canvas canvas){
		synchronized (listFruit) {
			for (Fruit e : listFruit){
				// Eaten fruits stay in the vector so their slot can be reused, but they are not
				// drawn.
				if(!e.iseat()){
					e.draw(canvas);
				}
			}
		}
	}
	
	//generate a fruit every 20sec => max = 6 fruits
	private void generateFruit(){
		// Spawns a fruit when 20 s have passed since the last spawn and Update's fruit count is
		// below 6; for example the first spawn at 0 ms sets the next one to 20000 ms.
		long Melapsed = System.currentTimeMillis()-mStartTime;
		boolean newFruit = false;
		nbrFruit = update.getNbrFruit();
		//generation
		if(Melapsed >= saveElapsed && nbrFruit < 6){
			saveElapsed = Melapsed + 20000;
			synchronized (listFruit) {
				// Reuses the slot of the first eaten fruit instead of growing the vector; indexOf
				// finds that slot by equals before it is replaced.
				for (Fruit e : listFruit){
					if(e.iseat()){
						//re-use of an old fruit
						listFruit.set(listFruit.indexOf(e), new Fruit(getResources()));
						newFruit = true;
						break;
					}
				}
			}
			if(!newFruit){
				//create new
				listFruit.add(new Fruit(getResources()));
			}
			// The count is written back to Update together with the list, so the cap of 6 is
			// checked against Update's count on the next call.
			nbrFruit +=1;
			update.setFruit(listFruit);
			update.setNbrFruit(nbrFruit);
		}
	}
	
	// Touch Event
	public boolean onTouchEvent(MotionEvent event) {
		// Any action the pet is doing is cancelled by every touch, before the touch is routed.
		eraseAction();
		//during the first launch tutorial - only go to the next step
		if(update.getFirstLaunch()){
			// During the tutorial each touch only advances a step; once goNext reports no further
			// step, the first-launch flag is cleared.
			if(!tutoFirstLaunch.goNext()){
				update.setFirstLaunch(false);
			}
			
		} else {
			if(update.isFishing()){
				fishing.onTouchEvent(event.getX(), event.getY());
			} else if(update.isHunting()){
				hunting.onTouchEvent(event.getX(), event.getY());
			} else if(update.isSpaceArea()){
				space.onTouchEvent(event);
			} else {
			
				// A pending level-up takes touches before normal play, so evolution choice comes
				// first, then pet selection if no pet is chosen yet.
				if(update.getPetSelected() != 0 && !levelup()){ 			//if your pet has already been selected
					verifTouch(event);
				} else{
					if(levelup()){
						evolution.select(event);	//when your pet will evolve
					} else {
						petSelection.select(event);	//you havent select your own pet yet
					}
				}
			}
		}
		
		//user touch animation - during the whole game
		userTouch.touch(event.getX(),event.getY());	
		// Returns true while isSpace is set, so the rest of the gesture keeps coming to this view;
		// otherwise the SurfaceView default result is returned.
		if(update.isSpace()){
			return true;
		} else {
			return super.onTouchEvent(event);
		}
		
	}
	
	//get if the pet has a level up ?
	private boolean levelup(){
		// A level-up is pending at level 1 with isLevel2 set and at least 48 experience, or at
		// level 2 with isLevel3 set and at least 240.
		if((update.getExp() >= 48 && update.isLevel2() && update.getLevel() ==1) ||
			(update.getExp() >= 240 && update.isLevel3() && update.getLevel() ==2)){
			return true;
		}
		return false;
	}

	//verification of touch and actions. 
	private void verifTouch(MotionEvent event){
		//get position of the touch
		int x = (int) event.getX();
		int y = (int) event.getY();

	// The egg keeps taking touches until its handler returns false, which shows the pet again.
	if(openEgg){
		openEgg = egg.OnTouchEvent(x, y);
		if(!openEgg){
			pet.setVisible(true);
		}
	} else {
		//do action if a stars is pressed
		if(!verifTakeStars(event)){	
			//do action if the portail is pressed
			if(portal.isTouch(x, y) && !update.isThiefGame() && !update.isSoapGame()){
				pet.goFishing();
			} else {
				//do action if the hunting panel is pressed
				if(rightPanel.isTouch(x, y) && !update.isThiefGame() && !update.isSoapGame()){
					pet.goHunt();
				} else {
					if(leftPanel.isTouch(x, y) && !update.isThiefGame() && !update.isSoapGame()){
						pet.goSpaceArea(leftPanel.getX() + leftPanel.getWidth(), leftPanel.getY() + leftPanel.getHeight());
					} else {
						if(!verifThief(event)){
							if(!verifSoap(event)){
								if(!verifTreeA(event)){
									if(!verifTreeB(event)){
										if(!verifEatFruit(event)){
											if(!verifNeed(event)){
												if(!verifHut(event)){
													if(!verifBush(event)){
														if(!verifWaterfall(event)){
															// Because of short-circuiting, the birds are only
															// checked while neither isColor nor isFinal is set;
															// a hit on them goes to the else branch and earns a
															// star.
															if(colorBirds.isColor() || colorBirds.isFinal() || !colorBirds.verif(event)){
																// The market can only open outside the two
																// mini-games; during a round the touch just moves
																// the pet.
																if(!update.isSoapGame() && !update.isThiefGame()){
																	//open the market
																	if(!verifMarket(event)){
																		pet.animate(event.getX(),event.getY());
																	}
																} else {
																	pet.animate(event.getX(),event.getY());
																}
															} else {
																//gain a stars when color the birds
																addStars();
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	} 

	//add a new stars 
	private void addStars(){
		// Clears the list only when no star is still visible, so finished stars are dropped while
		// stars still being shown keep drawing.
		boolean remove = true;
		synchronized (listStars) {
			for(Stars e : listStars){
				if(e.isVisible()){
					remove = false;
				}
			}
			if(remove)
				listStars.clear();
			listStars.add(new Stars(res));
		}
	}
	
	//return true if a thief is clicked
	private boolean verifThief(MotionEvent event){
		float x = event.getX();
		float y = event.getY();
		boolean find = false;
		synchronized (listThief) {
			for (Thief e : listThief){
				float ex = e.getX();
				float ey = e.getY();
				int ew = e.getWidth();
				int eh = e.getHeight();
				// The hit box includes its edges, and every thief under the point is touched, not
				// just the first one.
				if(ew + ex  >= x && ex <= x && y >= ey && eh + ey >= y){
					e.touch();
					find = true;
				}
			}
			return find;
		}
	}
	

	//return true if a soap is clicked
		private boolean verifSoap(MotionEvent event){
			float x = event.getX();
			float y = event.getY();
			boolean find = false;
			synchronized (listSoap) {
				for (Soap e : listSoap){
					float ex = e.getX();
					float ey = e.getY();
					int ew = e.getWidth();
					int eh = e.getHeight();
					if(ew + ex  >= x && ex <= x && y >= ey && eh + ey >= y){
						e.touch();
						find = true;
					}
				}
				return find;
			}
		}
	

	//verify if a stars is taken
	private boolean verifTakeStars (MotionEvent event){
		// Only the first star under the touch is taken; the early return ends the check there.
		if(!listStars.isEmpty()){
			float x = event.getX();
			float y = event.getY();
			synchronized (listStars) {
				for (Stars e : listStars){
					if(TouchIt.isTouch(e.getHeight(), e.getWidth(), e.getX(), e.getY(), x, y)){
						e.take();
						return true;
					}
				}
			}
		}
		return false;
	}
	
	
	//verify is touch for the need status
	private boolean verifNeed(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		float px = pet.getX();
		float py = pet.getY();
		int pw = pet.getWidth();
		int ph = pet.getHeight();
		// A touch on the pet's box shows its needs, adds one to Update's pet-touch count and, when
		// need() is 5, also shows the happy text for 3 s.
		if(pw + px  >= x && x >= px && y >= py && ph + py >= y){
			//if your pet is happy show a text
			if(state.need() == 5){
				affText.defineText(comelaterText,petishappyText,3000);
			}
			bull.affneed();
			update.setTouch_pet(update.getTouch_pet() + 1);
			
			return true;
		}
		return false;
	}
	
	
	//verify is touch for the clean status
	private boolean verifWaterfall(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		float wx = waterfall.getX();
		float wy = waterfall.getY();
		int ww = waterfall.getWidth();
		int wh = waterfall.getHeight();
		if(ww + wx  >= x && x >= wx && y >= wy && wh + wy >= y){
			// A shower is only started when cleanliness is 7 or less; the pet is sent to a third
			// of the way across the waterfall.
			if(state.getClean() <= 7){
				pet.goShower(ww/3 + wx);
			}else{
				bull.affnNoShower();
			}
			return true;
		}
		return false;
	}
	
	private void eraseAction(){
		pet.cancelAction();
	}

//	FEEDING

	//verify is touch for the feeding status
	private boolean verifBush(MotionEvent event){
		float x = event.getX();
		float y = event.getY();
		float bx = bush.getX();
		float by = bush.getY();
		int bw = bush.getWidth();
		int bh = bush.getHeight();
		if(bw + bx  >= x && x >= bx && y >= by && bh + by >= y){
			// The pet is sent to the bush's horizontal centre at the touched height.
			pet.goPooh(bw/2 + bx,y);
			return true;
		} return false;
	}
	
	
	//touch a fruit to eat it
	private boolean verifEatFruit(MotionEvent event){
		boolean find =  false;
		if(!listFruit.isEmpty()){
			float x = event.getX();
			float y = event.getY();
			// The first fruit's size is used for every fruit; the hit box reaches one width left
			// and one height above each fruit's position.
			int fw = listFruit.get(0).getWidth();
			int fh = listFruit.get(0).getHeight();
			synchronized (listFruit) {
				for (Fruit e : listFruit){
					float ex = e.getX();
					float ey = e.getY();
					if(fw + ex  >= x && x >= ex-fw && y >= ey-fh && fh + ey >= y && !e.iseat()){
						// Every uneaten fruit under the touch overwrites the index stored in
						// Update, so the last match in the vector is the one that is recorded.
						update.setPos(listFruit.indexOf(e));
						pet.goEat(x,y);
						find = true;
					}
				}
			}
		}
		return find;
	}
	
	//touching a tree to make a fruit fall
	private void verifFruit(float ax,float ay){
		synchronized (listFruit) {
			for (Fruit f : listFruit){
				// Shakes loose every fruit whose x lies between the given tree x and that x plus
				// treeA's width.
				if(f.getX()-ax <= treeA.getWidth() && ax <= f.getX()){
					f.animate();
				}
			}
		}
	}
	
	//to verify the touch in the treeA
	private boolean verifTreeA(MotionEvent event){
		float x = event.getX();
		float y = event.getY();
		float ax = treeA.getX();
		float ay = treeA.getY();
		int aw = treeA.getWidth();
		// Only the top two thirds of the tree's height respond to touches.
		int ah = 2*treeA.getHeight()/3;
		if(aw + ax  >= x && x >= ax && y >= ay && ah + ay >= y){
			treeA.animate();
			verifFruit(ax,ay);
			return true;
		} return false;
	}
	
	//to verify the touch in the treeB
	private boolean verifTreeB(MotionEvent event){
		float x = event.getX();
		float y = event.getY();
		float bx = treeB.getX();
		float by = treeB.getY();
		int bw = treeB.getWidth();
		int bh = 2*treeB.getHeight()/3;
		if(bw + bx  >= x && x >= bx && y >= by && bh + by >= y){
			treeB.animate();
			verifFruit(bx,by);
			return true;
		} return false;
	}

//	END FEEDING


//	SLEEPING
	
	//to rest in the hut
	private boolean verifHut(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		float hx = hut.getX();
		float hy = hut.getY();
		int hw = hut.getWidth();
		int hh = hut.getHeight();
		if(hw + hx  >= x && x >= hx && y >= hy && hh + hy >= y){
			// Sleep is only allowed when the sleep value is 7 or less; otherwise a bubble says the
			// pet won't sleep.
			if(state.getSleep() <= 7 ){
				pet.goSleep(x,y);
			} else {
				bull.affnNoSleep();
			}
			return true;
		} return false;
	}

	//END SLEEPING
	
	//MARKET
	
	//to clic on the market
	private boolean verifMarket(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		float mx = market.getX();
		float my = market.getY();
		int mw = market.getWidth();
		int mh = market.getHeight();
		if(mw + mx  >= x && x >= mx && y >= my && mh + my >= y){
			// Marks the market as clicked and opens the market panel through Update.
			market.clic(true);
			update.getPanel().startMarket();
			return true;
		} return false;
	}
	
	
	//stop the thread
	public void stop(){
		// Stops the drawing thread and empties all four lists; generateFruit refills the fruit
		// list later, using the count kept in Update.
		mThread.setRunning(false);
		listFruit.clear();
		listStars.clear();
		listSoap.clear();
		listThief.clear();
	}
	
	public void setThreadRunning(boolean run){
		mThread.setRunning(run);
	}
	
	public boolean isThreadStop(){
		return mThread.isStop();
	}

}
