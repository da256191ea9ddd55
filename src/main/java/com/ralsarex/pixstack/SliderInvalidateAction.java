/*
 * Redraws the slider panel's image view; cancel and reset pass it to show after restoring the
 * original pixels.
 */
package com.ralsarex.pixstack;

class SliderInvalidateAction implements Callback {
	final SliderPanel slider;
	
	SliderInvalidateAction(SliderPanel slider) {
		this.slider = slider;
	}
	
	@Override
	public void call() {
		slider.imageView.invalidate();
	}
}
