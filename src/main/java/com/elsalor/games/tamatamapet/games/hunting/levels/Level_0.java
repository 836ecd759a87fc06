package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.games.hunting.Butterfly;

public class Level_0 extends Levels{
    //Positions relative to the screen, thus to allow playing the tutorial whatever the screen sizes.
    public Level_0(){
        // One bullet per butterfly.
        nbrBullets = 2;
        // Per-mille of screen size: 1080 wide gives 1080 * 250 / 1000 = 270.
        butterflyList.add(new Butterfly (device.getWidth() * 250 / 1000, device.getHeight() * 350 / 1000));
        butterflyList.add(new Butterfly (device.getWidth() * 780 / 1000, device.getHeight() * 350 / 1000));
    }
}
