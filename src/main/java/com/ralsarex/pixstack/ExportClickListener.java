/*
 * Handles clicks on the export dialog's OK button, set after the dialog is shown. It forwards the
 * captured dialog and bitmap to onExportConfirmed, which decides whether to dismiss.
 */
package com.ralsarex.pixstack;

import android.app.AlertDialog;
import android.view.View;

import com.ralsarex.pixstack.mybitmap.MyBitmap;

class ExportClickListener implements View.OnClickListener {

  final AsciiExportDialog owner;
  private final AlertDialog dialog;
  private final MyBitmap bitmap;

  ExportClickListener(AsciiExportDialog owner, AlertDialog dialog, MyBitmap bitmap) {
    this.owner = owner;
    this.dialog = dialog;
    this.bitmap = bitmap;
  }

  @Override
  public void onClick(View v) {
    owner.onExportConfirmed(dialog, bitmap);
  }
}
