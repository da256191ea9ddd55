/*
 * Gates an activity on license acceptance stored as the "eulaAccepted" boolean in default shared
 * preferences. If the flag is unset, it shows license.txt from assets in a cancelable dialog.
 * Accepting saves the flag and notifies the activity. Refusing or cancelling finishes the
 * activity.
 */
package com.ralsarex.pixstack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralsarex.androidhelper.AndroidUtils;

public class Eula {

  public static boolean showEulaIfNeeded(Activity activity) {
    boolean eulaAccepted;

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    eulaAccepted = prefs.getBoolean("eulaAccepted", false);

    if (!eulaAccepted) {

      String licenseText = AndroidUtils.readAssetAsString(activity, "license.txt");

      AlertDialog.Builder b = new AlertDialog.Builder(activity);

      b.setTitle(StringRes.eula_title).setMessage(licenseText).setCancelable(true)
          .setPositiveButton(StringRes.eula_accept, new EulaAcceptListener(prefs, activity))
          .setNegativeButton(StringRes.eula_refuse, new EulaRefuseListener(activity))
          .setOnCancelListener(new EulaCancelListener(activity));

      final AlertDialog ad = b.create();
      // show() returns at once, so the user's choice arrives later through the listeners.
      ad.show();
    }

    // Returns the flag as read before the dialog. A first-run caller gets false and learns of
    // acceptance only through EulaListener.
    return eulaAccepted;
  }

  static void markEulaAccepted(SharedPreferences prefs) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("eulaAccepted", true);
    // commit() writes synchronously, so the flag is stored before the activity is notified.
    editor.commit();
  }

  static void finishActivity(Activity activity) {
    activity.finish();
  }

}
