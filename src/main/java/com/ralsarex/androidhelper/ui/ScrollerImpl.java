/*
 * ScrollHelper backed by the plain android.widget.Scroller, which works on all API levels but has
 * no overscroll support.
 */
package com.ralsarex.androidhelper.ui;

import android.content.Context;
import android.widget.Scroller;

class ScrollerImpl extends ScrollHelper {
	private Scroller scroller;
	
	public ScrollerImpl (Context context) {
		scroller = new Scroller(context);
	}
	
	@Override
	public void fling(int startX, int startY, int velocityX, int velocityY, 
			int minX, int maxX, int minY, int maxY, int overX, int overY) {
		// Scroller.fling takes no overscroll distances, so overX and overY are dropped and the
		// fling stops at the min and max bounds.
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
	}
	
	@Override
	public final boolean isFinished() {return scroller.isFinished();}
	/**
	 * The position never goes past the bounds here, so this always returns false.
	 */
	@Override
	public boolean isOverScrolled() {return false;}
	@Override
	public final void forceFinished(boolean finished) {scroller.forceFinished(finished);}
	@Override
	public boolean computeScrollOffset() {return scroller.computeScrollOffset();}
	@Override
	public int getCurrX() {return scroller.getCurrX();}
	@Override
	public int getCurrY() {return scroller.getCurrY();}
}
