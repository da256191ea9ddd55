package com.ralsarex.pixstack;

/**
 * Callback that receives a new zoom value through onZoomChanged.
 */
public interface ZoomCallback {
	void onZoomChanged(float newZoom);
}
