/*
 * Cancel-button handler that does nothing itself; AlertDialog dismisses the dialog on the click
 * anyway.
 */
package com.ralsarex.pixstack;

import android.content.DialogInterface;

class CancelNoOpListener implements DialogInterface.OnClickListener {

  final AsciiExportDialog owner;

  CancelNoOpListener(AsciiExportDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) { }
}
