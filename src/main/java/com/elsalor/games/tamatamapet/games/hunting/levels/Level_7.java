/*
 * Builds a four-bullet level with four butterflies. The two at the top, at 250 and 760 per mille
 * of width, each share their x with a block at height 360. The two central ones, at 460 and 580,
 * sit at height 460 beside two blocks at 560. Two blocks with third argument 1 stand at x 540, and
 * two stars sit at height 400.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;

public class Level_7 extends Levels {

    public Level_7() {
        nbrBullets = 4;

        butterflyList.add(new Butterfly((device.getWidth() * 250)/1000,(device.getHeight() * 250/1000)));

        blockList.add(new SmallBlock((device.getWidth() * 250/1000), (device.getHeight() * 360/1000),0));

        butterflyList.add(new Butterfly((device.getWidth() * 760)/1000,(device.getHeight() * 250/1000)));

        blockList.add(new SmallBlock((device.getWidth() * 760/1000), (device.getHeight() * 360/1000),0));

        // Adds to blockList and butterflyList are interleaved here. Within each list, the indexes
        // follow the order of the add calls, not the screen position.
        blockList.add(new SmallBlock((device.getWidth() * 540/1000), (device.getHeight() * 255/1000),1));
        blockList.add(new SmallBlock((device.getWidth() * 540/1000), (device.getHeight() * 405/1000),1));

        butterflyList.add(new Butterfly((device.getWidth() * 460)/1000,(device.getHeight() * 460/1000)));
        butterflyList.add(new Butterfly((device.getWidth() * 580)/1000,(device.getHeight() * 460/1000)));

        blockList.add(new SmallBlock((device.getWidth() * 560/1000), (device.getHeight() * 560/1000),0));
        blockList.add(new SmallBlock((device.getWidth() * 460/1000), (device.getHeight() * 560/1000),0));

        starsList.add(new StarsHunting((device.getWidth() * 670)/1000,(device.getHeight() * 400/1000)));
        starsList.add(new StarsHunting((device.getWidth() * 350)/1000,(device.getHeight() * 400/1000)));

    }
}
