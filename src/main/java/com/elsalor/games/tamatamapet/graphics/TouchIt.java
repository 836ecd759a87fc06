/*
 * Geometry helpers for sprite hit tests on axis-aligned boxes. Each box's top-left corner is the
 * given position, and its size comes from a Bitmap or from explicit numbers. The isTouch overloads
 * test whether a touch point lies inside one box. The collisionBitmap variants test whether two
 * boxes overlap, and collision also reports which side of box B box A strikes.
 */
package com.elsalor.games.tamatamapet.graphics;

import android.graphics.Bitmap;

public class TouchIt {

	/**
	 * True when the point (positionX, positionY) lies in the bitmap's box anchored at (x, y),
	 * edges included: a 40x20 bitmap at (10,10) is hit by the point (50,30).
	 */
	public static boolean isTouch(Bitmap bitmap, int x, int y, int positionX, int positionY) {
		
		int h = bitmap.getHeight();
		int l = bitmap.getWidth();
		
		if(positionY >= y && positionY <= y+h && positionX >= x && positionX <= x+l)
			return true;
		else
			return false;
	}
	
	/**
	 * Same inclusive test in float coordinates; the bitmap's int size is widened to float in the
	 * sums.
	 */
	public static boolean isTouch(Bitmap bitmap, float x, float y, float positionX, float positionY) {
		
		int h = bitmap.getHeight();
		int l = bitmap.getWidth();		
		
		if(positionY >= y && positionY <= y+h && positionX >= x && positionX <= x+l)
			return true;
		else
			return false;
	}	
	
	
	/**
	 * Takes the height before the width; h is added to y and l to x.
	 */
	public static boolean isTouch(float h, float l, float x, float y, float positionX, float positionY) {
		
		if(positionY >= y && positionY <= y+h && positionX >= x && positionX <= x+l)
			return true;
		else
			return false;
	}
	
	/**
	 * Here l comes first and is added to x, so the width precedes the height, the reverse of the
	 * float overload above.
	 */
	public static boolean isTouch(int l, int h, int x, int y, int positionX, int positionY) {
		
		if(positionY >= y && positionY <= y+h && positionX >= x && positionX <= x+l)
			return true;
		else
			return false;
	}	
	
