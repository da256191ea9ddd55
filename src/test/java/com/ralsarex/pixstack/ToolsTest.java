/*
 * Robolectric tests of the editor's tool buttons, each run on a newly opened generated picture:
 * opening another image through the gallery, the built-in file dialog or a file manager, the
 * settings screen, the histogram and curves dialogs, the about box with its licences, and the free
 * edition. A test taps a view id, then checks the intent that was started, the latest dialog or
 * the activity's editState. Dialog charts are read through the chart view's private dataset and
 * touched at screen points worked out from chart values.
 */
package com.ralsarex.pixstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lamerman.FileDialog;
import com.ralsarex.pixstack.free.FreeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest extends AppTestBase {
    private MainActivity openPicture() throws Exception {
        // A 40 by 30 PNG, so later checks expect width 40 and 40 × 30 = 1200 pixels.
        return launchAccepted(MainActivity.class, writeImage("tools.png", Bitmap.CompressFormat.PNG, 40, 30));
    }

    private Intent lastPick(Activity activity) {
        // Takes the next intent started for a result off the shadow's queue, so each tap needs its
        // own call and intents come back in tap order.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void openPicksThroughGalleryOrFileManager() throws Exception {
        MainActivity activity = openPicture();
        File other = writeImage("other.png", Bitmap.CompressFormat.PNG, 20, 10);
        tap(activity, ViewIds.open_file);
        Intent gallery = lastPick(activity);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A cancelled pick with no data must leave the open picture, still 40 wide, in place.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        assertEquals(40, activity.editState.bitmap.getWidth());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(other)));
        settle();
        assertEquals(20, activity.editState.bitmap.getWidth());

        // Writing the preference directly switches the next open to the built-in file dialog,
        // which starts at external storage, opens files only and answers with RESULT_PATH.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("openWith", "1").commit();
        tap(activity, ViewIds.open_file);
        Intent builtIn = lastPick(activity);
        assertEquals(FileDialog.class.getName(), builtIn.getComponent().getClassName());
        assertEquals(Environment.getExternalStorageDirectory().toURI().getPath(), builtIn.getStringExtra("START_PATH"));
        assertFalse(builtIn.getBooleanExtra("CAN_SELECT_DIR", true));
        assertEquals(1, builtIn.getIntExtra("SELECTION_MODE", -1));
        shadowOf(activity).receiveResult(builtIn, Activity.RESULT_OK, new Intent().putExtra("RESULT_PATH",
                writeImage("picked.png", Bitmap.CompressFormat.PNG, 12, 8).getAbsolutePath()));
        settle();
        assertEquals(12, activity.editState.bitmap.getWidth());

        // With openWith still "1", registering an activity for the file manager's pick action
        // makes the next open use that action, so a resolvable file manager wins over the built-in
        // dialog.
        Intent oi = new Intent("org.openintents.action.PICK_FILE");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.openintents.filemanager";
        info.activityInfo.name = "FileManagerActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(oi, info);
        tap(activity, ViewIds.open_file);
        Intent manager = lastPick(activity);
        assertEquals("org.openintents.action.PICK_FILE", manager.getAction());
        assertEquals(activity.getString(StringRes.oi_fm_select_image), manager.getStringExtra("org.openintents.extra.TITLE"));
        shadowOf(activity).receiveResult(manager, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(writeImage("oi.png", Bitmap.CompressFormat.PNG, 30, 10))));
        settle();
        assertEquals(30, activity.editState.bitmap.getWidth());
    }

    @Test
    public void settingsHoldBothPreferences() throws Exception {
        MainActivity activity = openPicture();
        tap(activity, ViewIds.settings);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Robolectric does not start the activity behind a started intent, so it is built here
        // from that intent.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        android.preference.ListPreference openWith =
                (android.preference.ListPreference) settings.getPreferenceScreen().findPreference("openWith");
        android.preference.CheckBoxPreference compress =
                (android.preference.CheckBoxPreference) settings.getPreferenceScreen().findPreference("compressUndoRedoImages");
        assertEquals("0", openWith.getValue());
        assertFalse(compress.isChecked());
        // The change reaches the running activity, where value "1" is FILE_MANAGER.
        openWith.setValue("1");
        assertEquals(ImagePickerSource.FILE_MANAGER, activity.openWith);
    }

    private org.achartengine.model.XYSeries series(View chart, int index) throws Exception {
        // Reads the chart view's private dataset field by reflection, so it depends on the chart
        // class keeping its series under that name.
        java.lang.reflect.Field field = chart.getClass().getDeclaredField("dataset");
        field.setAccessible(true);
        return ((org.achartengine.model.XYMultipleSeriesDataset) field.get(chart)).getSeriesAt(index);
    }

    private View chartOf(android.app.Dialog dialog) {
        // The chart view is the first child of the dialog's chart container.
        return ((LinearLayout) dialog.findViewById(ViewIds.chart)).getChildAt(0);
    }

    @Test
    public void histogramCountsEachChannelAndRemembersTheChoice() throws Exception {
        MainActivity activity = openPicture();
        tap(activity, ViewIds.histogram);
        AlertDialog dialog = latestAlert();
        Spinner channel = dialog.findViewById(ViewIds.channel);
        assertEquals(5, channel.getCount());
        assertEquals(activity.getString(StringRes.histogram_dialog_rgb), channel.getSelectedItem().toString());
        View chart = chartOf(dialog);
        org.achartengine.model.XYSeries red = series(chart, 0);
        // One point per channel value; red splits 280 at 255 and 920 at 0, which sum to all 1200
        // pixels.
        assertEquals(256, red.getItemCount());
        assertEquals(20 * 14, (int) red.getY(255));
        assertEquals(40 * 16 + 20 * 14, (int) red.getY(0));
        assertEquals(40 * 16, (int) series(chart, 1).getY(255));

        // Choice 3 is alpha, as the reopened dialog shows; all 1200 pixels sit at 255, so the
        // picture is fully opaque. The new selection reaches the dialog only once the main looper
        // is idled.
        channel.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1200, (int) series(chart, 0).getY(255));
        dialog.dismiss();

        // Reopening shows alpha again, so the last channel is kept between dialogs.
        tap(activity, ViewIds.histogram);
        Spinner again = latestAlert().findViewById(ViewIds.channel);
        assertEquals(activity.getString(StringRes.histogram_dialog_alpha), again.getSelectedItem().toString());
    }

    private void tapChart(View chart, double x, double y) {
        // Inverts the chart's value-to-screen mapping, taking an inset of 10 dp per side and both
        // axes spanning 0 to 255. For x 64 on a chart 520 px wide at density 1: 10 + 64 / 255 ×
        // 500 ≈ 135.5.
        float m = 10 * chart.getResources().getDisplayMetrics().density;
        float sx = (float) (m + x / 255 * (chart.getWidth() - 2 * m));
        float sy = (float) (chart.getHeight() - m - y / 255 * (chart.getHeight() - 2 * m));
        // A down and an up at the same point, 10 ms apart, then an idle so posted work runs.
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, sy, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, sx, sy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void curvesAddPointsResetAndApplyTheSpline() throws Exception {
        // Every pixel is 0x80 = 128 in each colour, so one pixel shows the curve's whole effect.
        MainActivity activity = launchAccepted(MainActivity.class, writePixels("grey.png", 40, 30, (x, y) -> 0xFF808080));
        tap(activity, ViewIds.curves);
        AlertDialog dialog = latestAlert();
        View chart = chartOf(dialog);
        org.achartengine.model.XYSeries curve = series(chart, 0);
        // Points are read by index, index 128 standing for input 128; the starting curve maps 128
        // to 128.
        assertEquals(128, curve.getY(128), 0.001);
        // The tap adds a control point that the spline then passes within 2 of.
        tapChart(chart, 64, 192);
        assertEquals(192, curve.getY(64), 2.0);
        double[] shape = {curve.getY(32), curve.getY(128), curve.getY(200)};
        // An x of 300 lies past the 0 to 255 axis; sampling three places shows the curve is left
        // unchanged.
        tapChart(chart, 300, 100);
        assertEquals(shape[0], curve.getY(32), 0.001);
        assertEquals(shape[1], curve.getY(128), 0.001);
        assertEquals(shape[2], curve.getY(200), 0.001);
        // The neutral button resets to the straight curve without closing the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals(64, curve.getY(64), 0.001);
        assertTrue(dialog.isShowing());

        // After one point at (128, 64) and choice 0, which the reopened dialog shows is red, OK
        // changes red only: it becomes the rounded curve value at 128, about 64, while green stays
        // 128.
        tapChart(chart, 128, 64);
        ((Spinner) dialog.findViewById(ViewIds.channel)).setSelection(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        int grey = activity.editState.bitmap.getPixels()[0];
        assertEquals((int) Math.round(curve.getY(128)), Color.red(grey));
        assertEquals(64, Color.red(grey), 3);
        assertEquals(128, Color.green(grey));
        assertEquals(activity.getString(StringRes.color_curve_adjustment),
                activity.editState.history.getUndoNames().get(1));

        tap(activity, ViewIds.curves);
        Spinner again = latestAlert().findViewById(ViewIds.channel);
        assertEquals(activity.getString(StringRes.curves_dialog_red), again.getSelectedItem().toString());
    }

    @Test
    public void aboutShowsTheVersionAndOpensEachLicence() throws Exception {
        MainActivity activity = openPicture();
        tap(activity, ViewIds.about);
        AlertDialog about = latestAlert();
        assertEquals("Version 1.0", ((TextView) about.findViewById(ViewIds.about_dialog_version)).getText().toString());
        // Each licence link opens its own alert, which latestAlert then returns; the LZ4 one must
        // contain BSD, and Back closes it.
        clickLink(about.findViewById(ViewIds.about_dialog_lz4_license));
        AlertDialog licence = latestAlert();
        assertEquals(activity.getString(StringRes.about_lz4_license_title), shadowOf(licence).getTitle().toString());
        assertTrue(shadowOf(licence).getMessage().toString().contains("BSD"));
        licence.onBackPressed();
        assertFalse(licence.isShowing());

        // The other licences only have to show a message longer than 50 characters.
        int[] links = {ViewIds.about_dialog_license_terms, ViewIds.about_dialog_freeimage_license,
                ViewIds.about_dialog_achartengine_license, ViewIds.about_dialog_apache_commons_math_license,
                ViewIds.about_dialog_android_file_dialog_license, ViewIds.about_dialog_color_picker_license,
                ViewIds.about_dialog_linden_hill_license};
        for (int link : links) {
            clickLink(about.findViewById(link));
            assertTrue(shadowOf(latestAlert()).getMessage().length() > 50);
        }

        // The CPOL link shows the bundled page in a web view, found through ShadowDialog instead
        // of latestAlert.
        clickLink(about.findViewById(ViewIds.about_dialog_cpol));
        android.webkit.WebView web = ShadowDialog.getLatestDialog().findViewById(ViewIds.ah__web_view);
        assertEquals("file:///android_asset/CPOL_1.02.htm", shadowOf(web).getLastLoadedUrl());
        about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(about.isShowing());
    }

    @Test
    public void freeEditionOpensAndEditsLikeTheFullOne() throws Exception {
        FreeMainActivity activity = launchAccepted(FreeMainActivity.class,
                writeImage("free.png", Bitmap.CompressFormat.PNG, 40, 30));
        LinearLayout main = activity.findViewById(ViewIds.main_layout);
        // The free layout puts the banner ad view first and the editor's relativeLayout3 second.
        assertTrue(main.getChildAt(0) instanceof com.google.ads.AdView);
        assertSame(activity.findViewById(ViewIds.relativeLayout3), main.getChildAt(1));
        pickEffect(activity, StringRes.image_effect_invert);
        // The cast works because FreeMainActivity is a MainActivity, so the same edit state holds
        // the result.
        ImageDocument document = ((MainActivity) activity).getEditState();
        // Index 40 × 29 = 1160 is x 0 on the last row, y 29, of the 40-wide picture.
        assertEquals(0xFF00FFFF, document.bitmap.getPixels()[40 * 29]);
        assertNotNull(document.history.getUndoNames().get(1));
    }
}
