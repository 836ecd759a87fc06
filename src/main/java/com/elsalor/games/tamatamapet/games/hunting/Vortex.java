/*
 * Draws a bitmap that spins about its own centre. The constructor places it, and each draw call
 * adds five degrees and rebuilds the matrix.
 */
package com.elsalor.games.tamatamapet.games.hunting;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.elsalor.games.tamatamapet.Element;

public class Vortex extends Element{
    private Matrix matrix;
    private int rotate = 0;

    public Vortex(float x, float y){
        ItemA = graphics.getVortex();
        matrix = new Matrix();
        this.x = x;
        this.y = y;
    }
    @Override
    public void draw(Canvas canvas){
        // setTranslate resets the matrix, so rotations from earlier frames never build up.
        matrix.setTranslate(x,y);
        rotate += 5;
        matrix.postRotate(rotate,x + ItemA.getWidth()/2, y + ItemA.getHeight()/2);
        canvas.drawBitmap(ItemA,matrix, null);
    }
}
