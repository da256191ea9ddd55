/*
 * Maps the user's answer in the unsaved-changes dialog onto MainActivity: discarding exits, saving
 * runs the exit operation, and cancelling does nothing.
 */
package com.ralsarex.pixstack;

import com.ralsarex.androidhelper.ui.UnsavedChangesCallback;
import com.ralsarex.androidhelper.ui.UnsavedChangesChoice;

class DialogChoiceListener implements UnsavedChangesCallback {
	final MainActivity activity;
	
	@Override
	public void onChoice(Object choice) {
		handleDialogChoice((UnsavedChangesChoice)choice);
	}
	
	DialogChoiceListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	// Handle a choice from the dialog about unsaved changes
	public void handleDialogChoice(UnsavedChangesChoice choice) {
		switch(choice) {
		case DONT_SAVE:
			activity.exit();
			break;
		case SAVE:
			// Unlike DONT_SAVE, exit is not called directly here; it is requested through
			// runOperation with UnsavedAction.EXIT.
			activity.runOperation(UnsavedAction.EXIT);
			break;
		case CANCEL:
			break;
		}
	}
}
