/*
 * Exposes the string resource IDs used by the ui dialog helpers as public constants in one class.
 */
package com.ralsarex.androidhelper;

public final class StringIds {
	/**
	 * Title, message and three button labels for UnsavedChangesDialog. The message is a format
	 * string that takes the card label.
	 */
	public static final int ah__unsaved_changes_title = R.string.ah__unsaved_changes_title;
	public static final int ah__unsaved_changes_message = R.string.ah__unsaved_changes_message;
	public static final int ah__unsaved_changes_save = R.string.ah__unsaved_changes_save;
	public static final int ah__unsaved_changes_dont_save = R.string.ah__unsaved_changes_dont_save;
	public static final int ah__unsaved_changes_cancel = R.string.ah__unsaved_changes_cancel;
	
	/**
	 * OK button label and title for ErrorDialogs.
	 */
	public static final int ah__error_dialog_ok = R.string.ah__error_dialog_ok;
	public static final int ah__error_dialog_title = R.string.ah__error_dialog_title;
}
