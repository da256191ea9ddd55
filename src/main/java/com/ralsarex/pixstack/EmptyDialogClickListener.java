/*
 * Dialog click handler that does nothing when pressed; it only holds a reference to its curves
 * dialog owner.
 */
package com.ralsarex.pixstack;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    final CurvesDialog owner;

    EmptyDialogClickListener(CurvesDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
