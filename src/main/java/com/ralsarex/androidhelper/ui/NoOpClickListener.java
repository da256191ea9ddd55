/*
 * Dialog button listener with an empty body, so the button's default dismissal is its only effect.
 */
package com.ralsarex.androidhelper.ui;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// NO-OP
	}
}
