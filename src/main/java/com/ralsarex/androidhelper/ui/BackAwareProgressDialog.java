/*
 * A delayed progress dialog that routes the back key to an optional listener instead of the
 * default handling.
 */
package com.ralsarex.androidhelper.ui;

import android.content.Context;

public class BackAwareProgressDialog extends DelayedProgressDialog {
	
	private BackPressedListener backListener;

	public BackAwareProgressDialog(Context context) {
		super(context);
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so with no listener set, back presses do nothing
		// and the dialog stays open.
		if (backListener != null) {
			backListener.onBack();
		}
	}
	
	public void setBackListener(BackPressedListener listener) {
		this.backListener = listener;
	}
}
