/*
 * Runs the butterfly-hunting minigame screen. Before a hunt starts, draw shows the scene and taps
 * go to the pet, the start button or the market. Once update.isStartHunting() is true, each draw
 * renders the selected level's blocks, butterflies, vortices and stars, runs the bounce and
 * colouring checks for the one live bullet, and opens the result panel when every butterfly is
 * coloured or the shots are used up. defineLevel points the shared lists at one entry of a fixed
 * 30-level array, and changeLevel resets state before calling it. Code that reads or changes a
 * list locks that list first.
 */
package com.elsalor.games.tamatamapet.games.hunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.elsalor.games.tamatamapet.Bull;
import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.Market;
import com.elsalor.games.tamatamapet.Pet;
import com.elsalor.games.tamatamapet.R;
import com.elsalor.games.tamatamapet.Sun;
import com.elsalor.games.tamatamapet.Update;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_0;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_1;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_10;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_11;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_12;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_13;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_14;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_15;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_16;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_17;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_18;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_19;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_2;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_20;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_21;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_22;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_23;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_24;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_25;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_26;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_27;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_28;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_29;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_3;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_4;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_5;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_6;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_7;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_8;
import com.elsalor.games.tamatamapet.games.hunting.levels.Level_9;
import com.elsalor.games.tamatamapet.games.hunting.levels.Levels;
import com.elsalor.games.tamatamapet.graphics.Graphics;
import com.elsalor.games.tamatamapet.graphics.TouchIt;

import java.util.ArrayList;
import java.util.List;

public class Hunting {

	/**
	 * These five lists always belong to the selected level; defineLevel replaces them together.
	 */
	private List<SmallBlock> blockList;
	protected List<Butterfly> butterflyList;
	private List<Vortex> vortextList;
	private List<StarsHunting> starsList;
	private List<BulletColor> bulletList;
	/**
	 * Latch that grants the completion reward in checkButterflyColor once per attempt; the retry
	 * and next taps clear it.
	 */
	private boolean giveStars = false;
	/**
	 * Example: clearing a level with 3 butterflies adds 3 * 7 = 21 stars, on top of 5 for each
	 * star hit.
	 */
	private int starsWinPerButterfly = 7;
	private Graphics graphics;
	private Update update;
	private Device device;
	private Levels[] levels;
	/**
	 * levelMax is 30, the array length; currentlevel == levelMax means every level is done, and
	 * the last level is then replayed.
	 */
	private int levelMax, currentlevel;
	private Block block;
	private Sun sun;
	private Pet pet;
	private Market market;
	private Bull bull;
	private Paint paint;
	private Bitmap background, leftPaneltxt, startHuntingtxt, leftPanel,
			bush;
	private int xPanel, yPanel, xBush, yBush;
	private BulletAvailable bulletAvaivable;
	private StartHuntingButton startHuntingButton;
	private PanelLevel panelLevel;
	private AffCurrentLevel affCurrentLevel;

