/*
 * Builds a level with two shots, two butterflies, four blocks, two vortices and two stars. The
 * constructor only sets nbrBullets and appends to lists inherited from Levels.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;
import com.elsalor.games.tamatamapet.games.hunting.Vortex;

public class Level_22 extends Levels{
    public Level_22(){
        nbrBullets = 2;
        butterflyList.add(new Butterfly(device.getWidth() * 250 / 1000, device.getHeight() * 450 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 760 / 1000, device.getHeight() * 450 / 1000));

        // Blocks with third argument 0 are at y 600; those with 1 are at y 450, the butterflies'
        // height.
        blockList.add(new SmallBlock(device.getWidth() * 240 / 1000, device.getHeight() * 600 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 340 / 1000, device.getHeight() * 450 / 1000, 1));
        blockList.add(new SmallBlock(device.getWidth() * 760 / 1000, device.getHeight() * 600 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 700 / 1000, device.getHeight() * 450 / 1000, 1));

        // Both vortices share x 500. One sits near the top at 255 and one at 600, level with the
        // lower blocks.
        vortexList.add(new Vortex(device.getWidth() * 500 / 1000, device.getHeight() * 255 / 1000));
        vortexList.add(new Vortex(device.getWidth() * 500 / 1000, device.getHeight() * 600 / 1000));

        // The two stars sit at y 350, between the upper vortex and the butterflies, 100 per mille
        // either side of the centre.
        starsList.add(new StarsHunting(device.getWidth() * 400 / 1000, device.getHeight() * 350 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 600 / 1000, device.getHeight() * 350 / 1000));
    }
}
