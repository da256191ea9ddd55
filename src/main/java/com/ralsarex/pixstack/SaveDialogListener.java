/*
 * Handles the answer to the unsaved-changes prompt before opening an image. Save runs the save
 * flow with OPEN_IMAGE as the follow-up action, while Don't save goes straight to the image
 * picker.
 */
package com.ralsarex.pixstack;

import com.ralsarex.androidhelper.ui.UnsavedChangesCallback;
import com.ralsarex.androidhelper.ui.UnsavedChangesChoice;

class SaveDialogListener implements UnsavedChangesCallback {

    final MainActivity activity;

    @Override
    public void onChoice(Object choice) {
        handleChoice((UnsavedChangesChoice) choice);
    }

    SaveDialogListener(MainActivity activity) {
    	this.activity = activity;
    }

	public void handleChoice(UnsavedChangesChoice choice) {
		// Choices other than SAVE and DONT_SAVE leave the current image as it is.
		switch (choice) {
	        case SAVE:
	            activity.runOperation(UnsavedAction.OPEN_IMAGE);
	            break;

	        case DONT_SAVE:
	            activity.pickImage();
	            break;
		}
	}

}
