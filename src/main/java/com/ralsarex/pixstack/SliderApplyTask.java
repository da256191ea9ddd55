/*
 * Rebuilds a slider preview off the UI thread. It restores the bitmap from SliderPanel's saved
 * pixel copy, then applies the adjustment for the released slider position. A non-cancelable
 * spinner dialog is shown meanwhile, and the image view is redrawn afterwards.
 */
package com.ralsarex.pixstack;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ralsarex.androidhelper.ui.DelayedProgressDialog;
import com.ralsarex.pixstack.mybitmap.MyBitmapHelper;

class SliderApplyTask extends AsyncTask<Void, Void, Void> {
	private DelayedProgressDialog progressDialog;
	final SliderPanel slider;
	private int progress;

	public SliderApplyTask(SliderPanel slider, int progress) {
		super();

		this.slider = slider;
		this.progress = progress;
	}

	@Override
	protected final synchronized void onPreExecute() {
		progressDialog = new DelayedProgressDialog(slider.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(slider.context.getString(StringRes.updating_image));
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Restoring first makes each run start from the original pixels, so repeated drags don't
		// stack their adjustments.
		MyBitmapHelper.restorePixels(slider.pixelHandle, slider.bitmap);

		// The bar's middle maps to 0; e.g. with centerValue 100, progress 150 passes 50 and
		// progress 30 passes -70.
		slider.applier.applyAdjustment(slider.bitmap, progress - slider.centerValue);

		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		progressDialog.dismiss();

		slider.imageView.invalidate();
	}
}
