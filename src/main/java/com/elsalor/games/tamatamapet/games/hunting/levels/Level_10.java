/*
 * Sets up a level with three bullets, two butterflies near the top centre, six blocks in three
 * pairs at increasing depths and three stars between them. Positions are per-mille of the screen
 * size, so on a 2000-pixel-wide screen 450 / 1000 gives x = 900.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;

public class Level_10 extends Levels{
    public Level_10(){
        nbrBullets = 3;
        butterflyList.add(new Butterfly (device.getWidth() * 450 / 1000, device.getHeight() * 260 / 1000));
        butterflyList.add(new Butterfly (device.getWidth() * 550 / 1000, device.getHeight() * 260 / 1000));

        // This top pair passes 1 as its third argument, unlike the lower pairs. It flanks the
        // butterflies at nearly their height (255 against 260 per mille).
        blockList.add(new SmallBlock(device.getWidth() * 400 / 1000, device.getHeight() * 255 / 1000, 1));
        blockList.add(new SmallBlock(device.getWidth() * 650 / 1000, device.getHeight() * 255 / 1000, 1));

        blockList.add(new SmallBlock(device.getWidth() * 400 / 1000, device.getHeight() * 405 / 1000, 0));
        blockList.add(new SmallBlock(device.getWidth() * 600 / 1000, device.getHeight() * 405 / 1000,0));

        blockList.add(new SmallBlock(device.getWidth() * 400 / 1000, device.getHeight() * 600 / 1000,0));
        blockList.add(new SmallBlock(device.getWidth() * 500 / 1000, device.getHeight() * 600 / 1000,0));

        starsList.add(new StarsHunting(device.getWidth() * 670 / 1000, device.getHeight() * 500 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 370 / 1000, device.getHeight() * 500 / 1000));
        starsList.add(new StarsHunting(device.getWidth() * 500 / 1000, device.getHeight() * 480 / 1000));
    }
}
