/*
 * Maps pinch gestures on a MyImageView to zoom changes, stepping the zoom by a fraction of the
 * scale factor per event rather than multiplying by it.
 */
package com.ralsarex.pixstack;

import android.view.ScaleGestureDetector;

class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	
	final MyImageView view;
	
	ImageScaleListener(MyImageView view) {
		this.view = view;
	}
	
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scaleFactor = detector.getScaleFactor();
		float newZoom;

		// With factor 0.95 at zoom 2 the step gives 2 - 0.095 = 1.905, while below zoom 1 the
		// shrink step halves to 0.0475.
		if (scaleFactor < 1f) {
			newZoom = view.zoom < 1f ? (view.zoom - scaleFactor / 20f) : (view.zoom - scaleFactor / 10f);
		} else {
			newZoom = view.zoom + scaleFactor / 10f;
		}

		newZoom = MyImageView.clampZoom(newZoom);
		float screenFocusX = view.mapCoordinate(detector.getFocusX(), Axis.X, true);
		float screenFocusY = view.mapCoordinate(detector.getFocusY(), Axis.Y, true);
		// Simplifies to offsetX - focus * (newZoom - zoom), so the offset moves by the focus
		// coordinate times the zoom change.
		float offsetX = view.offsetX - screenFocusX / view.bitmap.getWidth() * (view.bitmap.getWidth() * newZoom - view.zoom * view.bitmap.getWidth());
		float offsetY = view.offsetY - screenFocusY / view.bitmap.getHeight() * (view.bitmap.getHeight() * newZoom - view.zoom * view.bitmap.getHeight());
		// The view centre, expressed in image units at the new zoom, becomes the focus passed to
		// applyZoom.
		float focusX = (view.getWidth() / 2 - offsetX) / newZoom;
		float focusY = (view.getHeight() / 2 - offsetY) / newZoom;
		view.applyZoom(newZoom, focusX, focusY);

		view.invalidate();
		return true;
	}

}