	public Hunting() {
		graphics = Graphics.GetInstance();
		update = Update.getInstance();
		device = Device.getInstance();
		paint = new Paint();
		paint.setTextSize((float) (17 * device.getCoefreal()));
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		paint.setTypeface(Typeface.createFromAsset(update.getContext()
				.getAssets(), "JFRocSol.ttf"));
		background = graphics.getBackgroundsmallfull();
		leftPaneltxt = graphics.getLeavetxt();
		startHuntingtxt = graphics.getStarttxt();
		leftPanel = graphics.getLeftPanel();
		xPanel = 0;
		// Panel sits two panel heights above the bottom, and its label is drawn one panel height
		// above that.
		yPanel = device.getHeight() - leftPanel.getHeight() * 2;
		panelLevel = new PanelLevel();
		affCurrentLevel = new AffCurrentLevel();
		bush = graphics.getBushhunt();
		// Bush height comes from the screen width (35%); xBush is one bush width, so the four
		// copies in draw start at the second slot.
		yBush = device.getWidth() * 35 / 100;
		xBush = bush.getWidth();
		bulletAvaivable = new BulletAvailable();
		bulletList = new ArrayList<BulletColor>();
		// Array index must equal the level number, because the saved progress from Update indexes
		// this array directly.
		levels = new Levels[30];
		levels[0] = new Level_0();
		levels[1] = new Level_1();
		levels[2] = new Level_2();
		levels[3] = new Level_3();
		levels[4] = new Level_4();
		levels[5] = new Level_5();
		levels[6] = new Level_6();
		levels[7] = new Level_7();
		levels[8] = new Level_8();
		levels[9] = new Level_9();
		levels[10] = new Level_10();
		levels[11] = new Level_11();
		levels[12] = new Level_12();
		levels[13] = new Level_13();
		levels[14] = new Level_14();
		levels[15] = new Level_15();
		levels[16] = new Level_16();
		levels[17] = new Level_17();
		levels[18] = new Level_18();
		levels[19] = new Level_19();
		levels[20] = new Level_20();
		levels[21] = new Level_21();
		levels[22] = new Level_22();
		levels[23] = new Level_23();
		levels[24] = new Level_24();
		levels[25] = new Level_25();
		levels[26] = new Level_26();
		levels[27] = new Level_27();
		levels[28] = new Level_28();
		levels[29] = new Level_29();

		levelMax = levels.length;
		block = new Block();
		startHuntingButton = new StartHuntingButton();
		sun = update.getSun();
		pet = update.getPet();
		market = update.getMarket();
		bull = update.getBull();
		// Play resumes at the furthest unlocked level.
		currentlevel = update.getLevelButterFly();
		panelLevel.setCurrentLevel(currentlevel);

		// Must run after panelLevel, affCurrentLevel and bulletAvaivable exist, since defineLevel
		// calls all three.
		defineLevel();

	}

	/**
	 * newLevel is true only when the furthest unlocked level is being played, the only case in
	 * which checkButterflyColor credits stars. The panel shows the earned stars only in that case.
	 */
	private void defineLevel() {
		affCurrentLevel.setLevel(currentlevel);
		if (currentlevel == update.getLevelButterFly()) {
			panelLevel.setNewLevel(true);
		} else {
			panelLevel.setNewLevel(false);
		}
		// Example: currentlevel 30 loads levels[29] and marks the panel as last level; a value
		// above levelMax leaves the lists unchanged.
		if (currentlevel == levelMax) {
			panelLevel.setLastLevel(true);
			// tous les niveaux sont finis : on reprend le dernier
			blockList = levels[currentlevel - 1].getBlockList();
			butterflyList = levels[currentlevel - 1].getButterflyList();
			vortextList = levels[currentlevel - 1].getVortexList();
			starsList = levels[currentlevel - 1].getStarsList();
			bulletAvaivable.setTotal(levels[currentlevel - 1].getNbrBullets());
		} else if (currentlevel < levelMax) {
			blockList = levels[currentlevel].getBlockList();
			butterflyList = levels[currentlevel].getButterflyList();
			vortextList = levels[currentlevel].getVortexList();
			starsList = levels[currentlevel].getStarsList();
			bulletAvaivable.setTotal(levels[currentlevel].getNbrBullets());
		}
	}

