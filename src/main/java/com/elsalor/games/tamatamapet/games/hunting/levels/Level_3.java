/*
 * Builds a three-shot level with a grid of eight butterflies, four blocks beneath them and four
 * stars. All positions are thousandths of the device's width and height, so the layout scales with
 * screen size.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;

public class Level_3 extends Levels {


    public Level_3() {
        nbrBullets = 3;

        // The width product is bracketed before dividing, but (w*250)/1000 equals w*250/1000: both
        // multiply first and then truncate.
        butterflyList.add(new Butterfly((device.getWidth() * 250)/1000,(device.getHeight() * 300/1000)));
        butterflyList.add(new Butterfly((device.getWidth() * 350)/1000,(device.getHeight() * 300/1000)));
        butterflyList.add(new Butterfly((device.getWidth() * 600)/1000,(device.getHeight() * 300/1000)));
        butterflyList.add(new Butterfly((device.getWidth() * 700)/1000,(device.getHeight() * 300/1000)));

        // The second row of four butterflies repeats the first row's x values, 250, 350, 600 and
        // 700, at y 480.
        butterflyList.add(new Butterfly((device.getWidth() * 250)/1000,(device.getHeight() * 480/1000)));
        butterflyList.add(new Butterfly((device.getWidth() * 350)/1000,(device.getHeight() * 480/1000)));
        butterflyList.add(new Butterfly((device.getWidth() * 600)/1000,(device.getHeight() * 480/1000)));
        butterflyList.add(new Butterfly((device.getWidth() * 700)/1000,(device.getHeight() * 480/1000)));

        // The blocks take third argument 0 and sit at y 600, below both rows. x 240 and 340 are 10
        // per mille left of the butterflies' 250 and 350, while 600 and 700 line up exactly.
        blockList.add(new SmallBlock((device.getWidth() * 240/1000), (device.getHeight() * 600/1000),0));
        blockList.add(new SmallBlock((device.getWidth() * 340/1000), (device.getHeight() * 600/1000),0));
        blockList.add(new SmallBlock((device.getWidth() * 600/1000), (device.getHeight() * 600/1000),0));
        blockList.add(new SmallBlock((device.getWidth() * 700/1000), (device.getHeight() * 600/1000),0));

        // The stars form two vertical pairs, at x 320 and 670, with y values of 350 and 400,
        // between the butterfly rows.
        starsList.add(new StarsHunting((device.getWidth() * 320)/1000,(device.getHeight() * 350/1000)));
        starsList.add(new StarsHunting((device.getWidth() * 320)/1000,(device.getHeight() * 400/1000)));

        starsList.add(new StarsHunting((device.getWidth() * 670)/1000,(device.getHeight() * 350/1000)));
        starsList.add(new StarsHunting((device.getWidth() * 670)/1000,(device.getHeight() * 400/1000)));

    }
}
