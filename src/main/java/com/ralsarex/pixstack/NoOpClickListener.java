/*
 * Empty button handler for the about dialog; AlertDialog's default dismissal is what closes the
 * dialog.
 */
package com.ralsarex.pixstack;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
  final AboutDialog owner;

  NoOpClickListener(AboutDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) { }
}
