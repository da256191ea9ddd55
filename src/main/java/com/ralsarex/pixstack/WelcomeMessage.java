package com.ralsarex.pixstack;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.widget.TextView;

public class WelcomeMessage {
  private TextView welcomeView;
  private boolean welcomeShown = false;

  /**
   * Counts every launch. The welcome shows only on the very first run when no image is being
   * opened, so a first run that opens an image never shows it.
   */
  public void showWelcomeOnFirstRun(Activity activity, boolean loadingImage) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    int numTimesRun = prefs.getInt("numTimesRun", 0) + 1;
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("numTimesRun", numTimesRun);
    editor.commit();
    
    if (numTimesRun == 1 && !loadingImage) {
      welcomeView = (TextView) activity.findViewById(ViewIds.welcome_text_view);
      Typeface childFace = Typeface.createFromAsset(activity.getAssets(), "Linden Hill.otf");
      welcomeView.setTypeface(childFace);
      welcomeView.setVisibility(TextView.VISIBLE);
      welcomeShown = true;
    }
  }
  
  public void hideWelcome() {
    // welcomeView is set only when the welcome was shown.
    if (welcomeShown) {
      welcomeView.setVisibility(TextView.GONE);
    }
  }
}
