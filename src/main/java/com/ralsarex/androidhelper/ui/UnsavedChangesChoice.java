/*
 * The three answers the unsaved-changes dialog can report, one per button.
 */
package com.ralsarex.androidhelper.ui;

public enum UnsavedChangesChoice {
	SAVE,
	DONT_SAVE,
	CANCEL
}
