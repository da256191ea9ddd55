package com.ralsarex.pixstack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Starts the app as a user would and runs its background tasks to the end. */
public abstract class AppTestBase {
    protected PausedExecutorService executor;

    @Before
    public void setUpExecutor() {
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    /** Runs queued background work and the main looper until both are quiet. */
    protected void settle() {
        for (int i = 0; i < 50; i++) {
            int ran = executor.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (ran == 0 && !executor.hasQueuedTasks()) {
                return;
            }
        }
    }

    protected <T extends Activity> ActivityController<T> launch(Class<T> type, File image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (image != null) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(image));
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    /** The first launch, with the licence accepted through its dialog. */
    protected <T extends Activity> T launchAccepted(Class<T> type, File image) {
        ActivityController<T> controller = launch(type, image);
        AlertDialog eula = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (eula != null && eula.isShowing()) {
            eula.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle();
        }
        return controller.get();
    }

    /** Taps a view and lets what it starts run. */
    protected void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Follows the first link in the view's text. */
    protected static void clickLink(TextView view) {
        Spanned text = (Spanned) view.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static AlertDialog latestAlert() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The position of the entry that shows label. */
    protected static int indexOf(AdapterView<?> list, String label) {
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().equals(label)) {
                return i;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** Opens the effects list and taps the entry with that label, leaving it to run. */
    protected void startEffect(MainActivity activity, int labelId) {
        tap(activity, ViewIds.effects);
        ListView list = ShadowDialog.getLatestDialog().findViewById(ViewIds.list);
        int row = indexOf(list, activity.getString(labelId));
        list.performItemClick(null, row, row);
    }

    protected void pickEffect(MainActivity activity, int labelId) {
        startEffect(activity, labelId);
        settle();
    }

    /** Writes a PNG whose pixel (x, y) is color.applyAsInt(x, y). */
    protected static File writePixels(String name, int width, int height, java.util.function.IntBinaryOperator color)
            throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, color.applyAsInt(x, y));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Writes a width x height image: the top 16 rows green, below them left half red and
     *  right half blue. */
    protected static File writeImage(String name, Bitmap.CompressFormat format, int width, int height)
            throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, y < 16 ? 0xFF00FF00 : x < width / 2 ? 0xFFFF0000 : 0xFF0000FF);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }
}
