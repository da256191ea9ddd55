/*
 * Does nothing on click; the dialog still closes on its own.
 */
package com.ralsarex.pixstack;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
