/*
 * Edit panel for cropping that turns on the image view's selection rectangle as soon as it is
 * built. Apply, cancel and reset all hide the host and start the confirm bar's slide-out
 * animation. The callback passed along decides the outcome: CropApplyAction crops to the
 * selection, and CropCancelAction only hides it.
 */
package com.ralsarex.pixstack;

import android.app.Activity;
import android.content.Context;

public class CropPanel implements EditPanel, ResettablePanel {
	Context context;
	private ApplyChangesView slideDialog;
	private PanelHost host;
	ImageDocument cropTool;
	MyImageView imageView;

	public CropPanel(Activity context, PanelHost activity, ImageDocument cropTool, MyImageView imageView) {
		this.context = context;
		host = activity;

		slideDialog = new ApplyChangesView(this, context.getString(StringRes.crop_description), context, ViewIds.relativeLayout3,
				LayoutIds.accept_changes, AnimRes.top_slide_in);
		this.cropTool = cropTool;
		this.imageView = imageView;
		imageView.showSelection();
	}

	@Override
	public void reset() {
		revertCrop();
	}

	@Override
	public void apply() {
		closePanel(new CropApplyAction(this));
	}

	@Override
	public void cancel() {
		revertCrop();
	}

	private void revertCrop() {
		closePanel(new CropCancelAction(this));
	}

	/**
	 * The single exit path shared by every outcome; the host is hidden before the animation
	 * starts.
	 */
	private void closePanel(AnimationEndCallback callback) {
		host.hide();
		slideDialog.startAnimation(AnimRes.top_slide_out, callback);
	}
}
