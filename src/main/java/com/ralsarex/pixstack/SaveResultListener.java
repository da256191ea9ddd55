/*
 * Runs the action that was waiting on a save once the save reports its outcome. After IMAGE_SAVED
 * it opens the image picker for OPEN_IMAGE or exits for EXIT.
 */
package com.ralsarex.pixstack;

import com.ralsarex.androidhelper.ui.UnsavedChangesCallback;

class SaveResultListener implements UnsavedChangesCallback {

    final MainActivity activity;
    private final UnsavedAction choice;

    @Override
    public void onChoice(Object result) {
        handleResult((SaveOutcome) result);
    }

    SaveResultListener(MainActivity activity, UnsavedAction choice) {
    	this.activity = activity;
		this.choice = choice;
    }
    
	public void handleResult(SaveOutcome result) {
		// Only IMAGE_SAVED acts; any other outcome leaves the pending action undone.
		switch (result) {
            case IMAGE_SAVED:
                switch (choice) {
                    case OPEN_IMAGE:
        				activity.pickImage();
                    	break;
                    	
                    case EXIT:
                    	activity.exit();
                    	break;
                }
                break;

            // if the image is still not saved (canceled, or error), don't exit or load
		}
	}
	
}
