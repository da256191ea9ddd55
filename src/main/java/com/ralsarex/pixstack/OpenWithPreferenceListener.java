/*
 * Keeps MainActivity.openWith in step with the "openWith" preference whenever that preference
 * changes.
 */
package com.ralsarex.pixstack;

import android.content.SharedPreferences;

class OpenWithPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	final MainActivity activity;
	
	OpenWithPreferenceListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, 
			String key) {
		// When the "openWith" preference changes, update the image picker
		// source stored in MainActivity.
		if (key.equals("openWith")) {
			// A missing value falls back to the gallery code, so only a stored value other than
			// that code selects the file manager.
			String defaultOpenMethod = ImagePickerSource.GALLERY.getCode();
			if (sharedPreferences
				.getString("openWith", defaultOpenMethod)
				.equals(ImagePickerSource.GALLERY.getCode())) {
				activity.openWith = ImagePickerSource.GALLERY;
			} else {
				activity.openWith = ImagePickerSource.FILE_MANAGER;
			}
		}
	}
}