	public void draw(Canvas canvas) {
		// The background bitmap can be recycled outside this class, so it is fetched again before
		// drawing.
		if (background.isRecycled()) {
			background = graphics.getBackgroundsmallfull();
		}
		canvas.drawBitmap(background, 0, 0, null);
		sun.draw(canvas);
		startHuntingButton.draw(canvas);
		pet.draw(canvas);
		bull.draw(canvas);
		canvas.drawBitmap(bush, xBush, yBush, null);
		canvas.drawBitmap(bush, xBush * 2, yBush, null);
		canvas.drawBitmap(bush, xBush * 3, yBush, null);
		canvas.drawBitmap(bush, xBush * 4, yBush, null);
		canvas.drawBitmap(leftPanel, xPanel, yPanel, null);
		block.draw(canvas);
		// Level 0 is the tutorial: four lines at 25% of the width and at 30, 40, 50 and 60% of the
		// height.
		if (currentlevel == 0) {
			canvas.drawText(update.getContext().getString(R.string.tutohuntinga),
					device.getWidth() * 250 / 1000, device.getHeight() * 300
							/ 1000, paint);
			canvas.drawText(update.getContext().getString(R.string.tutohuntingb),
					device.getWidth() * 250 / 1000, device.getHeight() * 400
							/ 1000, paint);
			canvas.drawText(update.getContext().getString(R.string.tutohuntingc),
					device.getWidth() * 250 / 1000, device.getHeight() * 500
							/ 1000, paint);
			canvas.drawText(update.getContext().getString(R.string.tutohuntingd),
					device.getWidth() * 250 / 1000, device.getHeight() * 600
							/ 1000, paint);
		}
		if (update.isStartHunting()) {
			canvas.drawBitmap(leftPaneltxt, xPanel + leftPanel.getWidth(),
					yPanel - leftPanel.getHeight(), null);

			synchronized (blockList) {
				for (SmallBlock e : blockList) {
					e.draw(canvas);
				}
			}
			synchronized (butterflyList) {
				for (Butterfly e : butterflyList) {
					e.draw(canvas);
				}
			}
			synchronized (vortextList) {
				for (Vortex e : vortextList) {
					e.draw(canvas);
				}
			}
			synchronized (starsList) {
				for (StarsHunting e : starsList) {
					e.draw(canvas);
				}
			}
			// quand tous les papillons sont colorés on affiche le message win
			// Ou si le nombre de boulle disponible est null, aff loser
			if (!checkButterflyColor() && checkBulletAvailable()) {
				bulletAvaivable.draw(canvas);
				checkCollision();
				checkColorCollision();
			} else {
				// Only the first frame calls setShow, so the panel's one-second delay is not
				// restarted every frame.
				if (!panelLevel.isShow()) {
					panelLevel.setShow(true);
				}
				if (!checkButterflyColor()) {
					panelLevel.setCanNext(false);
				} else {
					panelLevel.setCanNext(true);
				}
				panelLevel.draw(canvas);
			}
			// Bullets are drawn after the collision checks have changed their direction or
			// explosion state.
			aff_list(bulletList, canvas);
			affCurrentLevel.draw(canvas);
		} else {
			canvas.drawBitmap(startHuntingtxt, startHuntingButton.getX()
					+ startHuntingButton.getWidth(), startHuntingButton.getY(),
					null);
		}
	}

	/**
	 * With next true, the level advances but never goes past levelMax. At levelMax the same
	 * last-level objects are reused, so their butterflies and stars are reset. With next false,
	 * the current level is reset for a retry. Both paths then clear the star count and the bullets
	 * and reselect the level.
	 */
	private void changeLevel(boolean next) {
		if (next) {
			if (currentlevel < levelMax) {
				currentlevel++;
			}
			if (currentlevel == levelMax) {
				synchronized (butterflyList) {
					for (Butterfly e : butterflyList) {
						e.setColored(false);
						e.resetPos();
					}
					synchronized (starsList) {
						for (StarsHunting e : starsList) {
							e.restorPos();
							e.setMove(false);
						}
					}
				}
			}
		} else {
			synchronized (butterflyList) {
				for (Butterfly e : butterflyList) {
					e.setColored(false);
					e.resetPos();
				}
				synchronized (starsList) {
					for (StarsHunting e : starsList) {
						e.restorPos();
						e.setMove(false);
					}
				}
			}
		}
		// The star count restarts at zero for the new attempt.
		panelLevel.setNbrStars(0);
		synchronized (bulletList) {

			if (!bulletList.isEmpty()) {
				bulletList.clear();
			}
		}
		if (currentlevel == levelMax) {
			panelLevel.setLastLevel(true);
		}
		defineLevel();
	}

