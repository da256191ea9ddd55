/*
 * Adapts a boolean save result to UnsavedChangesCallback, reporting IMAGE_SAVED on success and
 * SAVE_ERROR otherwise.
 */
package com.ralsarex.pixstack;

import com.ralsarex.androidhelper.ui.UnsavedChangesCallback;

class SaveResultForwarder implements SaveCallback {
	private final UnsavedChangesCallback callback;
	
	/**
	 * The callback is used without a null check, so it must not be null.
	 */
	SaveResultForwarder(final UnsavedChangesCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onSaveFinished(boolean success) {
		if (success) {
			callback.onChoice(SaveOutcome.IMAGE_SAVED);
		} else {
			callback.onChoice(SaveOutcome.SAVE_ERROR);
		}
	}
}
