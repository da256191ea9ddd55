/*
 * Generates ASCII art from a bitmap on a background thread and writes it as UTF-8 to the chosen
 * path, behind a spinner that cannot be cancelled. The spinner message switches from generating to
 * saving through publishProgress. The outcome is kept in the result field: doInBackground writes
 * it and onPostExecute reads it. onPostExecute shows an error dialog for each failure value and
 * nothing on success.
 */
package com.ralsarex.pixstack;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ralsarex.androidhelper.ui.DelayedProgressDialog;
import com.ralsarex.androidhelper.ui.ErrorDialogs;
import com.ralsarex.pixstack.mybitmap.MyBitmap;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

class AsciiExportTask extends AsyncTask<Void, Void, Void> {

  final AsciiExportDialog owner;
  private MyBitmap bitmap;
  private String outputPath;
  private String asciiText;
  private DelayedProgressDialog progressDialog;
  private ExportResult result;

  public AsciiExportTask(AsciiExportDialog owner, MyBitmap bitmap,
                         String outputPath) {
    this.owner = owner;
    this.bitmap = bitmap;
    this.outputPath = outputPath;
  }

  @Override
  protected final void onPreExecute() {
    // Runs on the UI thread before doInBackground, so the spinner is visible for the whole job.
    progressDialog = new DelayedProgressDialog(owner.context);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setMessage(owner.context.getString(StringRes.export_to_ascii_dialog_generating_text));
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  @Override
  protected Void doInBackground(Void... params) {
    // A null return means generation failed, and no file is opened or written in that case.
    asciiText = ImageExport.toAsciiArt(bitmap);

    if (asciiText != null) {
      // Makes AsyncTask call onProgressUpdate on the UI thread, switching the spinner message to
      // the saving text.
      publishProgress();

      BufferedWriter bw = null;
      try {
        bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputPath), "UTF-8"));
        bw.write(asciiText);
        result = ExportResult.SUCCEEDED;
      } catch (UnsupportedEncodingException e) {
        // UTF-8 is always available
      } catch (FileNotFoundException e) {
        // FileNotFoundException extends IOException, so it must be caught first to get its own
        // result. It covers paths that cannot be opened for writing.
        result = ExportResult.FILE_NOT_FOUND;
      } catch (IOException e) {
        result = ExportResult.IO_ERROR;
      } finally {
        // Closed whenever the writer was opened, including after a write error. Closing flushes
        // the buffered text, so its failure is a write error too.
        if (bw != null) {
          try {
            bw.close();
          } catch (IOException e) {
            result = ExportResult.IO_ERROR;
          }
        }
      }
    } else {
      result = ExportResult.ERROR_GENERATING_TEXT;
    }

    return null;
  }

  @Override
  protected void onProgressUpdate(Void... values) {
    progressDialog.setMessage(owner.context.getString(StringRes.export_to_ascii_dialog_saving_file));
  }

  @Override
  protected void onPostExecute(Void result) {
    // The spinner is dismissed first so it is not left beneath an error dialog.
    progressDialog.dismiss();

    // Reads the field, not the parameter of the same name, which doInBackground always sets to
    // null. SUCCEEDED has no case, so a successful export shows nothing.
    switch (this.result) {
      case ERROR_GENERATING_TEXT:
        ErrorDialogs.showErrorDialog(owner.context, owner.context.getString(StringRes.export_to_ascii_dialog_error_generating_text));
        break;
      case FILE_NOT_FOUND:
        ErrorDialogs.showErrorDialog(owner.context, owner.context.getString(StringRes.export_to_ascii_dialog_file_not_found));
        break;
      case IO_ERROR:
        ErrorDialogs.showErrorDialog(owner.context, owner.context.getString(StringRes.export_to_ascii_dialog_io_error));
        break;
    }
  }
}
