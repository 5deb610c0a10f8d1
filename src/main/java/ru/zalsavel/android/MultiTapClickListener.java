/*
 * Wraps a click listener so that it runs only after a set number of clicks, each arriving within
 * 250 ms of the previous one.
 */
package ru.zalsavel.android;

import android.os.SystemClock;
import android.view.View;

public class MultiTapClickListener implements View.OnClickListener {

	private final View.OnClickListener delegate;
	private final int requiredClicks;

	/**
	 * Deadline for the next click to continue a run. Long.MAX_VALUE means no run is open, so any
	 * click starts one.
	 */
	private long lastClickTime = Long.MAX_VALUE;
	private int clickCount;
	


	public MultiTapClickListener(View.OnClickListener clickListener, int requiredClicks) {
		this.delegate = clickListener;
		this.requiredClicks = requiredClicks;
	}


	@Override
	public void onClick(View v) {
		final long time = SystemClock.elapsedRealtime();

	    // With 5 required clicks, clicks at 0, 200, 400, 600 and 800 ms fire the delegate. A click
	    // after the deadline only resets the count and is not counted itself.
	    if (time < lastClickTime) {
	    	clickCount++;

	    	lastClickTime = time + 250;

	    	if (clickCount == requiredClicks) {
	    		delegate.onClick( v );

	    		lastClickTime = Long.MAX_VALUE;
	    		clickCount = 0;
	    	}
	    }
	    else {
	    	lastClickTime = Long.MAX_VALUE;
	    	clickCount = 0;
	    }
	}
	
}
