/*
 * Receives the user's answer from the unsaved-changes dialog; the click listeners pass an
 * UnsavedChangesChoice, typed here as Object.
 */
package com.ralsarex.androidhelper.ui;

public interface UnsavedChangesCallback {
	void onChoice(Object choice);
}
