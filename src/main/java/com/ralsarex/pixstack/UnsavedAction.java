package com.ralsarex.pixstack;

/**
 * Names the action to resume after saving: opening an image or exiting.
 */
enum UnsavedAction {
	OPEN_IMAGE,
	EXIT
}
