/*
 * Sets up a level with three shots, three butterflies, four blocks and three stars, and no vortex.
 * Every position is a per-mille share of the device's width or height.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;

public class Level_21 extends Levels{
    public Level_21(){
        nbrBullets = 3;
        // The outer butterflies sit at y 250 and the middle one at the larger y of 300, all on x
        // values mirrored about 500.
        butterflyList.add(new Butterfly(device.getWidth() * 250 / 1000, device.getHeight() * 250 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 500 / 1000, device.getHeight() * 300 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 750 / 1000, device.getHeight() * 250 / 1000));

        // Two blocks with third argument 0 are at y 400 and two with 1 are at y 300, placed
        // symmetrically about x 500.
        blockList.add(new SmallBlock(device.getWidth() * 250 / 1000, device.getHeight() * 400 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 750 / 1000, device.getHeight() * 400 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 400 / 1000, device.getHeight() * 300 / 1000, 1));
        blockList.add(new SmallBlock(device.getWidth() * 600 / 1000, device.getHeight() * 300 / 1000, 1));

        // The stars follow the same pattern one band lower: outer ones at y 500, middle one at
        // 450.
        starsList.add(new StarsHunting(device.getWidth() * 350 / 1000, device.getHeight() * 500 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 500 / 1000, device.getHeight() * 450 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 650 / 1000, device.getHeight() * 500 / 1000));
    }
}
