/*
 * Builds a four-bullet level that is mirrored left and right. It has butterflies near 250 and 760
 * per mille of width in two rows, blocks with third argument 1 beside the top pair, a row of four
 * blocks at height 650 and three stars in the middle. Coordinates are the device width or height
 * times a per-mille factor, integer-divided by 1000.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;

public class Level_9 extends Levels {

    public Level_9() {
        nbrBullets = 4;

        butterflyList.add(new Butterfly((device.getWidth() * 250)/1000,(device.getHeight() * 250/1000)));
        butterflyList.add(new Butterfly((device.getWidth() * 760)/1000,(device.getHeight() * 250/1000)));

        blockList.add(new SmallBlock((device.getWidth() * 350/1000), (device.getHeight() * 255/1000),1));
        blockList.add(new SmallBlock((device.getWidth() * 700/1000), (device.getHeight() * 255/1000),1));

        butterflyList.add(new Butterfly((device.getWidth() * 255)/1000,(device.getHeight() * 500/1000)));
        butterflyList.add(new Butterfly((device.getWidth() * 760)/1000,(device.getHeight() * 500/1000)));

        // The bottom row is added out of x order (255, 760, 660, 355). As a result, the blockList
        // indexes do not follow left-to-right position.
        blockList.add(new SmallBlock((device.getWidth() * 255/1000), (device.getHeight() * 650/1000),0));
        blockList.add(new SmallBlock((device.getWidth() * 760/1000), (device.getHeight() * 650/1000),0));
        blockList.add(new SmallBlock((device.getWidth() * 660/1000), (device.getHeight() * 650/1000),0));
        blockList.add(new SmallBlock((device.getWidth() * 355/1000), (device.getHeight() * 650/1000),0));

        starsList.add(new StarsHunting((device.getWidth() * 500)/1000,(device.getHeight() * 450/1000)));
        starsList.add(new StarsHunting((device.getWidth() * 600)/1000,(device.getHeight() * 400/1000)));
        starsList.add(new StarsHunting((device.getWidth() * 400)/1000,(device.getHeight() * 400/1000)));

    }
}
