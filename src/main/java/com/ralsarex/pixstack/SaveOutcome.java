package com.ralsarex.pixstack;

/**
 * Represents the result of a save image dialog.
 */
public enum SaveOutcome {
	/**
	 * The image was saved successfully.
	 */
	IMAGE_SAVED,

	/**
	 * There was an error during the save.
	 */
	SAVE_ERROR,

	/**
	 * The save dialog was cancelled.
	 */
	CANCELLED
}
