/*
 * Holds the data of one hunting level: a bullet count and lists of blocks, butterflies, vortices
 * and stars, exposed through getters and setters. Subclass constructors fill the lists and set
 * nbrBullets. The field initializers here run before a subclass constructor body, so device and
 * the empty lists are ready to use there.
 */
package com.elsalor.games.tamatamapet.games.hunting.levels;

import com.elsalor.games.tamatamapet.Device;
import com.elsalor.games.tamatamapet.games.hunting.Butterfly;
import com.elsalor.games.tamatamapet.games.hunting.SmallBlock;
import com.elsalor.games.tamatamapet.games.hunting.StarsHunting;
import com.elsalor.games.tamatamapet.games.hunting.Vortex;

import java.util.ArrayList;
import java.util.List;

public class Levels {

    /**
     * Stays 0 unless a subclass constructor or setNbrBullets assigns it.
     */
    protected int nbrBullets;
    protected Device device = Device.getInstance();

    protected List<SmallBlock> blockList = new ArrayList<>();
    protected List<Butterfly> butterflyList = new ArrayList<>();
    protected List<Vortex>vortexList=new ArrayList<>();
    protected List<StarsHunting> starsList=new ArrayList<>();

    /**
     * Returns the list itself, so a caller that adds or removes blocks changes this level's state.
     * setBlockList swaps the whole reference instead.
     */
    public List<SmallBlock> getBlockList() {
        return blockList;
    }

    public void setBlockList(List<SmallBlock> blockList) {
        this.blockList = blockList;
    }

    public int getNbrBullets() {
        return nbrBullets;
    }

    public void setNbrBullets(int nbrBullets) {
        this.nbrBullets = nbrBullets;
    }

    public List<Butterfly> getButterflyList() {
        return butterflyList;
    }

    public void setButterflyList(List<Butterfly> butterflyList) {
        this.butterflyList = butterflyList;
    }

    public List<Vortex> getVortexList() {
        return vortexList;
    }

    public void setVortexList(List<Vortex> vortexList) {
        this.vortexList = vortexList;
    }

    public List<StarsHunting> getStarsList() {
        return starsList;
    }
    public void setStarsList(List<StarsHunting> starsList) {
        this.starsList = starsList;
    }

}
