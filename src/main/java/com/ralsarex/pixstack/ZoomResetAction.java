/*
 * Restores the zoom saved when the panel opened, detaching the listener first so the panel's field
 * is no longer updated.
 */
package com.ralsarex.pixstack;

class ZoomResetAction implements Callback {
	final ZoomPanel panel;
	
	ZoomResetAction(ZoomPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void call() {
		panel.imageView.setOnZoomChangedListener(null);
		panel.imageView.setZoom(panel.originalZoom);

	}
}
