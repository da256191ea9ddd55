/*
 * Ends a crop without touching the image, only hiding the selection rectangle.
 */
package com.ralsarex.pixstack;

class CropCancelAction implements AnimationEndCallback {
	final CropPanel panel;
	
	CropCancelAction(CropPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onFinished() {
		panel.imageView.hideSelection();
	}
}
