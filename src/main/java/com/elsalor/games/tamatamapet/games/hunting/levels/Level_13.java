/*
 * Sets up a two-bullet level: two butterflies near mid-screen, a vertical pair of blocks between
 * them, another pair of blocks under them, two vortices low at the sides and two stars out to the
 * sides.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;
import com.elsalor.games.tamatamapet.games.hunting.Vortex;

public class Level_13 extends Levels{
    public Level_13(){
        nbrBullets = 2;
        // Each coordinate multiplies the device width or height by a per-mille value before
        // dividing by 1000. For example, width 720 times 590 / 1000 gives 424.8, or 424 if the
        // sizes are whole numbers.
        butterflyList.add(new Butterfly(device.getWidth() * 590 / 1000, device.getHeight() * 400 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 440 / 1000, device.getHeight() * 400 / 1000));

        blockList.add(new SmallBlock(device.getWidth() * 540 / 1000, device.getHeight() * 255 / 1000, 1));
        blockList.add(new SmallBlock(device.getWidth() * 540 / 1000, device.getHeight() * 405 / 1000, 1));

        blockList.add(new SmallBlock(device.getWidth() * 440 / 1000, device.getHeight() * 555 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 580 / 1000, device.getHeight() * 555 / 1000, 0));

        vortexList.add(new Vortex(device.getWidth() * 760 / 1000, device.getHeight() * 650 / 1000));
        vortexList.add(new Vortex(device.getWidth() * 240 / 1000, device.getHeight() * 650 / 1000));

        starsList.add(new StarsHunting(device.getWidth() * 670 / 1000, device.getHeight() * 350 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 270 / 1000, device.getHeight() * 350 / 1000));
    }
}
