/*
 * Runs the in-game shop screen. A top menu chooses between decoration items, pet accessories, a
 * purchase panel and leaving; a submenu picks a category; the center shows one row per item with
 * its star price and a buy or select button. Buying spends stars held by the Update singleton.
 * Selecting records the choice in Update, in that category's scene object and in
 * MarketAvailableItem. Categories are recognised by comparing button text with localized strings
 * and bitmap lists with the stored lists.
 */
package com.elsalor.games.tamatamapet.market;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.Update;
import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.sounds.Sounds;
import com.elsalor.games.tamatamapet.view.ChickenTextView;
import com.elsalor.games.tamatamapet.view.MarketButton;
import com.elsalor.games.tamatamapet.view.MarketButtonItem;

import java.util.ArrayList;
import java.util.List;

public class MarketActivity extends Activity {
      
      private String decorText,petText, purchaseText,quitText;
      private LinearLayout menu,subMenu,center,starsLayout,pub;
      private MediaPlayer mp;
      private Graphics graphics;
      private Bitmap stars;
      private MarketButton decor,pet,purchase,back;
      /**
       * Button groups in display order; the first button of each sub list is the one selected when
       * its menu opens.
       */
      private List<MarketButton> menuList,decorList,petList;
      private MarketButton hut,bush,tree,waterfall;
      private List<Bitmap> hutList,bushList,treeList,waterfallList,glassesList,hairstyleList;
      private String hutText,bushText,treeText,waterfallText,glassesText,hairstyleText;
      private Device device;
      private MarketButton glasses,hairstyle;
      private Update update;
      private Sounds sounds;
      /**
       * Price lists are read by index in step with the bitmap list of the same category, so the
       * n-th price belongs to the n-th item.
       */
      private List<Integer> hutPrice,bushPrice,treePrice,glassesPrice,hairstylePrice,waterfallPrice;
      private MarketAvailableItem marketAvailableItem;
      private MarketPriceItem marketPriceItem;
      private BitmapDrawable itembackground,itembackgroundb;
      private MarketBitmapItem marketBitmapItem;
      private MarketPurchase marketPurchase;
      ChickenTextView nbrStars;
      private AdView adView;
      private RelativeLayout main;
      
      /**
       * Becomes true only at the end of onCreate; the back button finishes the activity only after
       * that.
       */
      private boolean isLoad = false;
      
