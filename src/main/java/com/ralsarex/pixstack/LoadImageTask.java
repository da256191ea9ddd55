/*
 * Loads an image file off the main thread into the activity's edit state, then updates the UI.
 * onPreExecute shows a non-cancelable spinner; doInBackground stores MyBitmap.load's result, or
 * null for a null path, in editState.bitmap. onPostExecute dismisses the dialog, then either
 * displays the image and records it as a history state or reports the load error and resets the
 * edit state. The toolbar is enabled only when a bitmap was loaded.
 */
package com.ralsarex.pixstack;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ralsarex.androidhelper.ui.DelayedProgressDialog;
import com.ralsarex.androidhelper.ui.ErrorDialogs;
import com.ralsarex.pixstack.mybitmap.LoadError;
import com.ralsarex.pixstack.mybitmap.MyBitmap;

class LoadImageTask extends AsyncTask<Void, Void, Void> {

    final MainActivity activity;
	private String path;
	private DelayedProgressDialog progressDialog;

	public LoadImageTask(MainActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

    @Override protected final void onPreExecute() {
        progressDialog = new DelayedProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(activity.getString(StringRes.loading_image));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    
    @Override
	protected Void doInBackground(Void... params) {
    	return loadImage(params);
	}

	protected Void loadImage(Void...params) {
		if(this.path != null) {
			// Runs on the background thread and writes the shared editState field; onImageLoaded
			// reads it on the UI thread after this returns.
			activity.editState.bitmap = MyBitmap.load(this.path);
		} else {
			activity.editState.bitmap = null;
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		onImageLoaded(result);
	}
	
	protected void onImageLoaded(Void result) {
    	progressDialog.dismiss();

    	boolean enabled = true;

        // display image if loaded
    	if(activity.editState.bitmap != null) {
    		activity.imageView.setImage(activity.editState.bitmap);

    		// capture original image in history
    		activity.editState.history.addState(activity.editState.bitmap, activity.getString(StringRes.history_original_image));
    		// clearModified comes after addState, so the freshly loaded image counts as unmodified.
    		activity.editState.history.clearModified();
    	} else {
            enabled = false;

            // A null bitmap is explained by MyBitmap.getLastError; any error other than the three
            // named ones, including null, falls through to the generic message.
            LoadError error = MyBitmap.getLastError();
            String errorDescription;

            if (error == LoadError.UNKNOWN_FORMAT) {
                errorDescription = activity.getString(StringRes.error_unknown_format);
            } else if (error == LoadError.EXCEEDS_MAX_SIZE) {
                errorDescription = activity.getString(StringRes.error_exceeds_max_size);
            } else if (error == LoadError.OUT_OF_MEMORY) {
                errorDescription = activity.getString(StringRes.error_out_of_memory);
            } else {
                errorDescription = activity.getString(StringRes.error_unknown_error);
            }

    		ErrorDialogs.showErrorDialog(activity, errorDescription);

    		// reset edit state since image loading failed
    		activity.editState.reset();
    	}

        activity.setToolbarEnabled(enabled);
	}
	
}
