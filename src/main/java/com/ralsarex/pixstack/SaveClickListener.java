/*
 * Positive-button view handler that forwards the captured context, dialog and layout to
 * SaveImageDialog.save.
 */
package com.ralsarex.pixstack;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class SaveClickListener implements View.OnClickListener {

  private final Context context;
  private final AlertDialog dialog;
  private final View view;

  SaveClickListener(SaveImageDialog saveImageDialog, Context context, AlertDialog dialog,
                    View view) {
    this.outer = saveImageDialog;
    this.context = context;
    this.dialog = dialog;
    this.view = view;
  }

  final SaveImageDialog outer;

  /**
   * Because this replaces the button's own listener, the dialog no longer dismisses itself, so
   * save() alone decides whether it closes.
   */
  public void onClick(View v) {
    outer.save(context, dialog, this.view);
  }
}