	private boolean checkBulletAvailable() {
		// Returns false only when no shots are left and no bullet is in flight, so a last bullet
		// still flying can still win the level.
		if (bulletAvaivable.getRest() == 0 && bulletList.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	// verifie la couleur des papillons pour savoir si on passe au niveau d'apres
	private boolean checkButterflyColor() {
		// Starts true, so an empty butterfly list counts as all coloured.
		boolean color = true;
		synchronized (butterflyList) {
			for (Butterfly e : butterflyList) {
				if (e.isColored() == false) {
					color = false;
				}
			}
		}
		if (color && !giveStars) {
			giveStars = true;
			panelLevel.setNbrStars(panelLevel.getNbrStars()
					+ butterflyList.size() * starsWinPerButterfly);
			// Stars and progress are saved only when the furthest unlocked level is cleared.
			// Example: level 4 with 2 butterflies and one star hit adds 5 + 14 = 19 stars, and
			// progress becomes 5.
			if (update.getLevelButterFly() == currentlevel
					&& currentlevel < levelMax) {
				update.getCountStars().addstars(panelLevel.getNbrStars());
				update.setLevelButterFly(update.getLevelButterFly() + 1);
			}

		}

		return color;
	}

	/**
	 * A star touched by the bullet starts rising and gives 5 stars; the isMove check counts each
	 * star once. A vortex overlap sets the bullet to explode. An exploding bullet colours every
	 * butterfly inside its explosion size.
	 */
	private void checkColorCollision() {
		synchronized (bulletList) {
			for (BulletColor e : bulletList) {
				synchronized (starsList) {
					for (StarsHunting b : starsList) {
						if (TouchIt.collisionBitmap(e.getItemA(), b.getItemA(),
								e.getX(), e.getY(), b.getX(), b.getY())
								&& !b.isMove()) {
							b.setMove(true);
							panelLevel
									.setNbrStars(panelLevel.getNbrStars() + 5);
						}
					}
				}
				// si le centre de la balle touche un vortex elle explose
				synchronized (vortextList) {
					for (Vortex b : vortextList) {
						if (TouchIt.collisionBitmapLower(e.getWidth(),
								e.getHeight(), b.getWidth(), b.getHeight(),
								e.getX(), e.getY(), b.getX(), b.getY())) {

							e.setExplose(true);
						}
					}
				}
				// si la balle explose on vérifie la proximité avec les
				// papillons
				if (e.isExplose()) {
					synchronized (butterflyList) {
						for (Butterfly b : butterflyList) {
							if (TouchIt.collisionBitmap(e.getWidthExplose(),
									e.getHeightExplose(), b.getWidth(),
									b.getHeight(), e.getX(), e.getY(), b.getX(),
									b.getY())) {
								b.setColored(true);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * TouchIt.collision returns 0 for no hit, or a side code that changeDirection uses to bounce.
	 * The four parts of the main block are tested first, then every small block. Several hits in
	 * one frame each change the direction.
	 */
	private void checkCollision() {
		synchronized (bulletList) {
			for (BulletColor e : bulletList) {
				// test les différents blocks du block principal
				int collision = TouchIt.collision(block.getLeftBlock(),
						e.getItemA(), block.getxLeft(), block.getY(), e.getX(),
						e.getY());
				if (collision != 0) {
					e.changeDirection(collision);
				}
				collision = TouchIt.collision(block.getHorizontalBlockA(),
						e.getItemA(), block.getxTopA(), block.getY(), e.getX(),
						e.getY());
				if (collision != 0) {
					e.changeDirection(collision);
				}

				collision = TouchIt.collision(block.getHorizontalBlockB(),
						e.getItemA(), block.getxTopB(), block.getY(), e.getX(),
						e.getY());
				if (collision != 0) {
					e.changeDirection(collision);
				}
				collision = TouchIt.collision(block.getRightBlock(),
						e.getItemA(), block.getxRight(), block.getY(), e.getX(),
						e.getY());
				if (collision != 0) {
					e.changeDirection(collision);
				}
				// test les petits block

				synchronized (blockList) {
					for (SmallBlock s : blockList) {

						int sideCollision = TouchIt.collision(s.getItemA(),
								e.getItemA(), s.getX(), s.getY(), e.getX(),
								e.getY());
						if (sideCollision != 0) {

							e.changeDirection(sideCollision);
						}
					}
				}
			}
		}
	}

	/**
	 * A finished bullet empties the whole list, which frees the single shot slot that onTouchEvent
	 * checks. The break is needed because the for-each loop must not continue over a list it has
	 * just cleared.
	 */
	private void aff_list(List<BulletColor> bullets, Canvas canvas) {

		synchronized (bullets) {
			for (BulletColor e : bullets) {
				e.draw(canvas);
				if (e.isFinish()) {
					bullets.clear();
					break;
				}
			}

		}
	}

	/**
	 * During a hunt, a tap fires only when no bullet exists and shots remain; otherwise it
	 * detonates the flying bullet. The same tap is also tested against the retry and next buttons.
	 * Outside a hunt, the tap goes to the pet, the start button, the market, or makes the pet
	 * animate. A tap on the left panel leaves the hunt in either state.
	 */
	public void onTouchEvent(float x, float y) {

		if (update.isStartHunting()) {
			synchronized (bulletList) {
				// Only one bullet can exist at a time.
				if (bulletList.isEmpty() && bulletAvaivable.getRest() > 0) {
					bulletList.add(new BulletColor(x, y));
					bulletAvaivable.setRest(bulletAvaivable.getRest() - 1);
				} else if (!bulletList.isEmpty()
						&& !bulletList.get(0).isExplose()) {
					bulletList.get(0).setExplose(true);
				}
				// retry
				if (TouchIt.isTouch(panelLevel.getSizeButton(),
						panelLevel.getSizeButton(), panelLevel.getxRetry(),
						panelLevel.getyRetry(), x, y)
						&& panelLevel.isShow()) {
					// Retry works whether the attempt was won or lost; next also needs canNext.
					changeLevel(false);
					giveStars = false;
					panelLevel.setShow(false);
				} else if (TouchIt.isTouch(panelLevel.getSizeButton(),
						panelLevel.getSizeButton(), panelLevel.getxNext(),
						panelLevel.getyNext(), x, y)
						&& panelLevel.isShow() && panelLevel.isCanNext()) {
					changeLevel(true);
					panelLevel.setShow(false);
					giveStars = false;
					// next
				}
			}
		} else {
			// The pet's hit box extends upward from pet.getY(), which is treated as its bottom
			// edge.
			if (TouchIt.isTouch(pet.getWidth(), pet.getHeight(), pet.getX(),
					pet.getY() - pet.getHeight(), (int) x, (int) y)) {
				bull.affneed();
			} else if (startHuntingButton.verif(x, y)) {
				// The pet walks to the bottom centre of the start button.
				pet.goStartHunt(
						startHuntingButton.getX()
								+ startHuntingButton.getWidth() / 2,
						startHuntingButton.getY()
								+ startHuntingButton.getHeight());
			} else if (TouchIt.isTouch(market.getBitmap(), market.getX(),
					market.getY(), x, y)) {
				update.getPanel().startMarket();
			} else {
				pet.animate(x, y);
			}
		}
		// Leaving also resets the current level, so re-entering starts a fresh attempt.
		if (TouchIt.isTouch(leftPanel, xPanel, yPanel, x, y)) {
			pet.goHomeFromHunting();
			changeLevel(false);
			update.setStartHunting(false);

		}

	}
}
