/*
 * Handles the license Accept button. It saves acceptance first, then calls onEulaAccepted only
 * when the activity implements EulaListener. Otherwise acceptance is stored and nothing else
 * happens.
 */
package com.ralsarex.pixstack;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class EulaAcceptListener implements DialogInterface.OnClickListener {

  private final SharedPreferences mPrefs;
  private final Activity activity;

  EulaAcceptListener(SharedPreferences prefs, Activity activity) {
    mPrefs = prefs;
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    Eula.markEulaAccepted(mPrefs);
    if (activity instanceof EulaListener) {
      ((EulaListener) activity).onEulaAccepted();
    }
  }
}
