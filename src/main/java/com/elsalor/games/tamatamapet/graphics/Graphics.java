/*
 * Loads, scales, hands out and recycles the game's bitmaps. GetInstance(Context) builds one
 * instance, and its constructor runs init_game, which decodes the drawables into fields, arrays
 * and lists. Most images are scaled by the ratio of the screen to an 800×480 layout, while
 * full-screen backgrounds are stretched to the screen size. The shared BitmapFactory.Options keeps
 * inJustDecodeBounds true between calls, so each loader can read an image's size first and then
 * decode it. freeNormal clears the ready flag and recycles the loaded images; loadBackground and
 * init_game can load them again, and loadSpace loads the space background on its own.
 */
package com.elsalor.games.tamatamapet.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.R;

import java.util.ArrayList;
import java.util.List;

public class Graphics {
    /**
     * Set only by GetInstance(Context). Until that runs it stays null, and that null is what
     * GetInstance() returns.
     */
    private static Graphics graphics=null;
    /**
     * True only once init_game has run to its last line. freeNormal sets it back to false before
     * recycling anything.
     */
    private boolean ready = false;
    private Resources res;
    private Device device;

    /**
     * Filled by mer() with three images whose width is stretched to the screen while their decoded
     * height is kept.
     */
    private Bitmap[] tabBitmapMer;
    private Bitmap rod;
    private List<Bitmap> listPlug;
    private List<Bitmap> listMerchant;
    private List<Bitmap> listFish;
    private Bitmap fishMerchant;
    private Bitmap buttonFishing;

    private Bitmap newtxt;

    private Bitmap leftPanel;
    private Bitmap righPanel;

    /**
     * Twelve bush images, two frames per theme. The getters below read them by fixed index.
     */
    private Bitmap[] tabBitmapBush;
    private Bitmap[] tabBitmapTree;
    private Bitmap[] tabBitmapHut;
    private Bitmap[] tabBitmapWaterfall;
    private Bitmap[] tabBitmapCloud;

    /**
     * Shared by the createBitmap overloads and fusee(). Between calls inJustDecodeBounds is true,
     * so a decode through it returns no pixels and only fills outWidth and outHeight.
     */
    private BitmapFactory.Options optionsBitmap;
    private Bitmap shadow;

    private Bitmap petSelection;
    private Bitmap windowafftext;
    private Bitmap buttonOk;

    private Bitmap bullNoShower;
    private Bitmap bullNoSleep;
    private Bitmap bullSleep;
    private Bitmap bullPooh;
    private Bitmap bullFood;
    private Bitmap bullClean;

    private Bitmap bulla,bullb;
    /**
     * Holds the very same objects as bulla and bullb, as a two-frame animation.
     */
    private List<Bitmap> animBull;
    private Bitmap shadowSmall;

    private Bitmap portal;
    private Bitmap portalBack;

    private List<Bitmap> soapNormal;
    private List<Bitmap> soapExplode;

    private List<Bitmap> thiefNormal;
    private List<Bitmap> thiefStun;
    private List<Bitmap> thiefDie;
    private List<Bitmap> thiefSteal;
    private List<Bitmap> thiefStealStun;

    private Bitmap backgroundsmallfull;
    private Bitmap backgroundFishing;
    private Bitmap bushhunt;
    private Bitmap bulletcolor;
    private Bitmap bigblockhunting;
    private Bitmap bigblockhuntingtop;
    private Bitmap smallblockhunting;
    private Bitmap smallblockhuntingverticale;

    private Bitmap[] butterfly;
    private Bitmap[] butterflypurple;
    private Bitmap[] butterflyred;
    private Bitmap[] butterflyyellow;

    private Bitmap[] usertouch;

    private Bitmap buttonStartHunting;
    private Bitmap[] bulletColorExplose;
    private Bitmap vortex;
    private Bitmap starttxt;
    private Bitmap leavetxt;


    private Bitmap buttonRetry;
    private Bitmap buttonNext;

    private Bitmap fusee;

    private Bitmap starGreen;
    private Bitmap starBlue;
    private Bitmap starPurple;

    private Bitmap market;

    private Bitmap buttonMarketBlue;
    private Bitmap buttonMarketGreen;

    private Bitmap contourSelect;

    private Bitmap fruit;
    private Bitmap empty;

    private Bitmap buy;
    private Bitmap purchaseButton;

    private Bitmap item;
    private Bitmap itemb;

    /**
     * Screen width divided by 800, set once in the constructor. Every createBitmap result is
     * multiplied by this factor horizontally.
     */
    private float ratio_width;
    /**
     * Screen height divided by 480; this is the vertical counterpart of ratio_width.
     */
    private float ratio_height;

    private Bitmap[] hairstyle;
    private Bitmap[] glasses;
    /**
     * Eighty pet frames. Slots 0–7 hold the empty drawable, and 8 onward hold groups of eight (see
     * pet()).
     */
    private Bitmap[] pet;
    /**
     * Sixteen slots: 0–7 are the petglasses drawables a–h and 8–15 are the pet_hairstyle drawables
     * a–h.
     */
    private Bitmap[] petmarchand;

    private Bitmap backgroundmenu;

    private Bitmap[] birds;
    private Bitmap[] fuseeAnim;
    private Bitmap backgroundSpace;
    private Bitmap sky;
    private Bitmap asteroid;
    private Bitmap dlstars;

    private Bitmap spaceship;

    private Bitmap arrow;
    private Bitmap[] sun;
    private Bitmap[] powerspaceship;

    private Bitmap egg01;
    private Bitmap egg02;
    private Bitmap egg03;

    private Bitmap[] starsg;
    private Bitmap[] starsb;
    private Bitmap[] starsv;

