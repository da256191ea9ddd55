/*
 * Applies a saturation slider value as the factor value / 100 + 1, so -100 gives 0.0, 0 gives 1.0
 * and 100 gives 2.0.
 */
package com.ralsarex.pixstack;

import com.ralsarex.pixstack.mybitmap.MyBitmap;

class SaturationListener implements SliderValueApplier {
	
	final EffectsDialog owner;

	SaturationListener(EffectsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void applyAdjustment(MyBitmap mBitmap, int value) {
		// The cast to double applies before the division, keeping it fractional: 50 gives 1.5,
		// whereas integer division would give 1.
		ImageEffects.saturation(mBitmap, (double) value / 100 + 1);
	}

}
