/*
 * Runs the game's render loop on its own thread. While mRun is true, each pass locks the Game
 * surface's canvas, passes doDraw the milliseconds since the last setRunning call, and posts the
 * canvas. setRunning(false) ends the loop after the current pass, and isStop then reports true.
 */
package com.elsalor.games.tamatamapet;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Used for thread of game
 */
public class ViewThread extends Thread {

	private long elementElapsed;
	private Game mPanel;
	private long mStartTime;  
	/**
	 * Both flags are volatile so that writes from another thread, such as setRunning(false), are
	 * seen by the loop.
	 */
	private volatile boolean mRun = false, isStop = false;
	private SurfaceHolder mHolder; 
	
	public ViewThread(Game panel)
	{
		mPanel = panel;       
        mHolder = mPanel.getHolder();
	}
	
	public void setRunning(boolean b)    
    {       
       	// Resets the time base, so the elapsed time passed to doDraw restarts from zero on each
       	// call.
       	mStartTime = System.currentTimeMillis(); 
        mRun = b;
    }   
																				
	public void run()   
    { 	    
		while (mRun)   
        {        	
        	isStop = false;
        	// lockCanvas can return null, so only a non-null canvas is posted back. An exception
        	// from doDraw is printed and the loop keeps running.
        	Canvas canvas = mHolder.lockCanvas();
	        try
	        {	        	
	        	elementElapsed = System.currentTimeMillis() - mStartTime;	        	
	        	mPanel.doDraw(elementElapsed, canvas);
	        }
	        catch(Exception e) 
	        {
	        	e.printStackTrace();
			}
	        finally
	        {
	        	if (canvas != null)
	        		mHolder.unlockCanvasAndPost(canvas);
	        }
        }
		isStop = true;
    }
	
	public boolean isStop()
	{
		return this.isStop;
	}
}
