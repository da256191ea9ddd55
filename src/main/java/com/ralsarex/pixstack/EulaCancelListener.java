/*
 * Treats cancelling the license dialog, such as with the back button, like a refusal by finishing
 * the activity.
 */
package com.ralsarex.pixstack;

import android.app.Activity;
import android.content.DialogInterface;

class EulaCancelListener implements DialogInterface.OnCancelListener {
  private final Activity activity;

  EulaCancelListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    Eula.finishActivity(activity);
  }
}
