/*
 * Writes the current bitmap as a JPEG off the main thread to a randomly named file in the app's
 * files directory, then opens PrintDialogActivity on it. A spinner dialog spans the save. On
 * failure an error dialog is shown. On success the file name is stored in
 * activity.pendingFilePath, and the print activity starts with request code 4, the file URI, type
 * image/jpeg and a title built from the bitmap's file name.
 */
package com.ralsarex.pixstack;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.ralsarex.androidhelper.ui.DelayedProgressDialog;
import com.ralsarex.androidhelper.ui.ErrorDialogs;
import com.ralsarex.pixstack.format.ImageFormat;
import com.ralsarex.pixstack.generic.FileHelper;
import com.ralsarex.pixstack.mybitmap.BitDepth;

import java.io.File;
import java.util.UUID;

class PrintImageTask extends AsyncTask<Void, Void, Boolean> {

    final MainActivity activity;
    private File outputFile;
    private DelayedProgressDialog progressDialog;

    public PrintImageTask(MainActivity activity) {
        this.activity = activity;
        // A random UUID name keeps each print file from clashing with an earlier one in the same
        // directory.
        outputFile = new File(activity.getFilesDir(), UUID.randomUUID().toString());
    }

    @Override protected final void onPreExecute() {
        progressDialog = new DelayedProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(activity.getString(StringRes.preparing_to_print));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override protected Boolean doInBackground(Void... params) {
        return saveImage(params);
    }

    protected Boolean saveImage(Void... params) {
        return activity.editState.bitmap.save(ImageFormat.FIF_JPEG, outputFile.getAbsolutePath(), 0, BitDepth.UNSPECIFIED, false);
    }

    @Override protected void onPostExecute(Boolean result) {
        onImageSaved(result);
    }

    protected void onImageSaved(Boolean result) {
        progressDialog.dismiss();

        // show error if saving failed
        if (!result) {
            ErrorDialogs.showErrorDialog(activity, activity.getString(StringRes.error_print_image));
        } else {
            activity.pendingFilePath = outputFile.getName();

            // show print dialog
            Intent dialogLink = new Intent(activity, PrintDialogActivity.class);
            dialogLink.setDataAndType(Uri.fromFile(outputFile), "image/jpeg");
            // The title swaps the source file's extension for the JPEG save extension, matching
            // the format written.
            dialogLink.putExtra("title", FileHelper.replaceExtension(new File(activity.editState.bitmap.getFilename()).getName(), activity.getString(StringRes.save_extension_jpeg)));
            activity.startActivityForResult(dialogLink, 4);
        }
    }

}
