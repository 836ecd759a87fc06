/*
 * Lays out a three-shot level symmetric about the vertical centre line. It holds three
 * butterflies, four blocks, two vortices and three stars, each at a per-mille share of the device
 * width and height.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;
import com.elsalor.games.tamatamapet.games.hunting.Vortex;

public class Level_28 extends Levels{
    public Level_28(){
        nbrBullets = 3;
        // The middle butterfly sits at y 250 and the outer two at y 400; with a width of 1080 the
        // x values come to 270, 540 and 810.
        butterflyList.add(new Butterfly(device.getWidth() * 250 / 1000, device.getHeight() * 400 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 500 / 1000, device.getHeight() * 250 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 750 / 1000, device.getHeight() * 400 / 1000));

        blockList.add(new SmallBlock(device.getWidth() * 240 / 1000, device.getHeight() * 550 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 760 / 1000, device.getHeight() * 550 / 1000, 0));
        // The blocks with third argument 1 pair up at y 255 beside the middle butterfly; the 0
        // blocks sit at y 550, below the outer ones.
        blockList.add(new SmallBlock(device.getWidth() * 400 / 1000, device.getHeight() * 255 / 1000, 1));
        blockList.add(new SmallBlock(device.getWidth() * 600 / 1000, device.getHeight() * 255 / 1000, 1));

        // The vortices, at 350 and 650 per mille of width, share y 600, the lowest row.
        vortexList.add(new Vortex(device.getWidth() * 350 / 1000, device.getHeight() * 600 / 1000));
        vortexList.add(new Vortex(device.getWidth() * 650 / 1000, device.getHeight() * 600 / 1000));

        starsList.add(new StarsHunting(device.getWidth() * 300 / 1000, device.getHeight() * 300 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 700 / 1000, device.getHeight() * 300 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 500 / 1000, device.getHeight() * 450 / 1000));
    }
}
