/*
 * Zooms the image view in by a factor of 1.5 per click, e.g. 100% becomes 150%.
 */
package com.ralsarex.pixstack;

import android.view.View;

class ZoomInClickListener implements View.OnClickListener {
	final ZoomPanel panel;
	
	ZoomInClickListener(ZoomPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick(View v) {
		float currentZoom = panel.imageView.getZoom();
		panel.imageView.setZoom(currentZoom * 1.5f);
	}
}