	/**
	 * Returns 1, 2, 3 or 4 when A meets B from the left, top, right or bottom. It returns 0 when
	 * they don't meet or when the flags form a combination not handled below.
	 */
	public static int collision(Bitmap A, Bitmap B, float x1, float y1, float x2, float y2){
			
	    boolean un=false,deux=false,trois=false,quatre=false;
	    int bitmap1x =A.getWidth();
	    int bitmap1y=A.getHeight();
	    int bitmap2x=B.getWidth();
	    int bitmap2y=B.getHeight();
	        
	    // a1 and d1 both hold A's left edge and b1 and c1 its right edge; the same holds for B
	    // with the 2 suffix.
	    float a1=x1,a2=x2,b1=x1+bitmap1x,b2=x2+bitmap2x,c1=x1+bitmap1x,c2=x2+bitmap2x,d1=x1,d2=x2;
	        
	    // un: the vertical spans overlap, A's right edge lies strictly inside B, and A's left edge
	    // is left of B.
	    if((y1>y2 && y1<y2+bitmap2y)||(y1<y2 && y1+bitmap1y>y2)||(y1+bitmap1y>y2 && y1+bitmap1y<y2+bitmap2y))
	    	if(x1+bitmap1x>x2 && x1<x2 && x1+bitmap1x<x2+bitmap2x)
	            un=true;
	    // deux: the horizontal spans overlap (A spans B, or either A edge is strictly inside B),
	    // A's bottom edge is inside B and its top is above B.
	    if(((d1<a2) && (c1>b2))||((d1>a2)&&(d1<b2))||((c1>a2)&&(c1<b2)))
	    	if(y1+bitmap1y>y2 && y1<y2 && y1+bitmap1y<y2+bitmap2y)
	            deux=true;
	    // trois: A's left edge is inside B (B's right edge inclusive) and A's right edge reaches
	    // past B.
	    if((y1>y2&&y1<y2+bitmap2y)||(y1<y2&&y1+bitmap1y>y2)||(y1+bitmap1y>y2&&y1+bitmap1y<y2+bitmap2y))
	    	if(x1<=x2+bitmap2x && x1>x2 && x1+bitmap1x>x2+bitmap2x)
	            trois=true;        
	    // quatre: A's top edge is inside B and its bottom reaches below B.
	    if(((a1<d2)&&(b1>c2))||((a1>d2)&&(a1<c2))||((b1<c2)&&(b1>d2)))
	    	if(y1<y2+bitmap2y && y1>y2 && y1+bitmap1y>y2+bitmap2y)
	            quatre=true;
	        
	    if(un && !deux && !trois && !quatre)
	    	return 1;
	    else if(!un && deux && !trois && !quatre)
	    	return 2;
	    else if(!un && !deux && trois && !quatre)
	    	return 3;
	    else if(!un && !deux && !trois && quatre)
	    	return 4;
	    else if(un && deux){
	    	// With two flags set, the side with the smaller penetration wins. A 10x10 at (0,0) and
	    	// B 10x10 at (5,8) set un and deux; the x overlap of 5 exceeds the y overlap of 2, so
	    	// 2 is returned.
	    	if(((x1+bitmap1x)-x2)>((y1+bitmap1y)-y2))
	    		return 2;
	            else
	            	return 1;
	    }else if(deux && trois){
	    	if(((x2+bitmap2x)-x1)>((y1+bitmap1y)-y2))
	    		return 2;
	            else
	            	return 3;
	    }else if(quatre && trois){
	    	if(((x2+bitmap2x)-x1)>((y2+bitmap2y)-y1))
	    		return 4;
	            else
	            	return 3;
	    }else if(quatre && un){
	    	if(((x1+bitmap1x)-x2)>((y2+bitmap2y)-y1))
	    		return 4;
	            else
	            	return 1;
	    }
	    else 
	    	return 0;
	}
	
	/**
	 * The comparisons are strict, so boxes that only share an edge don't collide: two 10x10 boxes
	 * at x 0 and x 10 give false.
	 */
	public static boolean collisionBitmap(Bitmap A, Bitmap B, float x1, float y1, float x2, float y2) {
		float Ax = x1 ;
		float Ax1 = x1 + A.getWidth();
		
		float Ay = y1 ;
		float Ay1 = y1 + A.getHeight();
		
		float Bx = x2;
		float Bx1 = x2 + B.getWidth();
		
		float By = y2 ;
		float By1 = y2 + B.getHeight();
		
		if(Bx < Ax1 && Bx1 > Ax && By < Ay1 && By1 > Ay)
			return true;
		else
			return false;
	}
	
public static boolean collisionBitmap(int widthA, int heightA, int widthB, int heightB, float x1, float y1, float x2, float y2) {
		float Ax = x1 ;
		float Ax1 = x1 + widthA;
		
		float Ay = y1 ;
		float Ay1 = y1 + heightA;
		
		float Bx = x2;
		float Bx1 = x2 + widthB;
		
		float By = y2 ;
		float By1 = y2 + heightB;
		
		// the rectangles of A and B overlap or touch
		if(Bx <= Ax1 && Bx1 >= Ax && By <= Ay1 && By1 >= Ay)
			return true;
		else return false;
	}

public static boolean collisionBitmapLower(int widthA, int heightA, int widthB, int heightB, float x1, float y1, float x2, float y2) {
	float Ax = x1 ;
	float Ax1 = x1 + widthA;
	
	float Ay = y1 ;
	float Ay1 = y1 + heightA;
	
	// shrinks B's box by a fifth on each side
	float Bx = x2+widthB*2/10;
	float Bx1 = x2 - widthB*4/10 + widthB;
	
	float By = y2 + heightB*2/10;
	float By1 = y2 - heightB*4/10 + heightB;
	
	if(Bx < Ax1 && Bx1 > Ax && By < Ay1 && By1 > Ay)
		return true;
	else
		return false;
}
	
}
