/*
 * Lays out a two-bullet level with two butterflies near the top, two low blocks under them, two
 * vertical pairs of blocks that pass 1, and three stars spread downward.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;

public class Level_14 extends Levels{
    public Level_14(){
        nbrBullets = 2;
        butterflyList.add(new Butterfly(device.getWidth() * 250 / 1000, device.getHeight() * 250 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 700 / 1000, device.getHeight() * 300 / 1000));

        blockList.add(new SmallBlock(device.getWidth() * 250 / 1000, device.getHeight() * 650 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 750 / 1000, device.getHeight() * 650 / 1000, 0));

        // These four blocks form two columns, each a pair 150 per mille apart in height (255 and
        // 405). One column stands between the butterflies and the other beside the right
        // butterfly.
        blockList.add(new SmallBlock (device.getWidth() * 400 / 1000, device.getHeight() * 255 / 1000, 1));
        blockList.add(new SmallBlock (device.getWidth() * 400 / 1000, device.getHeight() * 405 / 1000, 1));

        blockList.add(new SmallBlock (device.getWidth() * 650 / 1000, device.getHeight() * 255 / 1000, 1));
        blockList.add(new SmallBlock (device.getWidth() * 650 / 1000, device.getHeight() * 405 / 1000, 1));



        // As with every object here, a star's x and y are the device width and height scaled by a
        // per-mille factor.
        starsList.add(new StarsHunting(device.getWidth() * 250 / 1000, device.getHeight() * 500 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 650 / 1000, device.getHeight() * 550 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 550 / 1000, device.getHeight() * 700 / 1000));

    }
}
