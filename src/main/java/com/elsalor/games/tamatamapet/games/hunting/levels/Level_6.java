/*
 * Builds a two-bullet level with two butterflies at height 520, one near each side, each flanked
 * by three blocks. Two stars sit at height 300, above the butterflies' x positions. All
 * coordinates are per-mille fractions of the device width and height, integer-divided by 1000.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;

public class Level_6 extends Levels {


    public Level_6() {
        nbrBullets = 2;

        butterflyList.add(new Butterfly((device.getWidth() * 250)/1000,(device.getHeight() * 520/1000)));
        butterflyList.add(new Butterfly((device.getWidth() * 780)/1000,(device.getHeight() * 520/1000)));

        // Each side has one block with third argument 0 at height 650. It also has two blocks with
        // third argument 1 at the same x, at heights 550 and 400, which is 150 per mille apart.
        blockList.add(new SmallBlock((device.getWidth() * 250/1000), (device.getHeight() * 650/1000),0));

        blockList.add(new SmallBlock((device.getWidth() * 350/1000), (device.getHeight() * 550/1000),1));
        blockList.add(new SmallBlock((device.getWidth() * 350/1000), (device.getHeight() * 400/1000),1));

        blockList.add(new SmallBlock((device.getWidth() * 760/1000), (device.getHeight() * 650/1000),0));

        blockList.add(new SmallBlock((device.getWidth() * 720/1000), (device.getHeight() * 550/1000),1));
        blockList.add(new SmallBlock((device.getWidth() * 720/1000), (device.getHeight() * 400/1000),1));

        starsList.add(new StarsHunting((device.getWidth() * 780)/1000,(device.getHeight() * 300/1000)));
        starsList.add(new StarsHunting((device.getWidth() * 250)/1000,(device.getHeight() * 300/1000)));

    }
}
