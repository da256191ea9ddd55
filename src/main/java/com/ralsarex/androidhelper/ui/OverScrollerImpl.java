/*
 * ScrollHelper backed by android.widget.OverScroller. Every call is forwarded unchanged, including
 * the overscroll distances in fling and the isOverScrolled state.
 */
package com.ralsarex.androidhelper.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

/**
 * OverScroller exists from API level 9. TargetApi only silences the lint check, so this class must
 * not be created on older levels; ScrollerImpl offers the same interface without overscroll.
 */
@TargetApi(9)
class OverScrollerImpl extends ScrollHelper {
	private OverScroller scroller;
	
	public OverScrollerImpl (Context context) {
		scroller = new OverScroller(context);
	}
	
	@Override
	public void fling(int startX, int startY, int velocityX, int velocityY, 
			int minX, int maxX, int minY, int maxY, int overX, int overY) {
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
	}
	
	@Override
	public final boolean isFinished() {return scroller.isFinished();}
	@Override
	public boolean isOverScrolled() {return scroller.isOverScrolled();}
	@Override
	public final void forceFinished(boolean finished) {scroller.forceFinished(finished);}
	/**
	 * Advances the animation to the current time and returns false once it has ended. After that,
	 * getCurrX and getCurrY hold the final position.
	 */
	@Override
	public boolean computeScrollOffset() {return scroller.computeScrollOffset();}
	@Override
	public int getCurrX() {return scroller.getCurrX();}
	@Override
	public int getCurrY() {return scroller.getCurrY();}
}
