/*
 * Shows a dialog asking where to save an ASCII rendering of a bitmap, with the path prefilled.
 * After the dialog is shown, the OK button's handler is replaced by ExportClickListener, which
 * calls onExportConfirmed. That method checks the field, dismisses the dialog and starts
 * AsciiExportTask, which reads context from this object.
 */
package com.ralsarex.pixstack;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralsarex.pixstack.generic.FileHelper;
import com.ralsarex.pixstack.mybitmap.MyBitmap;

import java.io.File;

public class AsciiExportDialog {

  Context context;
  private View dialogView;

  public AsciiExportDialog(Context context, MyBitmap bitmap) {
    this.context = context;
    
    LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    dialogView = vi.inflate(LayoutIds.export_to_ascii_dialog, null);

    AlertDialog.Builder b = new AlertDialog.Builder(context);
    b.setTitle(StringRes.export_to_ascii_dialog_title)
      .setPositiveButton(StringRes.ok, new OkNoOpListener(this))
      .setNegativeButton(StringRes.cancel, new CancelNoOpListener(this));

    AlertDialog dialog = b.create();
    // Adds 10 pixels of spacing on each side of the inflated layout.
    dialog.setView(dialogView, 10, 10, 10, 10);
    
    // The last path component of the bitmap's filename goes to FileHelper.replaceExtension with
    // the extension string from resources; the result is joined onto the external storage root.
    String defaultFilename = FileHelper.replaceExtension(new File(bitmap.getFilename()).getName(), context.getString(StringRes.export_to_ascii_dialog_default_extension));
    String defaultPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + defaultFilename;
    EditText fileNameText = (EditText)dialogView.findViewById(ViewIds.fileNameText);
    fileNameText.setText(defaultPath);

    dialog.show();

    // getButton is called after show(). Setting the click listener here replaces the default
    // handling, so the dialog stays open until onExportConfirmed dismisses it.
    final Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    okButton.setOnClickListener(new ExportClickListener(this, dialog, bitmap));
  }

  final void onExportConfirmed(AlertDialog dialog, MyBitmap bitmap) {
    EditText fileNameText = (EditText)dialogView.findViewById(ViewIds.fileNameText);
    // Only a zero-length entry is refused. The error shows on the field and the dialog remains
    // open for correction.
    if (fileNameText.getText().length() == 0) {
      fileNameText.setError(context.getString(StringRes.export_to_ascii_dialog_filename_error));
    } else {
      String outputPath = fileNameText.getText().toString();
      dialog.dismiss();

      AsciiExportTask exportTask = new AsciiExportTask(this, bitmap, outputPath);
      exportTask.execute();
    }
  }
}
