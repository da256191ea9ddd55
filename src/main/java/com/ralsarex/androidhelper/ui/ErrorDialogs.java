/*
 * Shows an AlertDialog with the fixed error title, a warning icon, the given message and a single
 * OK button.
 */
package com.ralsarex.androidhelper.ui;

import android.app.AlertDialog;
import android.content.Context;

import com.ralsarex.androidhelper.IconIds;
import com.ralsarex.androidhelper.StringIds;

public class ErrorDialogs {
	public static void showErrorDialog(Context context, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The int overloads take resource IDs. The OK listener does nothing, so pressing OK only
		// triggers the button's default dismissal of the dialog.
		builder.setTitle(StringIds.ah__error_dialog_title).
			setIcon(IconIds.ah__stat_sys_warning).
			setMessage(message).
			setPositiveButton(
				StringIds.ah__error_dialog_ok, 
				new NoOpClickListener());
		
		AlertDialog errorDialog = builder.create();
		errorDialog.show();
	}
}
