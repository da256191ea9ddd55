/*
 * Keeps the panel's zoom field in step with the image view by writing each new zoom as a whole
 * percent, e.g. 1.234 shows as "123%".
 */
package com.ralsarex.pixstack;

import android.widget.EditText;

class ZoomChangeListener implements ZoomCallback {
	final ZoomPanel panel;
	
	ZoomChangeListener(ZoomPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onZoomChanged(float newZoom) {
		EditText zoomEditText = (EditText) panel.panelView.findViewById(ViewIds.current_zoom);
		zoomEditText.setText(String.format("%.0f%%", newZoom * 100.0f));
	}
}
