/*
 * Builds a three-button warning dialog about unsaved changes and reports the pressed button to the
 * callback as SAVE, DONT_SAVE or CANCEL. Each button gets its own listener wrapping the same
 * callback. Only button clicks reach the callback, so closing the dialog another way reports no
 * choice.
 */
package com.ralsarex.androidhelper.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;

import com.ralsarex.androidhelper.IconIds;
import com.ralsarex.androidhelper.StringIds;

public class UnsavedChangesDialog {
	public static void showUnsavedChangesDialog(UnsavedChangesCallback callback, Context context, String cardLabel) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// cardLabel is substituted into the message resource by String.format and the result is
		// parsed as HTML, so markup in either the resource or the label is rendered rather than
		// shown literally.
		builder.setTitle(StringIds.ah__unsaved_changes_title).
			setIcon(IconIds.ah__stat_sys_warning).
			setMessage(Html.fromHtml(String.format(context.getString(StringIds.ah__unsaved_changes_message), cardLabel))).
			setPositiveButton(
				StringIds.ah__unsaved_changes_save, 
				new SaveClickListener(callback)).
			setNeutralButton(
				StringIds.ah__unsaved_changes_dont_save, 
				new DontSaveClickListener(callback)).
			setNegativeButton(
				StringIds.ah__unsaved_changes_cancel, 
				new CancelClickListener(callback));
		
		AlertDialog unsavedChangesDialog = builder.create();
		unsavedChangesDialog.show();
	}
}
