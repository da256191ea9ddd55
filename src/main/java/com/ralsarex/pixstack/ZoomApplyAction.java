/*
 * Applies the zoom typed into the panel's field when the panel closes, taking the text as a
 * percent.
 */
package com.ralsarex.pixstack;

import android.widget.EditText;

class ZoomApplyAction implements Callback {
	final ZoomPanel panel;
	
	ZoomApplyAction(ZoomPanel panel) {
		this.panel = panel;
	}

	@Override
	public void call() {
		// Detached first, so the zoom set below is not reported back to this panel's field.
		panel.imageView.setOnZoomChangedListener(null);

		EditText zoomEditText = (EditText) panel.panelView.findViewById(ViewIds.current_zoom);

		String zoomString = zoomEditText.getText().toString();

		// "150%" becomes 150 and gives zoom 1.5; text that doesn't parse leaves the zoom
		// unchanged.
		zoomString = zoomString.replace("%", "");

		try {
			float parsedZoom = Float.parseFloat(zoomString);
			panel.imageView.setZoom(parsedZoom / 100.0f);
		} catch (NumberFormatException e) {

		}		
	}
}
