/*
 * Negative-button handler for the save dialog that reports a cancelled outcome to the caller's
 * callback.
 */
package com.ralsarex.pixstack;

import android.content.DialogInterface;

import com.ralsarex.androidhelper.ui.UnsavedChangesCallback;

class CancelClickListener implements DialogInterface.OnClickListener {

  private final UnsavedChangesCallback callback;

  CancelClickListener(SaveImageDialog saveImageDialog, UnsavedChangesCallback callback) {
    this.outer = saveImageDialog;
    this.callback = callback;
  }

  final SaveImageDialog outer;

  public void onClick(DialogInterface dlg, int whichButton) {
    // The callback may be null; in that case cancelling reports nothing.
    if (callback != null) {
      callback.onChoice(SaveOutcome.CANCELLED);
    }
  }
}
