/*
 * Applies an adjustment to the bitmap in place, where a slider value of 0 is the bar's midpoint.
 */
package com.ralsarex.pixstack;

import com.ralsarex.pixstack.mybitmap.MyBitmap;

public interface SliderValueApplier {
	void applyAdjustment(MyBitmap bitmap, int sliderValue);
}