      @Override
      protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.market);
              
      graphics = Graphics.GetInstance();
    
    	itembackground = new BitmapDrawable(graphics.getItem());
    	itembackgroundb = new BitmapDrawable(graphics.getItemb());
    	marketPurchase =  new MarketPurchase(this);
    	marketBitmapItem = new MarketBitmapItem(getResources());
    	marketPriceItem = new MarketPriceItem();
    	
        
        mp = new MediaPlayer();
        update = Update.getInstance();
        device = Device.getInstance();
        marketAvailableItem = MarketAvailableItem.getInstance();
        // The order matters. defineLayout creates the buttons that defineText labels and
        // defineListener wires. Images and prices must be loaded before firstAff fills the center,
        // because addItem reads them.
        defineLayout();
        defineText();
        addButton();
        defineListener();
        defineImg();
        definePrice();
        firstAff();
        sounds = Sounds.getInstance();      
        // The bare player made above is released before being replaced by one loaded from the
        // music resource.
        mp.release();
        mp = MediaPlayer.create(this,R.drawable.soundmusic);
        // MediaPlayer.create returns null when the resource can't be prepared, so the music loops
        // and starts only if a player exists and sound isn't muted.
        if(mp != null) {
        	mp.setLooping(true);
        	if (!sounds.isMute()) {
        		mp.start();
        	}
    	}  
        
        // The banner ad is placed in the marketPub layout and loaded once per creation; onDestroy
        // destroys it.
        adView = new AdView(this, AdSize.BANNER,  "YOUR_AD_UNIT_ID");
        pub = (LinearLayout)findViewById(R.id.marketPub);
		pub.addView(adView);		
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		
        isLoad = true;
              
   }
   
   @Override
   protected void onResume() {
   	super.onResume();
   }
   
   /**
    * Sets the initial state directly instead of through defineSubMenu: the decor menu and hut
    * category are marked selected, the decor buttons are shown and the huts are listed.
    */
   private void firstAff() {
   	decor.select();
   	hut.select();
   	for(MarketButton e : decorList) {
   		subMenu.addView(e);
   	}
   	addItem(hutList);
   }

   /**
    * Loads each category's bitmaps and the green star icon, which also serves as the price icon in
    * every row; the corner icon is capped at its own bitmap size.
    */
   private void defineImg() {
   	hutList = marketBitmapItem.getHutList();
   	bushList = marketBitmapItem.getBushList();
   	treeList = marketBitmapItem.getTreeList();
   	waterfallList = marketBitmapItem.getWaterfallList();
   	glassesList = marketBitmapItem.getGlassesList();
   	hairstyleList = marketBitmapItem.getHairstyleList();
   	
   	stars = graphics.getStarGreen();
   	ImageView starsCorner = (ImageView)findViewById(R.id.imageView1);
   	starsCorner.setImageBitmap(stars);
   	starsCorner.setAdjustViewBounds(true);
   	starsCorner.setMaxHeight(stars.getHeight());
   	starsCorner.setMaxWidth(stars.getWidth());
   	main.setBackgroundColor(Color.rgb(190,248,190));
   }

   private void defineLayout() {
   	main=(RelativeLayout)findViewById(R.id.marketMain);
   	menu=(LinearLayout)findViewById(R.id.marketMenu);
   	subMenu=(LinearLayout)findViewById(R.id.marketSubmenu);
   	center = (LinearLayout)findViewById(R.id.marketCenter);
   	starsLayout = (LinearLayout)findViewById(R.id.marketStars);
   	nbrStars = new ChickenTextView(this);
   	starsLayout.addView(nbrStars);
   	// Shows the current star count; the purchase click handler rewrites it after each buy.
   	nbrStars.setText(update.getNbrStars()+"");
   	nbrStars.setTextSize(30);
   	

   	decor= new MarketButton(this);
   	pet= new MarketButton(this);
   	purchase= new MarketButton(this);
   	back= new MarketButton(this);
   	menuList = new ArrayList<MarketButton>();
   	menuList.add(decor);
   	menuList.add(pet);
   	menuList.add(purchase);
   	menuList.add(back);
   	
   	hut = new MarketButton(this);
   	bush = new MarketButton(this);
   	waterfall = new MarketButton(this);
   	tree = new MarketButton(this);
   	decorList = new ArrayList<MarketButton>();
   	decorList.add(hut);
   	decorList.add(bush);
   	decorList.add(waterfall);
   	decorList.add(tree);
   	
   	
   	glasses = new MarketButton(this);
   	hairstyle = new MarketButton(this);
   	petList = new ArrayList<MarketButton>();
   	petList.add(glasses);
   	petList.add(hairstyle);
   	
   }

   private void defineText() {
   	decorText = getString(R.string.decor);
   	petText = getString(R.string.pet);
   	purchaseText = getString(R.string.purchase);
   	quitText = getString(R.string.back);
   	
   	hutText = getString(R.string.hut);
   	treeText = getString(R.string.tree);
   	bushText = getString(R.string.bush);
   	waterfallText = getString(R.string.waterfall);
   	
   	glassesText = getString(R.string.glasses);
   	hairstyleText = getString(R.string.hairstyle);

   	decor.setText(decorText);
   	pet.setText(petText);
   	purchase.setText(purchaseText);
   	back.setText(quitText);
   	
   	hut.setText(hutText);
   	tree.setText(treeText);
   	bush.setText(bushText);
   	waterfall.setText(waterfallText);
   	
   	glasses.setText(glassesText);
   	hairstyle.setText(hairstyleText);
   }

   private void addButton() {
   	menu.addView(decor);
   	menu.addView(pet);
   	menu.addView(purchase);
   	menu.addView(back);
   	
   }

   private void defineListener() {
     	   	
   	// Top menu: after a click only the clicked menu button stays selected, then the submenu and
   	// center are rebuilt for it.
   	for(final MarketButton e : menuList) {
   		e.setOnClickListener(new View.OnClickListener() {

   			@Override
   			public void onClick(View v) {
   				unSelectAllMenu();  //dé-selectionne tous les menus
   				e.select();  //selectionne l'elements
   				defineSubMenu(e);
   			}
   		});
   	}
   	
   	// Category buttons clear the selection in both sub lists and empty the center before listing
   	// the chosen category.
   	for(final MarketButton e : decorList) {
   		e.setOnClickListener(new View.OnClickListener() {

   			@Override
   			public void onClick(View v) {
   				unSelectAllSubMenu(); 
   				center.removeAllViews();
   				defineItemCenter(e);
   				e.select();  //selectionne l'elements
   			}
   		});
   	}
   	
   	for(final MarketButton e : petList) {
   		e.setOnClickListener(new View.OnClickListener() {

   			@Override
   			public void onClick(View v) {
   				unSelectAllSubMenu(); 
   				center.removeAllViews();
   				defineItemCenter(e);
   				e.select();  //selectionne l'elements
   			}
   		});
   	}
   	
   	
   }


    /**
     * Matches the button text case-insensitively against the localized category names; text
     * matching none leaves the center empty.
     */
    protected void defineItemCenter(MarketButton e) {
    	if (e.getText().toString().equalsIgnoreCase(hutText)){
    		addItem(hutList);
    	}else if (e.getText().toString().equalsIgnoreCase(bushText)){
    		addItem(bushList);
    	}else if (e.getText().toString().equalsIgnoreCase(treeText)){
    		addItem(treeList);
    	}else if (e.getText().toString().equalsIgnoreCase(waterfallText)){
    		addItem(waterfallList);
    	}else if (e.getText().toString().equalsIgnoreCase(hairstyleText)){
    		addItem(hairstyleList);
    	}
    	else if (e.getText().toString().equalsIgnoreCase(glassesText)){
    		addItem(glassesList);
    	}
    }
    
	/**
	 * Rebuilds the submenu and center for a top menu choice. Decor and pet show their category
	 * buttons, select the first and list its items (huts or glasses). Purchase hands the center to
	 * marketPurchase, and back closes the screen.
	 */
	protected void defineSubMenu(MarketButton select) {
    	subMenu.removeAllViews();
    	center.removeAllViews();
    	unSelectAllSubMenu();
    	if (select.getText().toString().equalsIgnoreCase(decorText)){
    		for(MarketButton e : decorList) {
        		subMenu.addView(e);
        		if (decorList.indexOf(e)==0){
        			e.select();
        		}
        	}
    		addItem(hutList);
    	}else if (select.getText().toString().equalsIgnoreCase(petText)){
    		for(MarketButton e : petList) {
        		subMenu.addView(e);
        		if (petList.indexOf(e)==0){
        			e.select();
        		}
    		}
    		addItem(glassesList);
    	}else if (select.getText().toString().equalsIgnoreCase(purchaseText)){
    		marketPurchase.aff(center);
    	}else if (select.getText().toString().equalsIgnoreCase(quitText)){
    		if (isLoad) {
    			finish();
    		}
    	}
    }
   
   private void unSelectAllMenu() {
   	for (MarketButton e : menuList) {
   		e.unSelect();
   	}
   }
   
   /**
    * Clears both sub lists, whichever is currently displayed.
    */
   private void unSelectAllSubMenu() {
   	for (MarketButton e : decorList) {
   		e.unSelect();
   	}
   	for (MarketButton e : petList) {
   		e.unSelect();
   	}
   }

