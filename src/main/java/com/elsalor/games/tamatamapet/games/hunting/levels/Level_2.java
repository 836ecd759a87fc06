/*
 * Sets up a three-bullet level with a row of three butterflies, two stars in the gaps between them
 * and two pairs of blocks below. Every coordinate is a per-mille share of the screen, so 700 /
 * 1000 of a 1080 width gives 756.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;

public class Level_2 extends Levels{
    public Level_2(){
        nbrBullets = 3;
        butterflyList.add(new Butterfly (device.getWidth() * 250 / 1000, device.getHeight() * 350 / 1000));
        butterflyList.add(new Butterfly (device.getWidth() * 450 / 1000, device.getHeight() * 350 / 1000));
        butterflyList.add(new Butterfly (device.getWidth() * 700 / 1000, device.getHeight() * 350 / 1000));

        // The block pairs sit at half the height, under the left butterfly and near the right one,
        // so the middle butterfly has no block beneath it.
        blockList.add(new SmallBlock(device.getWidth() * 250 / 1000, device.getHeight() * 500 / 1000,0));
        blockList.add(new SmallBlock(device.getWidth() * 350 / 1000, device.getHeight() * 500 / 1000,0));
        blockList.add(new SmallBlock(device.getWidth() * 660 / 1000, device.getHeight() * 500 / 1000,0));
        blockList.add(new SmallBlock(device.getWidth() * 760 / 1000, device.getHeight() * 500 / 1000,0));
        starsList.add(new StarsHunting(device.getWidth() * 350 / 1000, device.getHeight() * 350 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 600 / 1000, device.getHeight() * 350 / 1000));
    }
}
