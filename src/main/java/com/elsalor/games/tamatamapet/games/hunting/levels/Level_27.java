/*
 * Sets three shots for a level holding three butterflies, five blocks, one vortex and two stars,
 * each placed at per-mille fractions of the device size. The positions here are not mirrored about
 * the centre.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;
import com.elsalor.games.tamatamapet.games.hunting.Vortex;

public class Level_27 extends Levels{
    public Level_27(){
        nbrBullets = 3;
        // The butterflies step across and down the screen: (250,250), then (760,400), then
        // (500,550).
        butterflyList.add(new Butterfly(device.getWidth() * 250 / 1000, device.getHeight() * 250 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 760 / 1000, device.getHeight() * 400 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 500 / 1000, device.getHeight() * 550 / 1000));

        blockList.add(new SmallBlock(device.getWidth() * 240 / 1000, device.getHeight() * 400 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 340 / 1000, device.getHeight() * 255 / 1000, 1));
        blockList.add(new SmallBlock(device.getWidth() * 660 / 1000, device.getHeight() * 400 / 1000, 1));
        // These two third-argument-0 blocks share y 700 and sit 100 per mille apart, either side
        // of the centre, below the lowest butterfly.
        blockList.add(new SmallBlock(device.getWidth() * 450 / 1000, device.getHeight() * 700 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 550 / 1000, device.getHeight() * 700 / 1000, 0));

        // The single vortex takes the upper-right spot at (760,255), at the same x as the second
        // butterfly.
        vortexList.add(new Vortex(device.getWidth() * 760 / 1000, device.getHeight() * 255 / 1000));

        starsList.add(new StarsHunting(device.getWidth() * 400 / 1000, device.getHeight() * 400 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 600 / 1000, device.getHeight() * 300 / 1000));
    }
}
