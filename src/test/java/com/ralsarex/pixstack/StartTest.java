/*
 * Starts the main activity the way a new user would and checks what follows from the licence
 * prompt and from the file or content link it is handed. Accepting the licence shows the welcome
 * text and is remembered, while refusing or cancelling closes the activity. A readable image
 * becomes both the edited bitmap and the one shown, enables the image buttons and starts a history
 * holding only the original. A link with no usable path or a file that is no image leaves no
 * bitmap and shows an error.
 */
package com.ralsarex.pixstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {
    /**
     * Buttons that need a loaded image; they are checked enabled after a good load and disabled
     * after a failed one.
     */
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
        // A second launch shows no dialog, so the acceptance was kept.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void refusingOrBackingOutOfTheLicenceCloses() {
        MainActivity activity = launch(MainActivity.class, null).get();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        // Refusing the licence or backing out of it must both finish the activity.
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
        // The view shows the same bitmap object that the edit state holds.
        assertSame(activity.editState.bitmap, activity.imageView.bitmap);
        assertEquals(40, activity.editState.bitmap.getWidth());
        assertEquals(30, activity.editState.bitmap.getHeight());
        int[] pixels = activity.editState.bitmap.getPixels();
        // Colours expected at (0,0), (1,28) and (38,29) of the written 40 by 30 image.
        assertEquals(0xFF00FF00, pixels[0]);
        assertEquals(0xFFFF0000, pixels[40 * 28 + 1]);
        assertEquals(0xFF0000FF, pixels[40 * 30 - 2]);
        for (int id : IMAGE_BUTTONS) {
            assertTrue(activity.findViewById(id).isEnabled());
        }
        assertEquals(1, activity.editState.history.getNumUndoOperations());
        assertEquals(activity.getString(StringRes.history_original_image),
                activity.editState.history.getUndoNames().get(0));
        // A freshly opened image has only the original history entry and counts as unmodified.
        assertFalse(activity.editState.history.isModified());
    }

    /** A content URI whose provider gives no row, then a row with no file path column. */
    @Test
    public void aContentUriWithoutAPathShowsAnError() {
        // Accepts the licence first so that later starts show the load error rather than the
        // licence prompt.
        launchAccepted(MainActivity.class, null);
        MatrixCursor noRow = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
        MatrixCursor noPath = new MatrixCursor(new String[] {MediaStore.Images.Media.TITLE});
        noPath.addRow(new Object[] {"holiday"});
        for (MatrixCursor cursor : new MatrixCursor[] {noRow, noPath}) {
            // The provider answers every query with the current cursor: first one with no rows,
            // then one lacking the file path column.
            ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
                @Override public boolean onCreate() { return true; }
                @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return cursor; }
                @Override public String getType(Uri uri) { return null; }
                @Override public Uri insert(Uri uri, ContentValues values) { return null; }
                @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
                @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
            });
            Intent view = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction(Intent.ACTION_VIEW)
                    .setData(Uri.parse("content://media/external/images/media/7"));
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, view).setup().get();
            settle();
            assertNull(activity.editState.bitmap);
            assertTrue(latestAlert().isShowing());
            // The activity must close the cursor in both cases.
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void aFileThatIsNoImageShowsTheUnknownFormatError() throws Exception {
        File text = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        try (FileWriter writer = new FileWriter(text)) {
            writer.write("just some words, not an image\n");
        }
        // Accepts the licence first so the text file's launch shows the format error.
        launchAccepted(MainActivity.class, null);
        MainActivity activity = launch(MainActivity.class, text).get();
        AlertDialog error = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(StringRes.error_unknown_format), shadowOf(error).getMessage().toString());
        assertNull(activity.editState.bitmap);
        for (int id : IMAGE_BUTTONS) {
            // With no image loaded, every image button stays disabled.
            assertFalse(activity.findViewById(id).isEnabled());
        }
    }
}
