/*
 * Holds the game's shared state in one lazily created instance reached through getInstance: screen
 * size and paint, the UI objects, the pet and its worn items, the scene objects, selected-item
 * indexes, counters, needs and mode flags. Nearly every member is a plain getter and setter pair,
 * so other classes write values in and read them back from the same object. The only logic is the
 * clamp in setNbrStars and three helpers that forward to objects stored earlier: eat uses the
 * fruit list and pos, hutAction uses the hut and showerAction uses the waterfall. Those setters
 * must therefore run before the helpers, or a NullPointerException follows.
 */
package com.elsalor.games.tamatamapet;

import android.content.Context;
import android.graphics.Paint;

import com.elsalor.games.tamatamapet.menu.Achievements;

import java.util.List;

/**
 * Manage all datas
 */
public class Update
{
	/**
	 * The single shared instance. It stays null until the first getInstance call creates it, and
	 * the same object is returned afterwards.
	 */
	private static Update update;	
	private Paint paint;
	private Context context;
	
	//applet
	private TamatamapetActivity panel;
	//ui
	private Market market;
	private AffText affText;
	private RightPanel rightPanel;
	private CountStars countStars;
	private Achievements achievements;
	/**
	 * Only nbrStars is clamped, and only by its setter. total_stars, height and width store
	 * whatever they are given.
	 */
	private int total_stars, nbrStars, height, width;
	//state
	private State state;
	//pet
	private Pet pet;
	private Hairstyle hairstyle;
	private Glasses glasses;
	private int hairstyleSelected, glassesSelected, petSelected;	
	private int level,exp;
	//indoor items
	private Sun sun;
	private Bull bull;
	/**
	 * Read by eat through pos, so it must be set to a non-null list before eat is called.
	 */
	private List<Fruit> fruit;
	private Cloud cloud;
	private Hut hut;
	private Bush bush;
	private Waterfall waterfall;
	private Tree treeA, treeB;
	/**
	 * waterfallSelected is read by the Waterfall constructor to choose one of its six bitmap sets
	 * (0 to 5). pos is the index into fruit that eat uses.
	 */
	private int hutSelected,bushSelected,waterfallSelected,treeSelected, nbrFruit, pos;
	private boolean first_lauch_space;
	//items
	private Portal portal;
	private boolean isFishing = false;
		
	//user datas
	private int touch_pet,time_game,space_distance,nbr_birds,nbr_fishs;
	//pet state
	private int need_eat,need_water,need_sleep,need_pooh;	
	//toucher
	private UserTouch userTouch;
	private int x, y;
	//game
	private boolean spaceArea,isSpace, openEgg;
	private boolean isTutoFishing;
	private boolean isSoapGame;
	private boolean isThiefGame;
	
	private boolean level2, level3, butterflyhunt, hunting, startHunting;
	private int levelButterFly;
	
	/**
	 * A one-way flag. setLoad only ever sets it to true, and no member here sets it back to false.
	 */
	private boolean load = false;
	
	private int notifications;
	
	private boolean isFirstLaunch;
	private boolean upStar = false;
	
	public int getNbr_fishs() {
		return nbr_fishs;
	}

	public void setNbr_fishs(int fishs) {
		this.nbr_fishs = fishs;
	}

	public int getNbr_birds() {
		return nbr_birds;
	}

	public void setNbr_birds(int birds) {
		this.nbr_birds = birds;
	}

	public int getSpace_distance() {
		return space_distance;
	}

	public void setSpace_distance(int space) {
		this.space_distance = space;
	}

	public int getTime_game() {
		return time_game;
	}

	public void setTime_game(int game) {
		this.time_game = game;
	}

	public int getNeed_pooh() {
		return need_pooh;
	}

	public void setNeed_pooh(int pooh) {
		this.need_pooh = pooh;
	}

	public int getNeed_sleep() {
		return need_sleep;
	}

	public void setNeed_sleep(int sleep) {
		this.need_sleep = sleep;
	}

	public int getNeed_water() {
		return need_water;
	}

	public void setNeed_water(int water) {
		this.need_water = water;
	}

	public int getNeed_eat() {
		return need_eat;
	}

	public void setNeed_eat(int eat) {
		this.need_eat = eat;
	}

	public int getTouch_pet() {
		return touch_pet;
	}

	public void setTouch_pet(int pet) {
		this.touch_pet = pet;
	}

	public boolean isUpStar() {
		return upStar;
	}

	public void setUpStar(boolean upStar) {
		this.upStar = upStar;
	}

