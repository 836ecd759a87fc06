/*
 * Defines a two-shot level mirrored about the vertical centre. Butterflies and stars sit at 250
 * and 750 per mille of width, with a fifth block and one vortex on the centre line.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;
import com.elsalor.games.tamatamapet.games.hunting.Vortex;

public class Level_24 extends Levels{
    public Level_24(){
        nbrBullets = 2;
        // Integer division truncates: a height of 1280 gives 1280*300/1000 = 384, and 1281 gives
        // 384.3, cut to 384.
        butterflyList.add(new Butterfly(device.getWidth() * 250 / 1000, device.getHeight() * 300 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 750 / 1000, device.getHeight() * 300 / 1000));

        blockList.add(new SmallBlock(device.getWidth() * 250 / 1000, device.getHeight() * 200 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 350 / 1000, device.getHeight() * 300 / 1000, 1));
        blockList.add(new SmallBlock(device.getWidth() * 750 / 1000, device.getHeight() * 200 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 650 / 1000, device.getHeight() * 300 / 1000, 1));
        // The only block without a mirrored partner sits at the centre, (500,500); its third
        // argument is 0, like the two top corner blocks.
        blockList.add(new SmallBlock(device.getWidth() * 500 / 1000, device.getHeight() * 500 / 1000, 0));

        // The vortex shares y 300 with the butterflies and the inner blocks.
        vortexList.add(new Vortex(device.getWidth() * 500 / 1000, device.getHeight() * 300 / 1000));

        starsList.add(new StarsHunting(device.getWidth() * 250 / 1000, device.getHeight() * 500 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 750 / 1000, device.getHeight() * 500 / 1000));
    }
}
