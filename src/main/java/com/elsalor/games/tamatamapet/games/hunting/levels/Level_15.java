/*
 * Builds a four-bullet level with a butterfly near each corner of the play area, six blocks, and
 * two stars between the lower butterflies. The layout is mirrored left to right only roughly: left
 * objects sit at 240 to 350 per mille and right ones at 720 to 760.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;

public class Level_15 extends Levels{
    public Level_15(){
        nbrBullets = 4;
        butterflyList.add(new Butterfly(device.getWidth() * 250 / 1000, device.getHeight() * 255 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 250 / 1000, device.getHeight() * 550 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 760 / 1000, device.getHeight() * 255 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 760 / 1000, device.getHeight() * 550 / 1000));

        // The upper two blocks pass 1 as their third argument and sit just above the top
        // butterflies (240 against 255 per mille).
        blockList.add(new SmallBlock(device.getWidth() * 350 / 1000, device.getHeight() * 240 / 1000, 1));
        blockList.add(new SmallBlock(device.getWidth() * 720 / 1000, device.getHeight() * 240 / 1000, 1));

        // Each lower butterfly gets one block below it that passes 0 and one beside it that passes
        // 1.
        blockList.add(new SmallBlock(device.getWidth() * 240 / 1000, device.getHeight() * 650 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 340 / 1000, device.getHeight() * 550 / 1000, 1));

        blockList.add(new SmallBlock(device.getWidth() * 760 / 1000, device.getHeight() * 650 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 720 / 1000, device.getHeight() * 550 / 1000, 1));

        starsList.add(new StarsHunting(device.getWidth() * 600 / 1000, device.getHeight() * 550 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 400 / 1000, device.getHeight() * 550 / 1000));
    }
}
