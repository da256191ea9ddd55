/*
 * Handles the license Refuse button by finishing the activity, so the app cannot be used without
 * acceptance.
 */
package com.ralsarex.pixstack;

import android.app.Activity;
import android.content.DialogInterface;

class EulaRefuseListener implements DialogInterface.OnClickListener {
  private final Activity activity;

  EulaRefuseListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    Eula.finishActivity(activity);
  }
}
