/*
 * Zooms out by dividing by 1.5, so one out-click reverses one in-click up to float rounding: 150%
 * returns to 100%.
 */
package com.ralsarex.pixstack;

import android.view.View;

class ZoomOutClickListener implements View.OnClickListener {
	final ZoomPanel panel;
	
	ZoomOutClickListener(ZoomPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick(View v) {
		float currentZoom = panel.imageView.getZoom();
		panel.imageView.setZoom(currentZoom / 1.5f);
	}
}
