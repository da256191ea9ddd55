/*
 * Applies a hue slider value by passing it unchanged to ImageEffects.hue.
 */
package com.ralsarex.pixstack;

import com.ralsarex.pixstack.mybitmap.MyBitmap;

class HueListener implements SliderValueApplier {
	
	final EffectsDialog owner;

	HueListener(EffectsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void applyAdjustment(MyBitmap mBitmap, int value) {
		ImageEffects.hue(mBitmap, value);
	}

}