@Override
protected void onDestroy() {
	super.onDestroy();	
	update.getMarket().clic(false);	
	// The player can be null here if MediaPlayer.create failed in onCreate.
	if(mp != null) {
		mp.release();
	}
	adView.destroy();
}

/**
 * Builds one center row per bitmap in list order, so a row's position in center equals the item's
 * index in its list. The click handler relies on this when it highlights center.getChildAt(index).
 */
public void addItem(final List<Bitmap> list){
	List<Boolean> available;
	available = null;
	// The owned flags come from the category whose stored list equals the argument; the same
	// comparison picks prices and the saved selection below.
	if(list.equals(hutList)){
		available = marketAvailableItem.getHut();
	}else if (list.equals(bushList)) {
		available = marketAvailableItem.getBush();
	}else if (list.equals(treeList)) {
		available = marketAvailableItem.getTree();
	}else if (list.equals(waterfallList)) {
		available = marketAvailableItem.getWaterfall();
	}else if (list.equals(hairstyleList)) {
		available = marketAvailableItem.getHairstyle();
	}else if (list.equals(glassesList)) {
		available = marketAvailableItem.getGlasses();
	}
	for(final Bitmap e : list) {
		final MarketButtonItem action;
		action = new MarketButtonItem(this);
		final ImageView item;
		final ImageView starsImg;
		final ChickenTextView price;
		
		item = new ImageView(this);
		starsImg = new ImageView(this);
		price = new ChickenTextView(this);
		final LinearLayout mainItem, priceLayout, rightLayout;
		mainItem = new LinearLayout(this);
		priceLayout = new LinearLayout(this);
		rightLayout = new LinearLayout(this);
		mainItem.setOrientation(LinearLayout.HORIZONTAL);
		priceLayout.setOrientation(LinearLayout.HORIZONTAL);
		rightLayout.setOrientation(LinearLayout.VERTICAL);
		
		if(list.equals(hutList)){
			// The price is looked up with list.indexOf, which returns the first equal element, so
			// two equal bitmaps in one list would share the first one's price.
			price.setText(""+String.valueOf(hutPrice.get(list.indexOf(e))));
		}else if (list.equals(bushList)) {
			price.setText(""+String.valueOf(bushPrice.get(list.indexOf(e))));
		}else if (list.equals(treeList)) {
			price.setText(""+String.valueOf(treePrice.get(list.indexOf(e))));
		}else if (list.equals(waterfallList)) {
			price.setText(""+String.valueOf(waterfallPrice.get(list.indexOf(e))));
		}else if (list.equals(hairstyleList)) {
			price.setText(""+String.valueOf(hairstylePrice.get(list.indexOf(e))));
		}else if (list.equals(glassesList)) {
			price.setText(""+String.valueOf(glassesPrice.get(list.indexOf(e))));
		}
		
		// Owned items show the select label and others the buy label; the click handler tells them
		// apart by this text alone.
		if (available.get(list.indexOf(e))){
			action.setText(getResources().getString(R.string.select));
		}else{
			action.setText(getResources().getString(R.string.buy));
		}
		
		item.setImageBitmap(e);
		
		// pet accessories keep their natural size
		if(list.equals(glassesList) || list.equals(hairstyleList)) {
			
		}else{
			// Decor images are capped at two thirds of their bitmap, so a 300x150 hut shows at
			// most 200x100; the star icon below is halved the same way.
			item.setAdjustViewBounds(true);	
			item.setMaxHeight(e.getHeight()*2/3);
			item.setMaxWidth(e.getWidth()*2/3);
		}
		
		starsImg.setImageBitmap(stars);
		starsImg.setAdjustViewBounds(true);	
		starsImg.setMaxHeight(stars.getHeight()/2);
		starsImg.setMaxWidth(stars.getWidth()/2);
		
		mainItem.addView(item);
		mainItem.addView(rightLayout);
		rightLayout.addView(priceLayout);
		priceLayout.addView(price);
		priceLayout.addView(starsImg);
		rightLayout.addView(action);
		
		// The row at the category's saved selection index gets the highlighted background. Every
		// branch also requires the category to match, so a selection saved for another category
		// leaves this row plain.
		if (update.getHutSelected() == hutList.indexOf(e) && list.equals(hutList)) {
			mainItem.setBackgroundDrawable(itembackgroundb);
		}else if (update.getBushSelected() == bushList.indexOf(e) && list.equals(bushList)) {
			mainItem.setBackgroundDrawable(itembackgroundb);
		}else if (update.getTreeSelected() == treeList.indexOf(e) && list.equals(treeList)) {
			mainItem.setBackgroundDrawable(itembackgroundb);
		}else if (update.getWaterfallSelected() == waterfallList.indexOf(e) && list.equals(waterfallList)) {
			mainItem.setBackgroundDrawable(itembackgroundb);
		}else if (update.getGlassesSelected() == glassesList.indexOf(e) && list.equals(glassesList)) {
			mainItem.setBackgroundDrawable(itembackgroundb);
		}else if (update.getHairstyleSelected() == hairstyleList.indexOf(e) && list.equals(hairstyleList)) {
			mainItem.setBackgroundDrawable(itembackgroundb);
		}else {
			mainItem.setBackgroundDrawable(itembackground);
		}
		
		
		action.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The price and index are computed at click time from the bitmap and list captured
				// for this row.
				final int price = getPrice(e,list);
				final String select = getResources().getString(R.string.select);
				final int index = getIndex(e,list);
				
				// Buying happens only when the label isn't select and the star count covers the
				// price. With 50 stars and price 30, the label turns to select and 20 stars
				// remain; with price 60 nothing changes.
				if (!action.getText().toString().equalsIgnoreCase(select)) {  //si on peut acheter l'item
					if(update.getNbrStars() >= price){   //si on a assez d'étoile, on achete
						action.setText(select); 
						update.setNbrStars(update.getNbrStars()-price);
						nbrStars.setText(update.getNbrStars()+"");
					}
				}
				// Runs both for an item just bought and for one already owned: all rows return to
				// the plain background, the clicked row is highlighted and the choice is stored.
				if (action.getText().toString().equalsIgnoreCase(select)){  //si l'item est acheté, on le selectionne
					clearCenter();
					center.getChildAt(index).setBackgroundResource(R.drawable.itemb);
					updateElement(index,list);
				}
			}


		});
		
		center.addView(mainItem);
	}
}

