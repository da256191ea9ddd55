/*
 * Gives callers one scroller type so fling code need not check the API level. The methods mirror
 * the platform scroller pair, so a caller starts a fling and then polls computeScrollOffset and
 * the current position each frame until isFinished.
 */
package com.ralsarex.androidhelper.ui;

import android.content.Context;
import android.os.Build;

/**
 * One face for Scroller and OverScroller; create picks OverScroller where the platform has it.
 */
public abstract class ScrollHelper {
	public static ScrollHelper create(Context context) {
		// API level 9 is the first with OverScroller; below it the Scroller-backed class is
		// returned.
		if (Build.VERSION.SDK_INT >= 9) {
			return new OverScrollerImpl(context);
		}
		return new ScrollerImpl(context);
	}

	public abstract void fling(int startX, int startY, int velocityX, int velocityY,
			int minX, int maxX, int minY, int maxY, int overX, int overY);
	public abstract boolean isFinished();
	public abstract boolean isOverScrolled();
	public abstract void forceFinished(boolean finished);
	public abstract boolean computeScrollOffset();
	public abstract int getCurrX();
	public abstract int getCurrY();
}
