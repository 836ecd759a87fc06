/*
 * Builds a three-bullet level where each of two butterflies is boxed in by blocks, with one vortex
 * at the top centre and three stars across the butterflies' height. Positions are per-mille of the
 * device size, so the level keeps its shape on any screen.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;
import com.elsalor.games.tamatamapet.games.hunting.Vortex;

public class Level_17 extends Levels{
    public Level_17(){
        nbrBullets = 3;
        butterflyList.add(new Butterfly(device.getWidth() * 250 / 1000, device.getHeight() * 400 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 760 / 1000, device.getHeight() * 400 / 1000));

        // The left butterfly at (250, 400) has blocks above and below it at heights 350 and 550,
        // another at x = 340, and one passing 1 at (400, 500).
        blockList.add(new SmallBlock(device.getWidth() * 240 / 1000, device.getHeight() * 350 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 240 / 1000, device.getHeight() * 550 / 1000, 0));

        blockList.add(new SmallBlock(device.getWidth() * 340 / 1000, device.getHeight() * 550 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 400 / 1000, device.getHeight() * 500 / 1000, 1));

        // The right side mirrors this around 760 and 660. Its last block stands at 660, though a
        // true mirror of 400 would be 600.
        blockList.add(new SmallBlock(device.getWidth() * 760 / 1000, device.getHeight() * 350 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 760 / 1000, device.getHeight() * 550 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 660 / 1000, device.getHeight() * 550 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 660 / 1000, device.getHeight() * 500 / 1000, 1));


        vortexList.add(new Vortex(device.getWidth() * 520 / 1000, device.getHeight() * 255 / 1000));

        starsList.add(new StarsHunting(device.getWidth() * 670 / 1000, device.getHeight() * 400 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 490 / 1000, device.getHeight() * 400 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 370 / 1000, device.getHeight() * 400 / 1000));
    }
}
