/*
 * Runs after the crop panel's slide-out animation and applies the crop. It reads the on-screen
 * selection, clips it to the bitmap, crops, and records a history step, or shows an error dialog
 * if cropping fails.
 */
package com.ralsarex.pixstack;

import android.graphics.Rect;

import com.ralsarex.androidhelper.ui.ErrorDialogs;

class CropApplyAction implements AnimationEndCallback {
	final CropPanel panel;
	
	CropApplyAction(CropPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onFinished() {
		Rect selectionRect = panel.imageView.getSelectionRectangle();
		panel.imageView.hideSelection();

		// Rect.intersect shrinks selectionRect to the bitmap bounds in place and returns false
		// when they don't overlap, in which case nothing is cropped.
		if (!selectionRect.intersect(0, 0, panel.cropTool.bitmap.getWidth(), panel.cropTool.bitmap.getHeight())) {
			return;
		}

		if (panel.cropTool.bitmap.crop(selectionRect.left, selectionRect.top, selectionRect.width(), selectionRect.height())) {
			panel.cropTool.history.addState(panel.cropTool.bitmap, panel.context.getString(StringRes.crop_description));
			// Cropping changes the image size, so the view is fitted again.
			panel.imageView.zoomToFit();
		} else {
			ErrorDialogs.showErrorDialog(panel.context, panel.context.getString(StringRes.error_cropping_image));
		}	
	}
}