protected void clearCenter() {
	// Walks the children from last to first, resetting each row to the plain item background; an
	// empty center does nothing.
	for(int p = center.getChildCount();p>0;p--){
		center.getChildAt(p-1).setBackgroundResource(R.drawable.item);
	}
}

/**
 * Stores the chosen index in Update, applies it to that category's scene object (both tree objects
 * for trees) and marks the item as owned.
 */
protected void updateElement(int select, List<Bitmap> list) {
	
	if(list.equals(hutList)) {
		update.setHutSelected(select);
		update.getHut().select(select);
		marketAvailableItem.hutPutTrue(select);
	}else if (list.equals(bushList)){
		update.setBushSelected(select);
		update.getBush().select(select);
		marketAvailableItem.bushPutTrue(select);
	}else if (list.equals(treeList)){
		update.setTreeSelected(select);
		update.getTreeA().select(select);
		update.getTreeB().select(select);
		marketAvailableItem.treePutTrue(select);
	}else if (list.equals(waterfallList)){
		update.setWaterfallSelected(select);
		update.getWaterfall().select(select);
		marketAvailableItem.waterfallPutTrue(select);
	}else if (list.equals(glassesList)){
		update.setGlassesSelected(select);
		update.getGlasses().select(select);
		marketAvailableItem.glassesPutTrue(select);
	}else if (list.equals(hairstyleList)){
		update.setHairstyleSelected(select);
		update.getHairstyle().select(select);
		marketAvailableItem.hairstyleTrue(select);
	}
	
}

