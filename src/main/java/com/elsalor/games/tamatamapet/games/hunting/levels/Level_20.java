/*
 * Builds one hunting level. The constructor sets the shot count and fills inherited lists with
 * butterflies, blocks, a vortex and stars, each placed at a per-mille fraction of the device's
 * width and height.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;
import com.elsalor.games.tamatamapet.games.hunting.Vortex;

public class Level_20 extends Levels{
    public Level_20(){
        nbrBullets = 2;
        // x is width*300/1000, multiplied first and then truncated, so a 720-pixel width gives
        // 216. The butterflies mirror each other at 300 and 700.
        butterflyList.add(new Butterfly(device.getWidth() * 300 / 1000, device.getHeight() * 300 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 700 / 1000, device.getHeight() * 300 / 1000));

        // All four blocks take third argument 1 and sit at y 255, just above the butterflies' 300.
        blockList.add(new SmallBlock(device.getWidth() * 240 / 1000, device.getHeight() * 255 / 1000, 1));
        blockList.add(new SmallBlock(device.getWidth() * 360 / 1000, device.getHeight() * 255 / 1000, 1));
        blockList.add(new SmallBlock(device.getWidth() * 640 / 1000, device.getHeight() * 255 / 1000, 1));
        blockList.add(new SmallBlock(device.getWidth() * 760 / 1000, device.getHeight() * 255 / 1000, 1));

        vortexList.add(new Vortex(device.getWidth() * 500 / 1000, device.getHeight() * 300 / 1000));

        starsList.add(new StarsHunting(device.getWidth() * 400 / 1000, device.getHeight() * 500 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 600 / 1000, device.getHeight() * 500 / 1000));
    }
}
