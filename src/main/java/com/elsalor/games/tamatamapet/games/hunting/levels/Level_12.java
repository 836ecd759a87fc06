/*
 * Defines a five-bullet level with no blocks or stars: two rows of five butterflies, split by a
 * row of three vortices. Each position is a per-mille fraction of the screen, so 300 / 1000 of a
 * 1080-pixel width gives x = 324.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.Vortex;

public class Level_12 extends Levels{
    public Level_12(){
        nbrBullets = 5;
        butterflyList.add(new Butterfly(device.getWidth() * 300 / 1000, device.getHeight() * 300 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 400 / 1000, device.getHeight() * 300 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 500 / 1000, device.getHeight() * 300 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 600 / 1000, device.getHeight() * 300 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 700 / 1000, device.getHeight() * 300 / 1000));

        // The vortices are shifted thirty per mille right of the butterfly columns (430 against
        // 400), so none lines up with a butterfly.
        vortexList.add(new Vortex(device.getWidth() * 430 / 1000, device.getHeight() * 400 / 1000));
        vortexList.add(new Vortex(device.getWidth() * 530 / 1000, device.getHeight() * 400 / 1000));
        vortexList.add(new Vortex(device.getWidth() * 630 / 1000, device.getHeight() * 400 / 1000));

        // The lower row repeats the upper row's five columns at 540 per mille of the height.
        butterflyList.add(new Butterfly(device.getWidth() * 300 / 1000, device.getHeight() * 540 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 400 / 1000, device.getHeight() * 540 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 500 / 1000, device.getHeight() * 540 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 600 / 1000, device.getHeight() * 540 / 1000));
        butterflyList.add(new Butterfly(device.getWidth() * 700 / 1000, device.getHeight() * 540 / 1000));
    }
}
