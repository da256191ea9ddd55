/*
 * Told whether a save succeeded; SaveImageTask calls it after dismissing its progress dialog.
 */
package com.ralsarex.pixstack;

public interface SaveCallback {
	void onSaveFinished(boolean success);
}
