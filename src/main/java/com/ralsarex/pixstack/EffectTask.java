/*
 * Base for effects that run off the UI thread behind a horizontal progress dialog. Subclasses
 * supply the effect type and runEffect. During the run, ImageEffects reports progress to a
 * ProgressForwarder, which calls reportProgress, then publishProgress, and finally updates the
 * dialog. A back press reaches CancelForwarder and cancels the task, which restores the current
 * history step. On success the bitmap is added to the owner's history under the effect's name and
 * the view is redrawn; on failure an error dialog is shown.
 */
package com.ralsarex.pixstack;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ralsarex.androidhelper.ui.BackAwareProgressDialog;
import com.ralsarex.androidhelper.ui.BackPressedListener;
import com.ralsarex.androidhelper.ui.ErrorDialogs;

abstract class EffectTask extends AsyncTask<Void, Integer, Boolean> {

	/**
	 * Created in onPreExecute, which AsyncTask runs before any of the other callbacks that use it.
	 */
	private BackAwareProgressDialog progressDialog;
	
	final EffectsDialog owner;
	
	private ValueListener progressListener = new ProgressForwarder(this);
	
	private BackPressedListener cancelListener = new CancelForwarder(this);

	EffectTask(EffectsDialog owner) {
		this.owner = owner;
	}
	
	protected abstract EffectType getEffectType();
	
	protected abstract Boolean runEffect();

	// Gives listeners outside the task access to publishProgress
	void reportProgress(int value) {
		publishProgress(value);
	}

	@Override
	protected final void onPreExecute() {
		this.progressDialog = new BackAwareProgressDialog(this.owner.context);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		this.progressDialog.setMessage(this.owner.context.getString(StringRes.applying_effect));
		this.progressDialog.setBackListener(this.cancelListener);
		this.progressDialog.show();
	}

	@Override
	protected final Boolean doInBackground(Void... params) {
		// The listener is static state on ImageEffects, so it is set only for the duration of
		// runEffect and cleared right after.
		ImageEffects.setProgressListener(this.progressListener);

		boolean result = this.runEffect();
		
		ImageEffects.clearProgressListener();
		return result;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		// Only the first value is read, because reportProgress always publishes exactly one.
		this.progressDialog.setProgress(progress[0]);
	}

	/**
	 * Runs instead of onPostExecute after a back press. The bitmap goes through
	 * history.undo with no steps, which restores the current step, before redrawing, because the
	 * effect may have changed part of it.
	 */
	@Override
	protected final void onCancelled() {
		this.progressDialog.dismiss();
		this.owner.editor.history.undo(this.owner.bitmap, 0);
		this.owner.imageView.invalidate();
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		this.progressDialog.dismiss();
		if (result) {
			this.owner.editor.history.addState(this.owner.bitmap,
					this.owner.getEffectName(this.getEffectType()));
			this.owner.imageView.invalidate();
		} else {
			ErrorDialogs.showErrorDialog(this.owner.context,
					this.owner.context.getString(StringRes.error_applying_effect));
		}
	}

}
