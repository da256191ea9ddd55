/*
 * Slider hook that applies the slider's value to a bitmap as a brightness change through
 * ImageEffects.
 */
package com.ralsarex.pixstack;

import com.ralsarex.pixstack.mybitmap.MyBitmap;

class EffectListener implements SliderValueApplier {
	final MainActivity activity;
	
	EffectListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void applyAdjustment(MyBitmap myBitmap, int value) {
		ImageEffects.brightness(myBitmap, value);
	}
}
