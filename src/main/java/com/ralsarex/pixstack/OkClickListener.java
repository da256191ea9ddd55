/*
 * Does nothing when OK is pressed, because SaveImageDialog later rebinds the positive button's
 * click directly on the button view.
 */
package com.ralsarex.pixstack;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {

  OkClickListener(SaveImageDialog saveImageDialog) {
    this.outer = saveImageDialog;
  }

  final SaveImageDialog outer;

  @Override
  public void onClick(DialogInterface dlg, int whichButton) {}
}