	public int getWaterfallSelected() 
	{
		return waterfallSelected;
	}	

	/**
	 * The value is read when a Waterfall is constructed. An existing Waterfall changes its look
	 * only when its own select is called.
	 */
	public void setWaterfallSelected(int currentBuy) 
	{
		this.waterfallSelected = currentBuy;
	}
	
	public int getTreeSelected() 
	{
		return treeSelected;
	}	

	public void setTreeSelected(int currentBuy) 
	{
		this.treeSelected = currentBuy;
	}

	public int getHutSelected() {
		return hutSelected;
	}

	public void setHutSelected(int buy) {
		this.hutSelected = buy;
	}

	public int getBushSelected() {
		return bushSelected;
	}

	public void setBushSelected(int buy) {
		this.bushSelected = buy;
	}

	public Paint getPaint() {
		return paint;
	}

	public void setPaint(Paint paint) {
		this.paint = paint;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public int getNbrFruit() 
	{
		return nbrFruit;
	}

	public void setNbrFruit(int nbrFruit) 
	{
		this.nbrFruit = nbrFruit;
	}

	public Tree getTreeA() {
		return treeA;
	}

	public void setTreeA(Tree t) {
		this.treeA = t;
	}
	
	public Tree getTreeB() {
		return treeB;
	}

	public void setTreeB(Tree t) {
		this.treeB = t;
	}	

	public Waterfall getWaterfall() 
	{
		return waterfall;
	}

	public void setWaterfall(Waterfall water) 
	{
		this.waterfall = water;
	}

	public Cloud getCloud() {
		return cloud;
	}

	public void setCloud(Cloud cloud) {
		this.cloud = cloud;
	}

	public Pet getPet() {
		return pet;
	}

	public void setPet(Pet p) {
		this.pet = p;
	}

	public Hut getHut() {
		return hut;
	}

	public void setHut(Hut hut) {
		this.hut = hut;
	}

	/**
	 * Forwards to hut.animate, so setHut must already have stored a non-null hut.
	 */
	public void hutAction() 
	{
		this.hut.animate();
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call, so
	 * all callers share one set of fields.
	 */
	public static Update getInstance()
	{
		if(update==null)
			update = new Update();
		return update;
	}
	
	public void setBush(Bush bush) 
	{
		this.bush = bush;
	}
	
	public Bush getBush() 
	{
		return bush;
	}
	
	/**
	 * Looks up the fruit at the current pos and tells it to eat. This needs a list from setFruit
	 * and a pos in the range 0 to size-1. For example, pos 3 on a list of 3 fruits makes get throw
	 * IndexOutOfBoundsException.
	 */
	public void eat() {
		fruit.get(this.pos).eat();
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public List<Fruit> getFruit() {
		return fruit;
	}

	public void setFruit(List<Fruit> fruit) {
		this.fruit = fruit;
	}

	public UserTouch getUserTouch() {
		return userTouch;
	}

	public void setUserTouch(UserTouch userTouch) {
		this.userTouch = userTouch;
	}
	
	public TamatamapetActivity getPanel() {
		return panel;
	}

	public void setPanel(TamatamapetActivity panel) {
		this.panel = panel;
	}
	
	public int getNbrStars() {
		return nbrStars;
	}

	/**
	 * Negative input is stored as 0 and other values are kept as given. For example,
	 * setNbrStars(-5) leaves 0, while setNbrStars(7) stores 7. No upper limit is applied.
	 */
	public void setNbrStars(int nbrStars) {
		if(nbrStars<0)
		{
			this.nbrStars = 0;
		}	
		else
			this.nbrStars = nbrStars;
	}

	public Hairstyle getHairstyle() {
		return hairstyle;
	}

	public void setHairstyle(Hairstyle hairstyle) {
		this.hairstyle = hairstyle;
	}

	public Glasses getGlasses() {
		return glasses;
	}

	public void setGlasses(Glasses glasses) {
		this.glasses = glasses;
	}

	public int getHairstyleSelected() {
		return hairstyleSelected;
	}

	public void setHairstyleSelected(int hairstyleSelected) {
		this.hairstyleSelected = hairstyleSelected;
	}

	public int getGlassesSelected() {
		return glassesSelected;
	}

	public void setGlassesSelected(int glassesSelected) {
		this.glassesSelected = glassesSelected;
	}

	public CountStars getCountStars() {
		return countStars;
	}

	public void setCountStars(CountStars countStars) {
		this.countStars = countStars;
	}
	
	/**
	 * Takes no argument and always sets load to true, which is why isLoad can only change from
	 * false to true.
	 */
	public void setLoad()
	{
		this.load = true;
	}

	public boolean isLoad() {
		return load;
	}

	public int getPetSelected() {
		return petSelected;
	}

	public void setPetSelected(int petSelected) {
		this.petSelected = petSelected;
	}

	public int getExp() {
		return exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public void setLevel(int lvl) {
		this.level = lvl;
	}
	
	public int getLevel() {
		return level;
	}

	public boolean isLevel2() {
		return level2;
	}

	public void setLevel2(boolean level2) {
		this.level2 = level2;
	}

	public boolean isLevel3() {
		return level3;
	}

	public void setLevel3(boolean level3) {
		this.level3 = level3;
	}

	public void free() 
	{
	}

	public void setThiefGame(boolean isThiefGame) {
		this.isThiefGame = isThiefGame;
	}

	public boolean isThiefGame() {
		return isThiefGame;
	}
	
	public void setSoapGame(boolean isSoapGame) {
		this.isSoapGame = isSoapGame;
	}

	public boolean isSoapGame() {
		return isSoapGame;
	}
	
	/**
	 * Forwards to waterfall.animate, so setWaterfall must already have stored a non-null
	 * waterfall.
	 */
	public void showerAction() 
	{
		this.waterfall.animate();
	}

	public AffText getAffText() {
		return affText;
	}

	public void setAffText(AffText affText) {
		this.affText = affText;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	public Context getContext() {
		return context;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setPortal(Portal portal) 
	{
		this.portal = portal;
	}
	
	public Portal getPortal() {
		return portal;
	}

	public boolean isFishing() {
		return isFishing;
	}

	public void setFishing(boolean isFishing) {
		this.isFishing = isFishing;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setMarket(Market market) {
		this.market = market;
	}
	
	public Market getMarket() {
		return market;
	}

	public void setTutoFishing(boolean isTutoFishing) {
		this.isTutoFishing = isTutoFishing;
	}

	public boolean isTutoFishing() {
		return isTutoFishing;
	}

	public void setSun(Sun sun) {
		this.sun = sun;
	}

	public Sun getSun() {
		return sun;
	}

	public void setBull(Bull bull) {
		this.bull = bull;
	}

	public Bull getBull() {
		return bull;
	}
	
	public void setFirstLaunch(boolean isFirstLaunch) {
		this.isFirstLaunch = isFirstLaunch;
	}

	public boolean getFirstLaunch() {
		return isFirstLaunch;
	}

	public int getNotifications() {
		return notifications;
	}

	public void setNotifications(int notifications) {
		this.notifications = notifications;
	}

	public boolean isButterflyhunt() {
		return butterflyhunt;
	}

	public void setButterflyhunt(boolean butterflyhunt) {
		this.butterflyhunt = butterflyhunt;
	}

	public void setRightPanel(RightPanel rightPanel) {
		this.rightPanel = rightPanel;
	}
	
	public RightPanel getRightPanel() {
		return rightPanel;
	}

	public void setHunting(boolean hunting) {
		this.hunting = hunting;
	}

	public boolean isHunting() {
		return hunting;
	}

	public void setStartHunting(boolean startHunting) {
		this.startHunting = startHunting;
	}

	public boolean isStartHunting() {
		return startHunting;
	}

	public int getLevelButterFly() {
		return levelButterFly;
	}

	public void setLevelButterFly(int levelButterFly) {
		this.levelButterFly = levelButterFly;
	}

	public void setSpaceArea(boolean spaceArea) {
		this.spaceArea = spaceArea;
	}
	
	public boolean isSpaceArea() {
		return spaceArea;
	}

	public void setSpace(boolean space) {
		this.isSpace = space;
	}
	
	public boolean isSpace() {
		return isSpace;
	}

	public boolean isFirst_lauch_space() {
		return first_lauch_space;
	}

	public void setFirst_lauch_space(boolean first_lauch_space) {
		this.first_lauch_space = first_lauch_space;
	}

	public boolean getOpenEgg() {
		return openEgg;
	}

	public void setOpenEgg(boolean openEgg) {
		this.openEgg = openEgg;
	}

	public Achievements getAchievements() {
		return achievements;
	}

	public void setAchievements(Achievements achievements) {
		this.achievements = achievements;
	}

	public int getTotal_stars() {
		return total_stars;
	}

	/**
	 * Unlike setNbrStars, this setter applies no clamp, so negative totals are kept.
	 */
	public void setTotal_stars(int total_stars) {
		this.total_stars = total_stars;
	}
}
