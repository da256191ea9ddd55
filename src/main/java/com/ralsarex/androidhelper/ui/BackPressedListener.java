/*
 * Callback that BackAwareProgressDialog calls when the back key is pressed.
 */
package com.ralsarex.androidhelper.ui;

public interface BackPressedListener {
	void onBack();
}
