/*
 * Builds a three-shot level with two butterflies, four blocks that all take third argument 1, one
 * vortex and two stars, symmetric about x 500.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;
import com.elsalor.games.tamatamapet.games.hunting.Vortex;

public class Level_29 extends Levels{
    public Level_29(){
        nbrBullets = 3;
        // On a 480-pixel width, 280 per mille gives 134.4, truncated to 134, and its mirror 720
        // gives 345.6, truncated to 345. Truncation can therefore shift a mirrored pair by a
        // pixel.
        butterflyList.add(new Butterfly(device.getWidth() * 280 / 1000, device.getHeight() * 300 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 720 / 1000, device.getHeight() * 300 / 1000));

        blockList.add(new SmallBlock(device.getWidth() * 220 / 1000, device.getHeight() * 450 / 1000, 1));
        blockList.add(new SmallBlock(device.getWidth() * 780 / 1000, device.getHeight() * 450 / 1000, 1));
        blockList.add(new SmallBlock(device.getWidth() * 400 / 1000, device.getHeight() * 255 / 1000, 1));
        blockList.add(new SmallBlock(device.getWidth() * 600 / 1000, device.getHeight() * 255 / 1000, 1));

        // The vortex sits between the two upper blocks, at their y of 255.
        vortexList.add(new Vortex(device.getWidth() * 500 / 1000, device.getHeight() * 255 / 1000));

        starsList.add(new StarsHunting(device.getWidth() * 400 / 1000, device.getHeight() * 400 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 600 / 1000, device.getHeight() * 400 / 1000));
    }
}
