/*
 * Builds a two-bullet level with two butterflies, six blocks and a single star at 670 per mille of
 * width and 630 of height. Coordinates are per-mille fractions of the device size, truncated by
 * integer division.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;

public class Level_8 extends Levels {

    public Level_8() {
        nbrBullets = 2;

        butterflyList.add(new Butterfly((device.getWidth() * 250)/1000,(device.getHeight() * 500/1000)));

        butterflyList.add(new Butterfly((device.getWidth() * 400)/1000,(device.getHeight() * 255/1000)));
        blockList.add(new SmallBlock((device.getWidth() * 340/1000), (device.getHeight() * 255/1000),1));

        blockList.add(new SmallBlock((device.getWidth() * 240/1000), (device.getHeight() * 405/1000),0));

        // Three blocks with third argument 0 form a row at height 600. They run from x 240 to 440
        // in steps of 100 per mille.
        blockList.add(new SmallBlock((device.getWidth() * 240/1000), (device.getHeight() * 600/1000),0));
        blockList.add(new SmallBlock((device.getWidth() * 340/1000), (device.getHeight() * 600/1000),0));
        blockList.add(new SmallBlock((device.getWidth() * 440/1000), (device.getHeight() * 600/1000),0));

        blockList.add(new SmallBlock((device.getWidth() * 540/1000), (device.getHeight() * 500/1000),1));

        starsList.add(new StarsHunting((device.getWidth() * 670)/1000,(device.getHeight() * 630/1000)));

    }
}
