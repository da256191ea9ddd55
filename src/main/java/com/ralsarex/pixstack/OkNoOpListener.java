/*
 * OK-button listener given to the builder. Once AsciiExportDialog replaces the button's click
 * handler after show, this empty method is no longer reached.
 */
package com.ralsarex.pixstack;

import android.content.DialogInterface;

class OkNoOpListener implements DialogInterface.OnClickListener {
  final AsciiExportDialog owner;

  OkNoOpListener(AsciiExportDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) { }
}