protected int getIndex(Bitmap e, List<Bitmap> list) {
	// Nested choice in the same category order as addItem; a list matching no category gives 0.
	return list.equals(hutList) ? hutList.indexOf(e) : list.equals(bushList) ? bushList.indexOf(e) : list.equals(treeList) ? treeList.indexOf(e) : list.equals(waterfallList) ? waterfallList.indexOf(e) : list.equals(hairstyleList) ? hairstyleList.indexOf(e) : list.equals(glassesList) ? glassesList.indexOf(e) : 0;
}

public int getPrice(Bitmap e,List<Bitmap> list) {
	// Same lookup as getIndex but returns the price at that index, or 0 for a list matching no
	// category.
	return list.equals(hutList) ? hutPrice.get(hutList.indexOf(e)) : list.equals(bushList) ? bushPrice.get(bushList.indexOf(e)) : list.equals(treeList) ? treePrice.get(treeList.indexOf(e)) : list.equals(waterfallList) ? waterfallPrice.get(waterfallList.indexOf(e)) : list.equals(hairstyleList) ? hairstylePrice.get(hairstyleList.indexOf(e)) : list.equals(glassesList) ? glassesPrice.get(glassesList.indexOf(e)) : 0;
}

private void definePrice() {
	hutPrice = marketPriceItem.getHut();
   	bushPrice = marketPriceItem.getBush();
   	treePrice = marketPriceItem.getTree();
   	waterfallPrice = marketPriceItem.getWaterfall();
   	hairstylePrice = marketPriceItem.getHairstyle();
   	glassesPrice = marketPriceItem.getGlasses();
}

@Override
protected void onStop() {
	super.onStop();
	// Music pauses whenever the screen is hidden and resumes in onRestart unless sound is muted.
	if(mp != null) {
		mp.pause();
	}
}

@Override
protected void onRestart() {
	super.onRestart();
	if(mp != null && !sounds.isMute()) {
		mp.start();
	}
}

}
