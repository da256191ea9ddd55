/*
 * Shows the preference screen from the settings XML, full screen.
 */
package com.ralsarex.pixstack;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.WindowManager;

public class SettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the window has them before any content is created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(XmlIds.settings);
    }
}