    private Bitmap gas;
    private Bitmap[] hutsleep;
    /**
     * init_game never calls this, so getBackgroundSpace returns null until it runs. It decodes a
     * new full-screen bitmap on each call.
     */
    public void loadSpace(){
        backgroundSpace=createBitmapResize(R.drawable.backgroundspace);
    }
    /**
     * Reloads each background only when it is null or recycled. Calling it after freeNormal or
     * freeBackground restores the images, and calling it while they are usable decodes nothing.
     */
    public void loadBackground(){

        // verif_null_and_recycled returns true for a usable bitmap, so its negation selects a null
        // or recycled one.
        if(!verif_null_and_recycled(backgroundsmallfull))
            backgroundsmallfull=createBitmapResize(R.drawable.backgroundsmallfull);
        // The fishing background gets the same check on its own, so one can be reloaded without
        // the other.
        if(!verif_null_and_recycled(backgroundFishing))
            backgroundFishing=createBitmapResize(R.drawable.backgroundfishing);
    }
    public Graphics(Context objcontext) {
        this.res = objcontext.getResources();
        device=Device.getInstance();
        // The double literal keeps the fraction. On a 1280×720 screen this gives 1.6, whereas
        // integer division by 800 would give 1.
        ratio_width=(float)(device.getWidth()/800.);
        ratio_height=(float)(device.getHeight()/480.);
        optionsBitmap=new BitmapFactory.Options();
        // With density scaling off, outWidth and outHeight are the file's pixel size, so only the
        // ratio decides the final size.
        optionsBitmap.inScaled=false;
        // Starting true is what lets the first decode in each loader read only the bounds.
        optionsBitmap.inJustDecodeBounds=true;

        // All decoding happens here, so building an instance costs the full load time.
        init_game();
    }
    public void init_game(){
        // Backgrounds go first through loadBackground, which skips any that are still usable.
        loadBackground();
        // Decoded with default options and stretched to two thirds of the screen in each
        // direction. For example, a 1280×720 screen gives 2560/3 = 853 by 1440/3 = 480 with
        // integer division.
        petSelection=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res,R.drawable.windowpet),device.getWidth()*2/3, device.getHeight()*2/3,true);
        newtxt=createBitmap(R.drawable.newtxt);

        buttonNext=createBitmap(R.drawable.next);
        buttonRetry=createBitmap(R.drawable.retry);

        windowafftext=createBitmap(R.drawable.windowtext);
        leftPanel=createBitmap(R.drawable.leftpanel);

        buttonOk=createBitmap(R.drawable.buttonok);

        shadow=createBitmap(R.drawable.shadow);
        shadowSmall=createBitmap(R.drawable.shadowa);

        starGreen=createBitmap(R.drawable.stars);
        starBlue=createBitmap(R.drawable.starsbleu);
        starPurple=createBitmap(R.drawable.starsviolet);

        market=createBitmap(R.drawable.market);

        buttonMarketBlue=createBitmap(R.drawable.buttonblue);
        buttonMarketGreen=createBitmap(R.drawable.buttongreen);

        righPanel=createBitmap(R.drawable.rightpanel);

        fruit=createBitmap(R.drawable.fruit);

        empty=createBitmap(R.drawable.empty);

        purchaseButton=createBitmap(R.drawable.purchasebutton);

        buy=createBitmap(R.drawable.buy);
        item=createBitmap(R.drawable.item);
        itemb=createBitmap(R.drawable.itemb);

        contourSelect=createBitmap(R.drawable.select);

        asteroid=createBitmap(R.drawable.asteroid);

        dlstars=createBitmap(R.drawable.dlstars);

        spaceship=createBitmap(R.drawable.spaceship);

        arrow=createBitmap(R.drawable.arrow);

        egg01=createBitmap(R.drawable.egg01);
        egg02=createBitmap(R.drawable.egg02);
        egg03=createBitmap(R.drawable.egg03);

        gas=createBitmap(R.drawable.gas);

        // Each array must be allocated before the array overload runs, because that overload fills
        // exactly tabBitmap.length slots.
        sun=new Bitmap[2];
        createBitmap(sun,new int[]{
                R.drawable.suna, R.drawable.sunb});
        powerspaceship=new Bitmap[2];
        createBitmap(powerspaceship, new int[]{
                R.drawable.firespaceship01, R.drawable.firespaceship02});
        // The group loaders that follow each allocate and fill their own arrays or lists.
        fusee();
        tree();
        hut();
        hunting();
        fishing();
        birds();
        bullPet();
        bush();
        waterfall();
        cloud();
        portal();

        soap();
        thief();
        pet();
        deco();

        new_item();

        // Set last, so isReady stays false while loading runs and if any load above throws.
        ready=true;
    }
    private void new_item(){

        petmarchand=new Bitmap[16];
        createBitmap(petmarchand,new int[]{
                R.drawable.petglassesa,
                R.drawable.petglassesb,
                R.drawable.petglassesc,
                R.drawable.petglassesd,
                R.drawable.petglassese,
                R.drawable.petglassesf,
                R.drawable.petglassesg,
                R.drawable.petglassesh,

                R.drawable.pet_hairstyle_a,
                R.drawable.pet_hairstyle_b,
                R.drawable.pet_hairstyle_c,
                R.drawable.pet_hairstyle_d,
                R.drawable.pet_hairstyle_e,
                R.drawable.pet_hairstyle_f,
                R.drawable.pet_hairstyle_g,
                R.drawable.pet_hairstyle_h
        });
    }
    /**
     * Hairstyle holds eight images, one per drawable listed. In the glasses array the first ten
     * slots repeat each drawable twice, for pirate, bonbon, egypte, neige and cowboy. Slots 10–12
     * hold palm, prodigan and shield.
     */
    private void deco(){
        hairstyle=new Bitmap[8];
        createBitmap(hairstyle,new int[]{
                R.drawable.hairstyle_pirate,
                R.drawable.hairstyle_bonbon,
                R.drawable.hairstyle_egytpe,
                R.drawable.hairstyle_neige,
                R.drawable.hairstyle_cowboy,
                R.drawable.hairstyle_elvis,
                R.drawable.hairstyle_foot,
                R.drawable.hairstyle_sword
        });

        glasses=new Bitmap[13];
        createBitmap(glasses,new int[]{
                R.drawable.glasses_pirate, R.drawable.glasses_pirate,
                R.drawable.glasses_bonbon, R.drawable.glasses_bonbon,
                R.drawable.glasses_egypte, R.drawable.glasses_egypte,
                R.drawable.glasses_neige, R.drawable.glasses_neige,
                R.drawable.glasses_cowboy, R.drawable.glasses_cowboy,
                R.drawable.glasses_palm,
                R.drawable.glasses_prodigan,
                R.drawable.glasses_shield});

        // Five frames, with the touch drawables a–e in order.
        usertouch=new Bitmap[5];
        createBitmap(usertouch,new int[]{
                R.drawable.toucha, R.drawable.touchb,R.drawable.touchc, R.drawable.touchd,R.drawable.touche});

        // Each star colour gets a two-frame array. Slot 0 decodes the same drawable as starGreen,
        // starBlue or starPurple, but it is a separate bitmap that is recycled separately.
        starsg=new Bitmap[2];
        createBitmap(starsg,new int[]{R.drawable.stars,R.drawable.starsb});
        starsb=new Bitmap[2];
        createBitmap(starsb,new int[]{R.drawable.starsbleu,R.drawable.starsbleub});
        starsv=new Bitmap[2];
        createBitmap(starsv,new int[]{R.drawable.starsviolet,R.drawable.starsvioletb});

        // Two frames, with the sleep drawables a and b.
        hutsleep=new Bitmap[2];
        createBitmap(hutsleep,new int[]{R.drawable.sleepa,R.drawable.sleepb});
    }
    /**
     * Returns the same field that freeNormal recycles, so callers should check isReady before
     * drawing.
     */
    public Bitmap getContourSelect() {
        return contourSelect;
    }
    public Bitmap[] getUsertouch() {
        return usertouch;
    }
    /**
     * Eight frames in the order listed. The first two are bird and birdclose, followed by the
     * birdred drawables.
     */
    private void birds(){
        birds=new Bitmap[8];
        createBitmap(birds,new int[]{
                R.drawable.bird,
                R.drawable.birdclose,
                R.drawable.birdreda,
                R.drawable.birdredb,
                R.drawable.birdredc,
                R.drawable.birdredd,
                R.drawable.birdredfinala,
                R.drawable.birdredfinalb});
    }
    // Reads the image bounds first, then decodes and scales it by the screen ratio
    private Bitmap createBitmap(int id){
        // This relies on inJustDecodeBounds being true on entry, so that the call only fills
        // outWidth and outHeight for this id.
        BitmapFactory.decodeResource(res,id,optionsBitmap);
        optionsBitmap.inJustDecodeBounds=false;
        // inScaled is still false, so the scaled size comes straight from the file size. On a
        // 1280×720 screen a 100×50 image becomes 160×75. The int cast truncates, so a 33-pixel
        // height at 1.5 gives 49.
        Bitmap temp= Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, id, optionsBitmap),(int)((optionsBitmap.outWidth)*ratio_width),(int)((optionsBitmap.outHeight)*ratio_height),true);
        // Restoring true keeps the rule that the next bounds read depends on.
        optionsBitmap.inJustDecodeBounds=true;
        return temp;

    }
    /**
     * Index = 8 + digit*24 + colour*8 + frame, where digit is the 0–2 in the drawable name and
     * colour runs yellow 0, green 1, pink 2. The frames run a, b, c, d, e, acligne, eata, eatb.
     * For example, petgreen1eata is 8 + 24 + 8 + 6 = 46.
     */
    private void pet(){
        pet=new Bitmap[80];
        createBitmap(pet,new int[]{
                R.drawable.empty,
                R.drawable.empty,
                R.drawable.empty,
                R.drawable.empty,
                R.drawable.empty,
                R.drawable.empty,
                R.drawable.empty,
                R.drawable.empty,
                R.drawable.petyellow0a,
                R.drawable.petyellow0b,
                R.drawable.petyellow0c,
                R.drawable.petyellow0d,
                R.drawable.petyellow0e,
                R.drawable.petyellow0acligne,
                R.drawable.petyellow0eata,
                R.drawable.petyellow0eatb,
                R.drawable.petgreen0a,
                R.drawable.petgreen0b,
                R.drawable.petgreen0c,
                R.drawable.petgreen0d,
                R.drawable.petgreen0e,
                R.drawable.petgreen0acligne,
                R.drawable.petgreen0eata,
                R.drawable.petgreen0eatb,
                R.drawable.petpink0a,
                R.drawable.petpink0b,
                R.drawable.petpink0c,
                R.drawable.petpink0d,
                R.drawable.petpink0e,
                R.drawable.petpink0acligne,
                R.drawable.petpink0eata,
                R.drawable.petpink0eatb,
                R.drawable.petyellow1a,
                R.drawable.petyellow1b,
                R.drawable.petyellow1c,
                R.drawable.petyellow1d,
                R.drawable.petyellow1e,
                R.drawable.petyellow1acligne,
                R.drawable.petyellow1eata,
                R.drawable.petyellow1eatb,
                R.drawable.petgreen1a,
                R.drawable.petgreen1b,
                R.drawable.petgreen1c,
                R.drawable.petgreen1d,
                R.drawable.petgreen1e,
                R.drawable.petgreen1acligne,
                R.drawable.petgreen1eata,
                R.drawable.petgreen1eatb,
                R.drawable.petpink1a,
                R.drawable.petpink1b,
                R.drawable.petpink1c,
                R.drawable.petpink1d,
                R.drawable.petpink1e,
                R.drawable.petpink1acligne,
                R.drawable.petpink1eata,
                R.drawable.petpink1eatb,
                R.drawable.petyellow2a,
                R.drawable.petyellow2b,
                R.drawable.petyellow2c,
                R.drawable.petyellow2d,
                R.drawable.petyellow2e,
                R.drawable.petyellow2acligne,
                R.drawable.petyellow2eata,
                R.drawable.petyellow2eatb,
                R.drawable.petgreen2a,
                R.drawable.petgreen2b,
                R.drawable.petgreen2c,
                R.drawable.petgreen2d,
                R.drawable.petgreen2e,
                R.drawable.petgreen2acligne,
                R.drawable.petgreen2eata,
                R.drawable.petgreen2eatb,
                R.drawable.petpink2a,
                R.drawable.petpink2b,
                R.drawable.petpink2c,
                R.drawable.petpink2d,
                R.drawable.petpink2e,
                R.drawable.petpink2acligne,
                R.drawable.petpink2eata,
                R.drawable.petpink2eatb
        });
    }
    private void fusee(){
        // The bounds come through the shared options, whose density scaling is off, and these give
        // the target size.
        BitmapFactory.decodeResource(res,R.drawable.fusee,optionsBitmap);
        // The full decode here uses default options, but the target size comes from the bounds
        // read above, so the result is still the file size times the ratio.
        fusee= Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res,R.drawable.fusee),(int)(optionsBitmap.outWidth*ratio_width),(int)(optionsBitmap.outHeight*ratio_height),true);
        fuseeAnim=new Bitmap[2];
        createBitmap(fuseeAnim,new int[]{R.drawable.fuseea, R.drawable.fuseeb});
    }
    /**
     * All hunting images go through the ratio-scaled createBitmap paths.
     */
    private void hunting(){
        starttxt=createBitmap(R.drawable.starthuntingtxt);
        leavetxt=createBitmap(R.drawable.leave);
        vortex=createBitmap(R.drawable.vortex);

        bushhunt=createBitmap(R.drawable.bushhunting);
        bulletcolor=createBitmap(R.drawable.bulletcolor);
        bigblockhunting=createBitmap(R.drawable.bigblockhunting);
        bigblockhuntingtop=createBitmap(R.drawable.bigblockhuntingtop);
        smallblockhunting=createBitmap(R.drawable.smallblockhunting);
        smallblockhuntingverticale=createBitmap(R.drawable.smallblockhuntingvertical);
        butterfly=new Bitmap[2];
        createBitmap(butterfly, new int[]{R.drawable.papillona,R.drawable.papillona});
        butterflypurple=new Bitmap[2];
        createBitmap(butterflypurple, new int[]{R.drawable.papillonredpurplea,R.drawable.papillonredpurpleb});
        butterflyred=new Bitmap[2];
        createBitmap(butterflyred,new int[]{R.drawable.papillonyellowreda,R.drawable.papillonyellowredb});
        butterflyyellow=new Bitmap[2];
        createBitmap(butterflyyellow,new int[]{R.drawable.papillonyellowpurplea,R.drawable.papillonyellowpurpleb});
        buttonStartHunting=createBitmap(R.drawable.starthunting);
        // Five frames, with the bulletcolor drawables a–e in order.
        bulletColorExplose=new Bitmap[5];
        createBitmap(bulletColorExplose,new int[]{R.drawable.bulletcolora, R.drawable.bulletcolorb, R.drawable.bulletcolorc, R.drawable.bulletcolord, R.drawable.bulletcolore});

    }
    /**
     * Lists grow with add, so each list's size equals the number of ids given: 3, 2, 5, 2 and 2.
     */
    private void thief(){
        thiefNormal=new ArrayList<Bitmap>();
        createBitmap(thiefNormal,new int[]{R.drawable.thiefa,R.drawable.thiefb,R.drawable.thiefc});
        thiefStun=new ArrayList<Bitmap>();
        createBitmap(thiefStun,new int[]{R.drawable.thiefstuna,R.drawable.thiefstunb});

        thiefDie=new ArrayList<Bitmap>();
        createBitmap(thiefDie,new int[]{R.drawable.thiefdiea,R.drawable.thiefdieb,R.drawable.thiefdiec,R.drawable.thiefdieb,R.drawable.thiefdiee});

        thiefSteal=new ArrayList<Bitmap>();
        createBitmap(thiefSteal,new int[]{R.drawable.thiefsteala,R.drawable.thiefstealb});

        thiefStealStun=new ArrayList<Bitmap>();
        createBitmap(thiefStealStun,new int[]{R.drawable.thiefstealstuna,R.drawable.thiefstealstuna});
    }
    /**
     * Two normal frames and four explosion frames, in the order listed.
     */
    private void soap(){
        soapNormal=new ArrayList<Bitmap>();
        createBitmap(soapNormal, new int[]{R.drawable.soapa, R.drawable.soapb});

        soapExplode=new ArrayList<Bitmap>();
        createBitmap(soapExplode,new int[]{R.drawable.soapexplodesa, R.drawable.soapexplodesb, R.drawable.soapexplodesc, R.drawable.soapexplodesd});

    }
    /**
     * This uses the width-stretch path rather than the ratio, so the images span the screen width
     * whatever the layout scale.
     */
    private void mer(){
        tabBitmapMer=new Bitmap[3];
        createBitmapResize(tabBitmapMer, new int[]{R.drawable.mera,R.drawable.merb,R.drawable.merc});
    }
    /**
     * Loads the single fishing images first, then fills the plug, mer, fish and merchant
     * collections through their own helpers.
     */
    private void fishing(){
        fishMerchant=createBitmap(R.drawable.fishmerchant);
        rod = createBitmap(R.drawable.fishingrod);
        buttonFishing= createBitmap(R.drawable.buttonfishing);
        plug();
        mer();
        fish();

        merchant();
    }

    /**
     * Twelve fish in four tiers of three: common, unusual, rare and epic. Index = tier*3 + number
     * − 1, so fishrare2 is 2*3 + 1 = 7.
     */
    private void fish(){
        listFish=new ArrayList<Bitmap>();
        createBitmap(listFish, new int[]{
                R.drawable.fishcommon1,R.drawable.fishcommon2,R.drawable.fishcommon3,
                R.drawable.fishunusual1,R.drawable.fishunusual2,R.drawable.fishunusual3,
                R.drawable.fishrare1,R.drawable.fishrare2,R.drawable.fishrare3,
                R.drawable.fishepic1,R.drawable.fishepic2,R.drawable.fishepic3});
    }
    private void merchant(){
        listMerchant=new ArrayList<Bitmap>();
        createBitmap(listMerchant,new int[]{R.drawable.merchanta,R.drawable.merchantb,R.drawable.merchantc});
    }

    /**
     * The seven frames run a, b, c, d, c, b, a, so stepping through them from start to end plays
     * forward and then back.
     */
    private void plug(){
        listPlug=new ArrayList<Bitmap>();
        createBitmap(listPlug,new int[]{R.drawable.pluga,R.drawable.plugb,R.drawable.plugc, R.drawable.plugd,R.drawable.plugc,R.drawable.plugb,R.drawable.pluga});
    }

    /**
     * The loop runs over tabDrawable.length, and each image is appended, so the list may already
     * hold entries. The method never changes inJustDecodeBounds, so it needs it true on entry and
     * leaves it true.
     */
    private void createBitmap(List<Bitmap> list,int[] tabDrawable){
        for(int pos=0;pos<tabDrawable.length;pos++){
            BitmapFactory.decodeResource(res, tabDrawable[pos], optionsBitmap);
            int imageHeight = optionsBitmap.outHeight;
            int imageWidth = optionsBitmap.outWidth;
            // The pixels are decoded with default options, but the target size comes from the
            // bounds read above, which gives file size times the ratio.
            Bitmap temp= Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, tabDrawable[pos]),(int)(imageWidth*ratio_width),(int)(imageHeight*ratio_height),true);
            list.add(temp);
        }
    }
    private void portal(){
        portal=createBitmap(R.drawable.portail);
        portalBack=createBitmap(R.drawable.portailback);
    }
    /**
     * Slot 2k is frame a and slot 2k+1 is frame b for each theme, in the order plain, pirate,
     * bonbon, egypte, neige, cowboy. This is the mapping getBusha through getBushCowboyb follow.
     */
    private void bush(){
        tabBitmapBush=new Bitmap[12];
        createBitmap(tabBitmapBush, new int[]{
                R.drawable.busha,R.drawable.bushb,
                R.drawable.bushpiratea,R.drawable.bushpirateb,
                R.drawable.bushbonbona,R.drawable.bushbonbonb,
                R.drawable.bushegyptea,R.drawable.bushegypteb,
                R.drawable.bushneigea,R.drawable.bushneigeb,
                R.drawable.bushcowboya,R.drawable.bushcowboyb
        });
    }
    /**
     * Six images, one per theme, in the same order as the bush pairs.
     */
    private void tree(){
        tabBitmapTree=new Bitmap[6];
        createBitmap(tabBitmapTree, new int[]{
                R.drawable.treea,
                R.drawable.treepiratea,

                R.drawable.treebonbona,

                R.drawable.treeegyptea,
                R.drawable.treeneigea,
                R.drawable.treecowboya,

        });

    }
    /**
     * Twelve images in pairs per theme, in the same theme order as the bushes.
     */
    private void hut(){
        tabBitmapHut=new Bitmap[12];
        createBitmap(tabBitmapHut,new int[]{
                R.drawable.huta,R.drawable.hutb,
                R.drawable.hutpiratea,R.drawable.hutpirateb,
                R.drawable.hutbonbona,R.drawable.hutbonbona,
                R.drawable.hutpegyptea,R.drawable.hutpegyptea,
                R.drawable.hutneige,R.drawable.hutneige,
                R.drawable.hutcowboysa,R.drawable.hutcowboysa
        });
    }
    /**
     * Four slots per theme: waterfall a, waterfall b, shower a, shower b. Index = theme*4 + k, so
     * the second egypte shower frame (theme 3, k 3) is slot 15.
     */
    private void waterfall(){
        tabBitmapWaterfall=new Bitmap[24];
        createBitmap(tabBitmapWaterfall, new int[]{
                R.drawable.waterfall,R.drawable.waterfallb,
                R.drawable.showera,R.drawable.showerb,

                R.drawable.waterfallpiratea,R.drawable.waterfallpirateb,
                R.drawable.waterfallpirateshowera,R.drawable.waterfallpirateshowerb,

                R.drawable.waterfallchocolata, R.drawable.waterfallchocolatb,
                R.drawable.showerbonbona, R.drawable.showerbonbonb,

                R.drawable.waterfallegyptea,R.drawable.waterfallegypteb,
                R.drawable.showergyptea,R.drawable.showergypteb,

                R.drawable.waterfallneigea,R.drawable.waterfallneigeb,
                R.drawable.showerneigea,R.drawable.showerneigeb,

                R.drawable.waterfallcowboya,R.drawable.waterfallcowboyb,
                R.drawable.showercowboya,R.drawable.showercowboyb
        });
    }
    /**
     * Four clouds, read one by one by getClouda through getCloudd.
     */
    private void cloud(){
        tabBitmapCloud=new Bitmap[4];
        createBitmap(tabBitmapCloud,new int[]{R.drawable.clouda,R.drawable.cloudb,R.drawable.cloudc,R.drawable.cloudd});
    }
    /**
     * The bubble frames are decoded once and then shared with animBull by reference.
     */
    private void bullPet(){
        bulla= createBitmap(R.drawable.bulla);
        bullb=createBitmap(R.drawable.bullb);
        bullClean=createBitmap(R.drawable.water);
        bullFood=createBitmap(R.drawable.food);
        bullPooh=createBitmap(R.drawable.pooh);
        bullSleep=createBitmap(R.drawable.sleep);
        bullNoSleep=createBitmap(R.drawable.nosleep);
        bullNoShower=createBitmap(R.drawable.nowater);
        animBull=new ArrayList<Bitmap>();
        animBull.add(bulla);
        animBull.add(bullb);
    }


    private void createBitmap(Bitmap[] tabBitmap,int[] tabDrawable){
        // The bound is tabBitmap.length, so the id array must be at least that long. Extra ids are
        // ignored, and a shorter array throws ArrayIndexOutOfBoundsException.
        for(int pos=0;pos<tabBitmap.length;pos++){
            // outWidth and outHeight from this call hold this resource's pixel size, which is then
            // used for the target size.
            BitmapFactory.decodeResource(res, tabDrawable[pos], optionsBitmap);
            int imageHeight = optionsBitmap.outHeight;
            int imageWidth = optionsBitmap.outWidth;
            // Cleared so the next decode returns pixels. inScaled stays false, so they arrive at
            // file size.
            optionsBitmap.inJustDecodeBounds=false;
            tabBitmap[pos]= Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, tabDrawable[pos],optionsBitmap),(int)(imageWidth*ratio_width),(int)(imageHeight*ratio_height),true);
        }
        // Restored after the loop so the shared options return to bounds-only mode for the next
        // loader.
        optionsBitmap.inJustDecodeBounds=true;
    }

    /**
     * Each image gets fresh options with a 16 KB decode buffer. inScaled keeps its default here,
     * so the decoded height may be density-adjusted. Only the width is forced to the screen: a
     * 700×200 decode on a 1280-wide screen becomes 1280×200.
     */
    private void createBitmapResize(Bitmap[] tabBitmap,int[] tabDrawable){
        for(int pos=0;pos<tabBitmap.length;pos++){
            BitmapFactory.Options options= new BitmapFactory.Options();
            options.inTempStorage=new byte[16*1024];
            tabBitmap[pos]=BitmapFactory.decodeResource(res,tabDrawable[pos],options);
            tabBitmap[pos]=Bitmap.createScaledBitmap(tabBitmap[pos], device.getWidth(),tabBitmap[pos].getHeight() , true);
        }
    }
    /**
     * Density scaling is off, and the image is stretched to the exact screen size whatever its
     * aspect. An 800×480 file on a 1280×720 screen becomes 1280×720.
     */
    private Bitmap createBitmapResize(int tabDrawable){

        BitmapFactory.Options options= new BitmapFactory.Options();
        options.inTempStorage=new byte[16*1024];
        options.inScaled=false;
        Bitmap temp=BitmapFactory.decodeResource(res,tabDrawable,options);
        temp=Bitmap.createScaledBitmap(temp, device.getWidth(), device.getHeight() , true);
        return temp;
    }

    /**
     * Returns the instance made by the last GetInstance(Context) call, or null if that has never
     * run.
     */
    public static Graphics GetInstance(){
        return graphics;
    }
    /**
     * Each call decodes everything again into a new instance and replaces the static one. The
     * earlier instance's bitmaps are left as they are unless freeNormal is called on it.
     */
    public static Graphics GetInstance(Context context)
    {
        graphics = new Graphics(context);
        return graphics;
    }
    /**
     * Clears ready first, so isReady reports false while images are being recycled. Lists are
     * emptied, but arrays and single fields keep references to recycled bitmaps until init_game or
     * loadBackground reloads them.
     */
    public void freeNormal(){
        ready=false;
        petSelection.recycle();
        windowafftext.recycle();

        buttonOk.recycle();
        shadow.recycle();
        bullClean.recycle();
        bullFood.recycle();
        bullPooh.recycle();
        bullSleep.recycle();
        bullNoSleep.recycle();
        bullNoShower.recycle();
        // freeList recycles the two shared bubble frames through the list and then empties it.
        freeList(animBull);
        bulla.recycle();
        bullb.recycle();

        portal.recycle();
        fishMerchant.recycle();
        righPanel.recycle();
        leftPanel.recycle();
        newtxt.recycle();

        freeTab(tabBitmapBush);

        freeList(listPlug);
        freeList(listFish);
        freeList(listMerchant);
        freeTab(tabBitmapCloud);
        freeTab(pet);
        portalBack.recycle();
        freeTab(tabBitmapMer);

        rod.recycle();
        buttonFishing.recycle();

        backgroundsmallfull.recycle();
        bushhunt.recycle();
        bulletcolor.recycle();
        bigblockhunting.recycle();
        bigblockhuntingtop.recycle();
        smallblockhunting.recycle();
        smallblockhuntingverticale.recycle();
        buttonStartHunting.recycle();
        starttxt.recycle();
        leavetxt.recycle();
        freeTab(bulletColorExplose);
        vortex.recycle();
        freeTab(butterfly);
        freeTab(butterflypurple);
        freeTab(butterflyred);
        freeTab(butterflyyellow);

        freeList(soapNormal);
        freeList(soapExplode);

        freeList(thiefNormal);
        freeList(thiefStun);
        freeList(thiefDie);
        freeList(thiefSteal);
        freeList(thiefStealStun);

        shadowSmall.recycle();

        starPurple.recycle();
        starBlue.recycle();
        starGreen.recycle();

        market.recycle();

        buttonMarketBlue.recycle();
        buttonMarketGreen.recycle();

        buttonRetry.recycle();
        buttonNext.recycle();

        fusee.recycle();

        freeTab(tabBitmapTree);
        freeTab(tabBitmapHut);
        freeTab(tabBitmapWaterfall);

        freeTab(birds);

        fruit.recycle();
        empty.recycle();

        freeTab(glasses);
        freeTab(hairstyle);

        buy.recycle();
        purchaseButton.recycle();

        itemb.recycle();
        item.recycle();

        freeTab(usertouch);

        contourSelect.recycle();

        freeTab(starsg);
        freeTab(starsb);
        freeTab(starsv);

        freeTab(petmarchand);


        freeTab(hutsleep);
        freeTab(fuseeAnim);


        // Both helpers recycle only a usable bitmap. freeSpace covers backgroundSpace, which is
        // null unless loadSpace has run.
        freeBackground();
        freeSpace();
        backgroundFishing.recycle();

        asteroid.recycle();

        dlstars.recycle();

        spaceship.recycle();

        arrow.recycle();

        freeTab(sun);
        freeTab(powerspaceship);

        egg01.recycle();
        egg02.recycle();
        egg03.recycle();

        gas.recycle();
    }


    /**
     * Recycles backgroundsmallfull only when it is non-null and not yet recycled, so repeat calls
     * do nothing.
     */
    public void freeBackground(){
        if(verif_null_and_recycled(backgroundsmallfull))backgroundsmallfull.recycle();
    }
    /**
     * The guard also covers the case where loadSpace was never called and the field is null.
     */
    public void freeSpace(){
        if(verif_null_and_recycled(backgroundSpace))backgroundSpace.recycle();
    }
    /**
     * Returns true when the bitmap is non-null and not recycled, that is, when it can still be
     * drawn. The loaders negate it to decide whether to decode again.
     */
    public boolean verif_null_and_recycled(Bitmap bit){
        return bit!=null && !bit.isRecycled();
    }
    /**
     * Checks slot 0 only, taking it to stand for the whole array. An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public boolean verif_null_and_recycled(Bitmap[] bit){
        return bit!=null && bit[0]!=null && !bit[0].isRecycled();
    }

    /**
     * Recycles every slot but leaves the array and its references in place. A null slot throws
     * NullPointerException.
     */
    private void freeTab(Bitmap[] tab){
        for(int pos=0;pos<tab.length;pos++){
            tab[pos].recycle();
        }
    }
    /**
     * Recycles each bitmap, then clears the list. The list object survives, so anyone holding it
     * from a getter sees it empty.
     */
    private void freeList(List<Bitmap> list){
        for(Bitmap e: list){
            e.recycle();
        }
        list.clear();
    }

    /**
     * Callers can check this before drawing, since it is false both during loading and after
     * freeNormal.
     */
    public boolean isReady(){
        return ready;
    }

    public Bitmap getPetSelection() {
        return petSelection;
    }

    public  Bitmap getafftextwindow(){
        return windowafftext;
    }

    public Bitmap getButtonOk() {
        return buttonOk;
    }
    public List<Bitmap> getAnimBull() {
        return animBull;
    }

    public Bitmap getButtonRetry() {
        return buttonRetry;
    }

    public Bitmap getButtonNext() {
        return buttonNext;
    }

    public Bitmap getBullClean() {
        return bullClean;
    }

    public Bitmap getBullFood() {
        return bullFood;
    }

    public Bitmap getBullNoSleep() {
        return bullNoSleep;
    }

    public Bitmap getBullSleep() {
        return bullSleep;
    }

    public Bitmap getBullPooh() {
        return bullPooh;
    }

    public Bitmap getBullNoShower() {
        return bullNoShower;
    }
    public Bitmap getShadow() {
        return shadow;
    }
    /**
     * The bush getters read fixed slots in the pair order that bush() loads.
     */
    public Bitmap getBusha() {
        return tabBitmapBush[0];
    }

    public Bitmap getBushb() {
        return tabBitmapBush[1];
    }


    public Bitmap getBushPiratea() {
        return tabBitmapBush[2];
    }

    public Bitmap getBushPirateb() {
        return tabBitmapBush[3];
    }

    public Bitmap getBushBonbona() {
        return tabBitmapBush[4];
    }

    public Bitmap getBushBonbonb() {
        return tabBitmapBush[5];
    }

    public Bitmap getBushEgyptea() {
        return tabBitmapBush[6];
    }

    public Bitmap getBushEgypteb() {
        return tabBitmapBush[7];
    }

    public Bitmap getBushNeigea() {
        return tabBitmapBush[8];
    }

    public Bitmap getBushNeigeb() {
        return tabBitmapBush[9];
    }

    public Bitmap getBushCowboya() {
        return tabBitmapBush[10];
    }

    public Bitmap getBushCowboyb() {
        return tabBitmapBush[11];
    }
    /**
     * The cloud getters read the four slots filled by cloud().
     */
    public Bitmap getClouda() {
        return tabBitmapCloud[0];
    }

    public Bitmap getCloudb() {
        return tabBitmapCloud[1];
    }

    public Bitmap getCloudc() {
        return tabBitmapCloud[2];
    }

    public Bitmap getCloudd() {
        return tabBitmapCloud[3];
    }

    public Bitmap getPortal() {
        return portal;
    }
    public Bitmap getBackgroundFishing() {
        return backgroundFishing;
    }
    public Bitmap getPortalBack() {
        return portalBack;
    }
    /**
     * The mer getters read the three width-stretched slots from mer().
     */
    public Bitmap getMera() {
        return tabBitmapMer[0];
    }

    public Bitmap getMerb() {
        return tabBitmapMer[1];
    }

    public Bitmap getMerc() {
        return tabBitmapMer[2];
    }

    public Bitmap getRod() {
        return rod;
    }

    /**
     * Returns the live list, which freeNormal recycles and empties.
     */
    public List<Bitmap> getPlug() {
        return listPlug;
    }
    public Bitmap getFishMerchant() {
        return fishMerchant;
    }

    /**
     * Returns the live list laid out in tiers, as described at fish().
     */
    public List<Bitmap> getListFish() {
        return listFish;
    }

    public List<Bitmap> getListMerchant() {
        return listMerchant;
    }

    public Bitmap getButtonFishing() {
        return buttonFishing;
    }
    public List<Bitmap> getSoapNormal() {
        return soapNormal;
    }

    public List<Bitmap> getSoapExplode() {
        return soapExplode;
    }
    public List<Bitmap> getThiefNormal() {
        return thiefNormal;
    }

    public List<Bitmap> getThiefStun() {
        return thiefStun;
    }

    public List<Bitmap> getThiefDie() {
        return thiefDie;
    }

    public List<Bitmap> getThiefSteal() {
        return thiefSteal;
    }

    public List<Bitmap> getThiefStealStun() {
        return thiefStealStun;
    }
    public Bitmap getShadowSmall() {
        return shadowSmall;
    }
    public Bitmap getFusee() {
        return fusee;
    }
    public Bitmap getStarGreen() {
        return starGreen;
    }

    public Bitmap getStarBlue() {
        return starBlue;
    }

    public Bitmap getStarPurple() {
        return starPurple;
    }

    public Bitmap getMarket() {
        return market;
    }
    public Bitmap getButtonMarketBlue() {
        return buttonMarketBlue;
    }

    public Bitmap getButtonMarketGreen() {
        return buttonMarketGreen;
    }

    public Bitmap getRighPanel() {
        return righPanel;
    }

    public Bitmap getLeftPanel() {
        return leftPanel;
    }


    public Bitmap getBackgroundsmallfull() {
        return backgroundsmallfull;
    }

    public Bitmap getBushhunt() {
        return bushhunt;
    }

    public Bitmap getBulletcolor() {
        return bulletcolor;
    }

    public Bitmap getBigblockhunting() {
        return bigblockhunting;
    }

    public Bitmap getBigblockhuntingtop() {
        return bigblockhuntingtop;
    }

    public Bitmap getSmallblockhunting() {
        return smallblockhunting;
    }

    public Bitmap[] getButterfly() {
        return butterfly;
    }

    public Bitmap[] getButterflypurple() {
        return butterflypurple;
    }

    public Bitmap[] getButterflyred() {
        return butterflyred;
    }

    public Bitmap[] getButterflyyellow() {
        return butterflyyellow;
    }

    public Bitmap getButtonStartHunting() {
        return buttonStartHunting;
    }

    public Bitmap[] getBulletColorExplose() {
        return bulletColorExplose;
    }

    public Bitmap getVortex() {
        return vortex;
    }

    public Bitmap getSmallblockhuntingverticale() {
        return smallblockhuntingverticale;
    }
    public Bitmap getStarttxt() {
        return starttxt;
    }

    public Bitmap getLeavetxt() {
        return leavetxt;
    }
    public Bitmap getNewtxt() {
        return newtxt;
    }

    public Bitmap[] getFuseeAnim() {
        return fuseeAnim;
    }

    /**
     * Replaces the array. freeNormal will recycle whatever array is installed here.
     */
    public void setFuseeAnim(Bitmap[] fuseeAnim) {
        this.fuseeAnim = fuseeAnim;
    }

    public Bitmap getBackgroundSpace() {
        return backgroundSpace;
    }
    public Bitmap[] getTabBitmapTree() {
        return tabBitmapTree;
    }

    public Bitmap[] getTabBitmapHut() {
        return tabBitmapHut;
    }

    public Bitmap[] getTabBitmapWaterfall() {
        return tabBitmapWaterfall;
    }
    /**
     * Returns the 80-slot array laid out as described at pet().
     */
    public Bitmap[] getPet() {
        return pet;
    }

    /**
     * The replacement array is what freeNormal recycles. Callers of getPet rely on the layout
     * described at pet().
     */
    public void setPet(Bitmap[] pet) {
        this.pet = pet;
    }
    public Bitmap getBackgroundmenu() {
        return backgroundmenu;
    }

    public Bitmap[] getBirds() {
        return birds;
    }
    public Bitmap getFruit() {
        return fruit;
    }
    public Bitmap[] getGlasses() {
        return glasses;
    }

    public Bitmap[] getHairstyle() {
        return hairstyle;
    }
    /**
     * Exposes the same factor applied to the images, so callers can place them on the same scale.
     */
    public float getRatio_width() {
        return ratio_width;
    }

    public float getRatio_height() {
        return ratio_height;
    }
    public Bitmap[] getTabBitmapBush() {
        return tabBitmapBush;
    }
    public Bitmap getEmpty() {
        return empty;
    }
    public Bitmap getPurchaseButton() {
        return purchaseButton;
    }

    public Bitmap getBuy() {
        return buy;
    }
    public Bitmap getItem() {
        return item;
    }

    public Bitmap getItemb() {
        return itemb;
    }
    public Bitmap getSky() {
        return sky;
    }
    /**
     * Two frames per star colour, as filled in deco().
     */
    public Bitmap[] getStarsg() {
        return starsg;
    }

    public Bitmap[] getStarsb() {
        return starsb;
    }

    public Bitmap[] getStarsv() {
        return starsv;
    }

    /**
     * Glasses at 0–7 and hairstyles at 8–15, as filled by new_item().
     */
    public Bitmap[] getPetmarchand() {
        return petmarchand;
    }
    public Bitmap[] getHutsleep() {
        return hutsleep;
    }
    public Bitmap getAsteroid() {
        return asteroid;
    }
    public Bitmap getDlstars() {
        return dlstars;
    }

    public Bitmap getSpaceship() {
        return spaceship;
    }
    public Bitmap getArrow() {
        return arrow;
    }
    /**
     * Two frames, from the sun drawables a and b.
     */
    public Bitmap[] getSun() {
        return sun;
    }

    public Bitmap getEgg01() {
        return egg01;
    }

    public Bitmap getEgg02() {
        return egg02;
    }

    public Bitmap getEgg03() {
        return egg03;
    }

    /**
     * Two frames, from the firespaceship drawables 01 and 02.
     */
    public Bitmap[] getPowerspaceship() {
        return powerspaceship;
    }
    public Bitmap getGas() {
        return gas;
    }
}
