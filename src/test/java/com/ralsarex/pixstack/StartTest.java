package com.ralsarex.pixstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {
    private static final int[] IMAGE_BUTTONS = {ViewIds.save, ViewIds.save_as, ViewIds.effects,
            ViewIds.crop, ViewIds.brightness, ViewIds.contrast, ViewIds.zoom, ViewIds.history,
            ViewIds.print, ViewIds.histogram, ViewIds.curves, ViewIds.image_properties};

    @Test
    public void firstLaunchShowsLicenceAndAcceptShowsWelcome() {
        MainActivity activity = launch(MainActivity.class, null).get();
        AlertDialog eula = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(eula.isShowing());
        String licence = shadowOf(eula).getMessage().toString();
        assertTrue(licence.contains("By tapping Accept you agree"));

        eula.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(eula.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.welcome_text_view).getVisibility());

        ShadowAlertDialog.reset();
        launch(MainActivity.class, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void refusingOrBackingOutOfTheLicenceCloses() {
        MainActivity activity = launch(MainActivity.class, null).get();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());

        activity = launch(MainActivity.class, null).get();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startsWithTheImageItIsHanded() throws Exception {
        File png = writeImage("start.png", Bitmap.CompressFormat.PNG, 40, 30);
        MainActivity activity = launchAccepted(MainActivity.class, png);
        assertSame(activity.editState.bitmap, activity.imageView.bitmap);
        assertEquals(40, activity.editState.bitmap.getWidth());
        assertEquals(30, activity.editState.bitmap.getHeight());
        int[] pixels = activity.editState.bitmap.getPixels();
        assertEquals(0xFF00FF00, pixels[0]);
        assertEquals(0xFFFF0000, pixels[40 * 28 + 1]);
        assertEquals(0xFF0000FF, pixels[40 * 30 - 2]);
        for (int id : IMAGE_BUTTONS) {
            assertTrue(activity.findViewById(id).isEnabled());
        }
        assertEquals(1, activity.editState.history.getNumUndoOperations());
        assertEquals(activity.getString(StringRes.history_original_image),
                activity.editState.history.getUndoNames().get(0));
        assertFalse(activity.editState.history.isModified());
    }

    @Test
    public void aFileThatIsNoImageShowsTheUnknownFormatError() throws Exception {
        File text = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        try (FileWriter writer = new FileWriter(text)) {
            writer.write("just some words, not an image\n");
        }
        launchAccepted(MainActivity.class, null);
        MainActivity activity = launch(MainActivity.class, text).get();
        AlertDialog error = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(StringRes.error_unknown_format), shadowOf(error).getMessage().toString());
        assertNull(activity.editState.bitmap);
        for (int id : IMAGE_BUTTONS) {
            assertFalse(activity.findViewById(id).isEnabled());
        }
    }
}
