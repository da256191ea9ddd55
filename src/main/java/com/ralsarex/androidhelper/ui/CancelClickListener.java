/*
 * Button listener for the unsaved-changes dialog. It reports CANCEL to the callback and ignores
 * the dialog and button index.
 */
package com.ralsarex.androidhelper.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	private final UnsavedChangesCallback callback;
	
	CancelClickListener(UnsavedChangesCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.callback.onChoice(UnsavedChangesChoice.CANCEL);
	}
}
