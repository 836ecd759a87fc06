/*
 * Builds one hunting level by filling the lists inherited from Levels. Each coordinate is the
 * device width or height times a per-mille factor, integer-divided by 1000, so the layout scales
 * with the screen. The level has four bullets, four butterflies, four blocks and two stars.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;

public class Level_4 extends Levels {

    public Level_4() {
        nbrBullets = 4;

        // On a 1080-pixel-wide screen, x = 1080*250/1000 = 270. The division truncates, so
        // fractional pixels are dropped.
        butterflyList.add(new Butterfly((device.getWidth() * 250)/1000,(device.getHeight() * 320/1000)));
        butterflyList.add(new Butterfly((device.getWidth() * 550)/1000,(device.getHeight() * 320/1000)));
        butterflyList.add(new Butterfly((device.getWidth() * 750)/1000,(device.getHeight() * 320/1000)));
        butterflyList.add(new Butterfly((device.getWidth() * 250)/1000,(device.getHeight() * 520/1000)));


        // The x factors are written as 250 plus a step, which puts the blocks at 460, 560, 660 and
        // 760 per mille, each 100 apart, all at height 450.
        blockList.add(new SmallBlock((device.getWidth() * (250+210))/1000, (device.getHeight() * 450/1000),0));
        blockList.add(new SmallBlock((device.getWidth() * (250+310))/1000, (device.getHeight() * 450/1000),0));
        blockList.add(new SmallBlock((device.getWidth() * (250+410))/1000, (device.getHeight() * 450/1000),0));
        blockList.add(new SmallBlock((device.getWidth() * (250+510))/1000, (device.getHeight() * 450/1000),0));

        starsList.add(new StarsHunting((device.getWidth() *450)/1000,(device.getHeight() * 320/1000)));
        starsList.add(new StarsHunting((device.getWidth() *650)/1000,(device.getHeight() * 320/1000)));

    }

}
