package com.ralsarex.pixstack;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import com.ralsarex.androidhelper.ui.DelayedProgressDialog;
import com.ralsarex.androidhelper.ui.ErrorDialogs;
import com.ralsarex.pixstack.format.ImageFormat;
import com.ralsarex.pixstack.mybitmap.BitDepth;
import com.ralsarex.pixstack.mybitmap.MyBitmap;

/**
 * An asynchronous task for saving an image to a file.
 */
public class SaveImageTask extends AsyncTask<Void, Void, Boolean> {
	/** The context to use to display dialogs. */
	private Context context;

	/** The image to save. */
	private MyBitmap bitmap;

	/** The filename to save to. */
	private String filename;

	/** The file format to use for the new image. */
	private ImageFormat format;

	/** The quality to use. */
	private int quality;

	/** The desired bit-depth. */
	private BitDepth saveFlags;

	/** The image history associated with this image. */
	private ImageHistory history;

	/** The callback to notify when the task has been completed. */
	private SaveCallback callback;

	/** The dialog to use to report progress to the user. */
	private DelayedProgressDialog progressDialog;

	/**
	 * Creates a task for saving an image.
	 * 
	 * @param context
	 *            The context to use to show dialogs.
	 * @param bitmap
	 *            The image to save.
	 * @param filename
	 *            The filename to save to.
	 * @param format
	 *            The file format to use.
	 * @param quality
	 *            The image quality to use.
	 * @param saveFlags
	 *            The desired bit-depth for the save.
	 * @param history
	 *            The image history associated with the image.
	 * @param callback
	 *            The callback to notify once the save has completed, or null.
	 */
	public SaveImageTask(Context context, MyBitmap bitmap, String filename, ImageFormat format, int quality, BitDepth saveFlags,
			ImageHistory history, SaveCallback callback) {
		super();

		this.context = context;
		this.bitmap = bitmap;
		this.filename = filename;
		this.format = format;
		this.quality = quality;
		this.saveFlags = saveFlags;
		this.history = history;
		this.callback = callback;
	}

	@Override
	protected final void onPreExecute() {
		// Runs on the UI thread before the save. The dialog is not cancelable, so the user waits
		// until onPostExecute dismisses it.
		progressDialog = new DelayedProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(StringRes.saving_image));
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// Runs on a worker thread, so the bitmap is read here while the UI thread stays live until
		// onPostExecute.
		return bitmap.save(format, filename, quality, saveFlags, true);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		progressDialog.dismiss();

		// Only a successful save registers the file with the media scanner and clears the
		// history's modified flag. A failure shows an error and leaves the image marked modified.
		if (result == true) {
			MediaScannerConnection.scanFile(context, new String[] { bitmap.getFilename() }, null, null);

			history.clearModified();
		} else {
			ErrorDialogs.showErrorDialog(context, context.getString(StringRes.error_saving_image));
		}

		// Fires after the dialog and error handling, on both success and failure.
		if (callback != null) {
			callback.onSaveFinished(result);
		}
	}
}
