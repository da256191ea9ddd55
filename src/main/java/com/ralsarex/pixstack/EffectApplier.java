/*
 * Implements SliderValueApplier by passing the bitmap and the slider amount straight to
 * ImageEffects.contrast.
 */
package com.ralsarex.pixstack;

import com.ralsarex.pixstack.mybitmap.MyBitmap;

class EffectApplier implements SliderValueApplier {
	
	final MainActivity activity;

	EffectApplier(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void applyAdjustment(MyBitmap bitmap, int amount) {
		ImageEffects.contrast(bitmap, amount);
	}
	
}
