/*
 * Turns double-tap, drag, fling and touch-down gestures into zoom and scroll changes on a
 * MyImageView, reading its zoom, offsets and scrollHelper fields directly. A double tap toggles
 * between the fit-to-screen zoom and a larger zoom around the tapped point. Drags and flings move
 * only along an axis where the scaled image exceeds the view, and a new touch stops a running
 * fling.
 */
package com.ralsarex.pixstack;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final MyImageView view;
	
	ImageGestureListener(MyImageView view) {
		this.view = view;
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent event) {
		// Exact float equality: only a view sitting precisely at the fit scale zooms in, and any
		// other zoom, even a near one, returns to fit.
		if (view.zoom == view.getZoomFitScale()) {
			float focusScreenX = event.getX();
			float focusScreenY = event.getY();

			float focusX = view.mapCoordinate(focusScreenX, Axis.X, true);
			float focusY = view.mapCoordinate(focusScreenY, Axis.Y, true);
			
			float newZoom;

			// Below 100% the step lands on 1:1; otherwise it goes to 1.5 times fit, capped at 10,
			// so fit 0.5 gives 1 and fit 8 gives min(12, 10) = 10.
			if (view.zoom < 1f) {
				newZoom = 1f;
			} else {
				newZoom = Math.min(view.getZoomFitScale() * 1.5f, 10f);
			}
			
			view.applyZoom(newZoom, focusX, focusY);
			view.scrollTo(0, 0);
		} else {
			view.zoomToFit();
		}
		
		view.invalidate();
		return true;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// The offset the image would have after this step; with offsetX -100, scrollX 20 and
		// distanceX 30 it is -150, which must lie between -(scaled width - view width) and 0 for
		// the horizontal scroll to happen.
		float newOffsetX = view.offsetX - view.getScrollX() - distanceX;
		float newOffsetY = view.offsetY - view.getScrollY() - distanceY;
		
		if (view.getScaledImageWidth() <= view.getWidth() ||
				newOffsetX < -(view.getScaledImageWidth() - view.getWidth()) ||
				newOffsetX > 0) {
			distanceX = 0;
		} else {
			distanceX = (int) distanceX;
		}
		
		if (view.getScaledImageHeight() <= view.getHeight() ||
				newOffsetY < -(view.getScaledImageHeight() - view.getHeight()) ||
				newOffsetY > 0) {
			distanceY = 0;
		} else {
			distanceY = (int) distanceY;
		}
		
		view.scrollBy((int) distanceX, (int) distanceY);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (view.getScaledImageWidth() <= view.getWidth()) {
			velocityX = 0;
		}

		if (view.getScaledImageHeight() <= view.getHeight()) {
			velocityY = 0;
		}

		int minX = (int) Math.min(view.offsetX, 0);
		int minY = (int) Math.min(view.offsetY, 0);
		int maxX = (int) Math.max(view.getScaledImageWidth() - view.getWidth() + view.offsetX, 0);
		int maxY = (int) Math.max(view.getScaledImageHeight() - view.getHeight() + view.offsetY, 0);
		
		view.scrollHelper.fling(
                view.getScrollX(),
                view.getScrollY(),
                - (int) velocityX,
                - (int) velocityY,
                minX,
                maxX,
                minY,
                maxY,
                100,
                100
        );

		view.invalidate();
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// stop a running fling
		if (!view.scrollHelper.isFinished() && !view.scrollHelper.isOverScrolled()) {
		    view.scrollHelper.forceFinished(true);
		}
		
		return true;
	}
	
}
