/*
 * Drives MainActivity end to end under Robolectric. Each test opens a generated image through the
 * licence-accepting launch, taps toolbar ids, answers dialogs and settles background work. It then
 * checks the edited bitmap, its undo history, the files written to disk or the intents started.
 * Private helpers turn image coordinates into touch drags, step through save as and walk the
 * history list.
 */
package com.ralsarex.pixstack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralsarex.pixstack.format.ImageFormat;
import com.ralsarex.pixstack.mybitmap.MyBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class EditingTest extends AppTestBase {
    /**
     * Every test opens through this, so any licence dialog is accepted before the activity is
     * used.
     */
    private MainActivity open(File image) {
        return launchAccepted(MainActivity.class, image);
    }

    /**
     * Applies the default selection unchanged: a 40 x 30 image becomes 32 x 24, the same
     * tenth-of-a-side inset seen in the 400 x 300 case.
     */
    private void crop(MainActivity activity) {
        tap(activity, ViewIds.crop);
        tap(activity, ViewIds.apply);
    }

    /**
     * Sends down, one move and up at the mapped screen points, 10 ms apart, so the view sees a
     * single drag from (x0, y0) to (x1, y1) in image coordinates.
     */
    private void drag(MainActivity activity, float x0, float y0, float x1, float y1) {
        MyImageView view = activity.imageView;
        long t = SystemClock.uptimeMillis();
        float[] from = toScreen(view, x0, y0), to = toScreen(view, x1, y1);
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to[0], to[1], 0));
    }

    /**
     * Treats ox and oy as the image point shown at the screen origin, so image x lands (x - ox) *
     * zoom pixels in; with ox 10 and zoom 2, image 40 maps to screen 60.
     */
    private static float[] toScreen(MyImageView view, float x, float y) {
        float zoom = view.getZoom();
        float ox = view.mapCoordinate(0, Axis.X, false), oy = view.mapCoordinate(0, Axis.Y, false);
        return new float[] {(x - ox) * zoom, (y - oy) * zoom};
    }

    @Test
    public void cropDragsEdgesAndWholeRectangleThenApplies() throws Exception {
        MainActivity activity = open(writeImage("crop.png", Bitmap.CompressFormat.PNG, 400, 300));
        tap(activity, ViewIds.crop);
        Rect selection = activity.imageView.getSelectionRectangle();
        // A 400 x 300 image opens with the selection inset a tenth on each side: 40 and 30 in,
        // ending at 360 and 270.
        assertEquals(new Rect(40, 30, 360, 270), selection);
        // Starting on the left edge at mid-height moves only that edge, to 100.
        drag(activity, 40, 150, 100, 150);
        assertEquals(100, selection.left);
        // Starting inside the rectangle moves it whole by (+100, +50): left 100 to 200, top 30 to
        // 80, right 360 to 460, bottom 270 to 320. The selection is read only once above, so the
        // same object must reflect each drag.
        drag(activity, 230, 150, 330, 200);
        assertEquals(new Rect(200, 80, 460, 320), selection);
        int[] before = activity.editState.bitmap.getPixels().clone();
        tap(activity, ViewIds.apply);
        MyBitmap bitmap = activity.editState.bitmap;
        // The rectangle runs past the 400 x 300 image, so the result is clipped to x 200..400 and
        // y 80..300, giving 200 x 220.
        assertEquals(200, bitmap.getWidth());
        assertEquals(220, bitmap.getHeight());
        // Corner pixels check the offset with row-major index y * width + x: new (0, 0) is old
        // (200, 80) and new (199, 219) is old (399, 299).
        assertEquals(before[80 * 400 + 200], bitmap.getPixels()[0]);
        assertEquals(before[299 * 400 + 399], bitmap.getPixels()[219 * 200 + 199]);
        // Entry 0 is the opened image, so entry 1 is the crop.
        assertEquals(activity.getString(StringRes.crop_description),
                activity.editState.history.getUndoNames().get(1));
    }

    @Test
    public void cropCancelAndBackLeaveTheImage() throws Exception {
        MainActivity activity = open(writeImage("keep.png", Bitmap.CompressFormat.PNG, 40, 30));
        // Cancel and the back key both leave crop mode without adding a step, so the single undo
        // step is still the opened image.
        tap(activity, ViewIds.crop);
        tap(activity, ViewIds.cancel);
        tap(activity, ViewIds.crop);
        activity.onBackPressed();
        settle();
        assertEquals(40, activity.editState.bitmap.getWidth());
        assertEquals(1, activity.editState.history.getNumUndoOperations());
        assertFalse(activity.imageView.getShowSelectionRectangle());
        // Back here only closes the selection, not the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void saveWritesTheChangeBackToItsFile() throws Exception {
        File png = writeImage("save.png", Bitmap.CompressFormat.PNG, 40, 30);
        MainActivity activity = open(png);
        // Saving writes the 32 x 24 crop over the same PNG path and clears the modified flag.
        crop(activity);
        assertTrue(activity.editState.history.isModified());
        tap(activity, ViewIds.save);
        MyBitmap saved = MyBitmap.load(png.getPath());
        assertEquals(32, saved.getWidth());
        assertEquals(24, saved.getHeight());
        assertFalse(activity.editState.history.isModified());
    }

    @Test
    public void saveOfAFormatThatCannotBeWrittenOpensSaveAs() throws Exception {
        // The XBM file is written by hand because the platform bitmap encoder cannot produce that
        // format.
        File xbm = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mono.xbm");
        try (FileWriter writer = new FileWriter(xbm)) {
            writer.write("#define mono_width 8\n#define mono_height 2\nstatic char mono_bits[] = {\n0x0f, 0xf0 };\n");
        }
        MainActivity activity = open(xbm);
        assertEquals(ImageFormat.FIF_XBM, activity.editState.bitmap.getFormat());
        // Save cannot write XBM back, so the save-as dialog opens instead and proposes the same
        // base name.
        tap(activity, ViewIds.save);
        EditText name = latestAlert().findViewById(ViewIds.fileNameText);
        assertTrue(name.getText().toString().startsWith("mono."));
    }

    private Spinner selectType(AlertDialog dialog, String label) {
        Spinner types = dialog.findViewById(ViewIds.fileTypeSpinner);
        int i = indexOf(types, label);
        types.setSelection(i);
        // Calls onItemSelected directly after setSelection so the dialog's reaction to the new
        // type runs before the checks that follow.
        types.getOnItemSelectedListener().onItemSelected(types, null, i, i);
        return types;
    }

    /**
     * Picks a type, then compression and bit depth by spinner position, where a negative value
     * leaves that spinner as it is. Returns the saved file reloaded from the cache folder under
     * the name the dialog proposed.
     */
    private MyBitmap saveAs(MainActivity activity, String type, int compression, int depth) {
        tap(activity, ViewIds.save_as);
        AlertDialog dialog = latestAlert();
        selectType(dialog, type);
        EditText name = dialog.findViewById(ViewIds.fileNameText);
        if (compression >= 0) {
            ((Spinner) dialog.findViewById(ViewIds.compressionSpinner)).setSelection(compression);
        }
        if (depth >= 0) {
            ((Spinner) dialog.findViewById(ViewIds.bitDepthSpinner)).setSelection(depth);
        }
        String file = name.getText().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        return MyBitmap.load(new File(RuntimeEnvironment.getApplication().getCacheDir(), file).getPath());
    }

    @Test
    public void saveAsListsTheTypesAndRefusesAnEmptyName() throws Exception {
        MainActivity activity = open(writeImage("as.png", Bitmap.CompressFormat.PNG, 40, 30));
        tap(activity, ViewIds.save_as);
        AlertDialog dialog = latestAlert();
        Spinner types = dialog.findViewById(ViewIds.fileTypeSpinner);
        // 18 types in ascending label order, with PNG preselected for a PNG and its bit depth row
        // shown.
        assertEquals(18, types.getCount());
        for (int i = 1; i < types.getCount(); i++) {
            assertTrue(types.getItemAtPosition(i - 1).toString().compareTo(types.getItemAtPosition(i).toString()) <= 0);
        }
        assertEquals("PNG", types.getSelectedItem().toString());
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(ViewIds.bitDepthLayout).getVisibility());

        selectType(dialog, "JPEG");
        // Choosing JPEG swaps the extension in the proposed name, shows compression and hides bit
        // depth; GIF then hides compression as well.
        assertEquals("as.jpg", ((EditText) dialog.findViewById(ViewIds.fileNameText)).getText().toString());
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(ViewIds.compressionLayout).getVisibility());
        assertEquals(android.view.View.GONE, dialog.findViewById(ViewIds.bitDepthLayout).getVisibility());
        selectType(dialog, "GIF");
        assertEquals(android.view.View.GONE, dialog.findViewById(ViewIds.compressionLayout).getVisibility());

        EditText name = dialog.findViewById(ViewIds.fileNameText);
        // An empty name sets an error on the field and keeps the dialog open instead of saving.
        name.setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(activity.getString(StringRes.dialog_save_file_filename_error), name.getError().toString());
        assertTrue(dialog.isShowing());
    }

    /** Each run takes its own conversion in the native writer: JPEG falls back to 24 bits, PNG 8 is
     *  quantised to a palette, PNG 24 drops alpha, PNG 32 keeps it, BMP 16 is packed 5-6-5. */
    @Test
    public void saveAsWritesJpegAndEachDepthThroughItsOwnConversion() throws Exception {
        MainActivity activity = open(writeImage("as.png", Bitmap.CompressFormat.PNG, 40, 30));
        // Pixel 0 gets alpha 0x80 on pure red so the 32-bit PNG can be checked for keeping alpha
        // exactly.
        activity.editState.bitmap.getPixels()[0] = 0x80FF0000;
        MyBitmap jpeg = saveAs(activity, "JPEG", 1, -1);
        assertEquals(ImageFormat.FIF_JPEG, jpeg.getFormat());
        assertEquals(activity.editState.bitmap.getWidth(), jpeg.getWidth());
        // Depth positions 0, 1 and 2 for PNG give 8, 24 and 32 bits per pixel.
        assertEquals(8, saveAs(activity, "PNG", 0, 0).getBpp());
        assertEquals(24, saveAs(activity, "PNG", 0, 1).getBpp());
        MyBitmap png32 = saveAs(activity, "PNG", 0, 2);
        assertEquals(32, png32.getBpp());
        assertEquals(0x80FF0000, png32.getPixels()[0]);
        // For BMP, depth position 0 gives 16 bits.
        MyBitmap bmp = saveAs(activity, "BMP", 0, 0);
        assertEquals(16, bmp.getBpp());
        // After the last save as, the open bitmap's own format is BMP.
        assertEquals(ImageFormat.FIF_BMP, activity.editState.bitmap.getFormat());
    }

    private ListView showHistory(MainActivity activity) {
        tap(activity, ViewIds.history);
        // The history dialog lists one row per step.
        return ShadowDialog.getLatestDialog().findViewById(ViewIds.list);
    }

    private void historyRoundTrip(MainActivity activity) {
        // Taken before the crop and invert, to compare after going back to step 0.
        int[] original = activity.editState.bitmap.getPixels().clone();
        crop(activity);
        pickEffect(activity, StringRes.image_effect_invert);
        int[] inverted = activity.editState.bitmap.getPixels().clone();
        // Opened image, crop and invert make three steps.
        assertEquals(3, activity.editState.history.getNumUndoOperations());

        ListView list = showHistory(activity);
        // Row 0 returns to the opened image: full 40 width and the original pixels.
        list.performItemClick(null, 0, 0);
        settle();
        assertEquals(40, activity.editState.bitmap.getWidth());
        assertArrayEquals(original, activity.editState.bitmap.getPixels());

        list = showHistory(activity);
        // All three rows remain after going back; rows past the current step show gray as redo
        // entries.
        assertEquals(3, list.getCount());
        int normal = ((TextView) list.getAdapter().getView(0, null, list)).getCurrentTextColor();
        TextView redo = (TextView) list.getAdapter().getView(2, null, list);
        assertEquals(Color.GRAY, redo.getCurrentTextColor());
        assertNotEquals(Color.GRAY, normal);
        // Row 0, built by reusing the gray redo view, must get the normal color back, so recycled
        // rows are reset.
        assertEquals(normal, ((TextView) list.getAdapter().getView(0, redo, list)).getCurrentTextColor());
        // Row 2 redoes both steps, giving the inverted pixels.
        list.performItemClick(null, 2, 2);
        settle();
        assertArrayEquals(inverted, activity.editState.bitmap.getPixels());

        // Each back press undoes one step: first the invert, leaving the 32-wide crop, then the
        // crop itself.
        activity.onBackPressed();
        assertEquals(32, activity.editState.bitmap.getWidth());
        activity.onBackPressed();
        assertEquals(40, activity.editState.bitmap.getWidth());
        assertArrayEquals(original, activity.editState.bitmap.getPixels());
    }

    @Test
    public void historyUndoesAndRedoesAcrossACrop() throws Exception {
        historyRoundTrip(open(writeImage("h.png", Bitmap.CompressFormat.PNG, 40, 30)));
    }

    @Test
    public void historyWorksWithCompressedSteps() throws Exception {
        // The same round trip with steps stored compressed; the preference is set before opening
        // so this run uses it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("compressUndoRedoImages", true).commit();
        historyRoundTrip(open(writeImage("hc.png", Bitmap.CompressFormat.PNG, 40, 30)));
    }

    @Test
    public void backWithUnsavedChangesAsksFirst() throws Exception {
        File png = writeImage("back.png", Bitmap.CompressFormat.PNG, 40, 30);
        MainActivity activity = open(png);
        crop(activity);
        // The first back press undoes the crop; the second, with nothing left to undo, asks about
        // unsaved changes and names the file.
        activity.onBackPressed();
        activity.onBackPressed();
        AlertDialog ask = latestAlert();
        assertTrue(shadowOf(ask).getMessage().toString().contains("back.png"));
        // Negative cancels and the activity stays.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Neutral leaves without saving.
        latestAlert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        assertTrue(activity.isFinishing());

        MainActivity saver = open(png);
        crop(saver);
        // Undoing directly on the history leaves no step for back to undo, so the one press asks
        // at once; positive saves the 40-wide image before leaving.
        saver.editState.history.undo(saver.editState.bitmap, 1);
        saver.onBackPressed();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(saver.isFinishing());
        assertEquals(40, MyBitmap.load(png.getPath()).getWidth());
    }

    @Test
    public void openWithUnsavedChangesAsksThenPicks() throws Exception {
        File png = writeImage("open.png", Bitmap.CompressFormat.PNG, 40, 30);
        MainActivity activity = open(png);
        crop(activity);
        // With unsaved changes, opening asks first: neutral goes on to the picker without saving,
        // positive saves the 32-wide crop and then picks.
        tap(activity, ViewIds.open_file);
        latestAlert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        tap(activity, ViewIds.open_file);
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(32, MyBitmap.load(png.getPath()).getWidth());
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void recreatingKeepsTheImageAndItsHistory() throws Exception {
        // The first launch takes the licence dialog, so the second can use plain launch, which
        // accepts nothing.
        launchAccepted(MainActivity.class, null);
        ActivityController<MainActivity> controller = launch(MainActivity.class,
                writeImage("keep.png", Bitmap.CompressFormat.PNG, 40, 30));
        crop(controller.get());
        MyBitmap bitmap = controller.get().editState.bitmap;
        // After recreation an equal bitmap and both history steps must come back, with the history
        // button still enabled.
        controller.recreate();
        settle();
        MainActivity again = controller.get();
        assertEquals(bitmap, again.editState.bitmap);
        assertEquals(2, again.editState.history.getNumUndoOperations());
        assertTrue(again.findViewById(ViewIds.history).isEnabled());
    }

    @Test
    public void printHandsAJpegToThePrintPageAndDeletesItAfter() throws Exception {
        MainActivity activity = open(writeImage("print.png", Bitmap.CompressFormat.PNG, 40, 30));
        // Print writes a JPEG into the files folder and starts the print activity with it as data,
        // typed image/jpeg and titled with the .jpg name.
        tap(activity, ViewIds.print);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        File jpeg = new File(intent.getData().getPath());
        assertEquals(activity.getFilesDir(), jpeg.getParentFile());
        assertEquals(ImageFormat.FIF_JPEG, MyBitmap.load(jpeg.getPath()).getFormat());
        assertEquals("image/jpeg", intent.getType());
        assertEquals("print.jpg", intent.getStringExtra("title"));

        // Started activities are only recorded, so the print activity is built from the same
        // intent here.
        PrintDialogActivity print = Robolectric.buildActivity(PrintDialogActivity.class, intent).setup().get();
        android.webkit.WebView web = print.findViewById(ViewIds.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("cloudprint"));
        // Finishing the loaded dialog URL fires both script injections; the last one loaded is the
        // message listener.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("AndroidPrintDialog.onPostMessage"));
        PrintDialogBridge bridge = (PrintDialogBridge) shadowOf(web).getJavascriptInterface("AndroidPrintDialog");
        // The bridge hands the content as Base64, which decodes to the JPEG file's full length.
        byte[] content = android.util.Base64.decode(bridge.getContent(), android.util.Base64.DEFAULT);
        assertEquals(jpeg.length(), content.length);
        assertEquals("print.jpg", bridge.getTitle());
        // The close message finishes the print activity.
        bridge.onPostMessage("cp-dialog-on-close");
        assertTrue(print.isFinishing());

        // Once the print result comes back, even cancelled, the JPEG is deleted.
        shadowOf(activity).receiveResult(intent, android.app.Activity.RESULT_CANCELED, null);
        assertFalse(jpeg.exists());
    }

    @Test
    public void printShowsAnErrorWhenTheJpegCannotBeWritten() throws Exception {
        MainActivity activity = open(writeImage("noprint.png", Bitmap.CompressFormat.PNG, 40, 30));
        File files = activity.getFilesDir();
        for (File f : files.listFiles()) {
            f.delete();
        }
        // A plain file in place of the files folder makes writing the JPEG fail, so print shows
        // its error and starts nothing.
        files.delete();
        new FileWriter(files).close();
        tap(activity, ViewIds.print);
        assertEquals(activity.getString(StringRes.error_print_image), shadowOf(latestAlert()).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    private String cell(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void propertiesShowSizesAndTheGpsBlockWithAMapLink() throws Exception {
        File jpeg = writeImage("gps.jpg", Bitmap.CompressFormat.JPEG, 40, 30);
        android.media.ExifInterface exif = new android.media.ExifInterface(jpeg.getPath());
        // Latitude 52 deg 30 min S and longitude 13 deg 15 min E as EXIF rationals; south makes
        // latitude negative, so the link expects -52.5 and 13.25.
        exif.setAttribute(android.media.ExifInterface.TAG_GPS_LATITUDE, "52/1,30/1,0/1");
        exif.setAttribute(android.media.ExifInterface.TAG_GPS_LATITUDE_REF, "S");
        exif.setAttribute(android.media.ExifInterface.TAG_GPS_LONGITUDE, "13/1,15/1,0/1");
        exif.setAttribute(android.media.ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        exif.setAttribute(android.media.ExifInterface.TAG_MAKE, "Testmaker");
        exif.saveAttributes();
        MainActivity activity = open(jpeg);
        tap(activity, ViewIds.image_properties);
        AlertDialog dialog = latestAlert();
        assertEquals(jpeg.getPath(), cell(dialog, ViewIds.image_properties_dialog_filename));
        assertEquals("JPEG", cell(dialog, ViewIds.image_properties_dialog_type));
        assertEquals("40 pixels", cell(dialog, ViewIds.image_properties_dialog_width));
        assertEquals("30 pixels", cell(dialog, ViewIds.image_properties_dialog_height));
        // 40 x 30 = 1200 pixels, shown with a grouping separator.
        assertEquals("1,200", cell(dialog, ViewIds.image_properties_dialog_number_of_pixels));
        // The size depends on the JPEG encoder, so only its form is checked.
        assertTrue(cell(dialog, ViewIds.image_properties_dialog_size).matches("[0-9.]+ (bytes|KB)"));

        android.widget.TableLayout table = dialog.findViewById(ViewIds.tableLayout1);
        StringBuilder text = new StringBuilder();
        TextView link = null;
        // Joins every cell's text with | for the failure message and remembers the cell showing
        // the view-location label.
        for (int i = 0; i < table.getChildCount(); i++) {
            android.widget.TableRow row = (android.widget.TableRow) table.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                TextView view = (TextView) row.getChildAt(j);
                text.append(view.getText()).append('|');
                if (view.getText().toString().equals(activity.getString(StringRes.image_properties_view_location))) {
                    link = view;
                }
            }
        }
        assertTrue(text.toString(), text.toString().contains("Testmaker"));
        assertTrue(text.toString(), text.toString().contains("EXIF GPS"));
        assertNotNull(link);
        clickLink(link);
        assertEquals("geo:-52.500000,13.250000", shadowOf(activity).getNextStartedActivity().getDataString());
        // With activity checking on, a start that no activity resolves throws, so the second click
        // must be handled without closing the activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clickLink(link);
        assertFalse(activity.isFinishing());

        // A 2 x 1 BMP of 24 bits with 11811 dots per metre across (300 dpi) and 5906 down (150 dpi).
        java.nio.ByteBuffer bmp = java.nio.ByteBuffer.allocate(62).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // File header: BM, total size 62, reserved 0, pixel offset 54; then a 40-byte info header:
        // width 2, height 1, one plane, 24 bits, no compression, 8 bytes of pixels (6 padded to
        // 8), then the two resolutions.
        bmp.put((byte) 'B').put((byte) 'M').putInt(62).putInt(0).putInt(54).putInt(40).putInt(2).putInt(1)
                .putShort((short) 1).putShort((short) 24).putInt(0).putInt(8).putInt(11811).putInt(5906);
        File file = new File(activity.getCacheDir(), "dpi.bmp");
        java.nio.file.Files.write(file.toPath(), bmp.array());
        tap(open(file), ViewIds.image_properties);
        assertEquals("300 dpi", cell(latestAlert(), ViewIds.image_properties_dialog_horizontal_resolution));
        assertEquals("150 dpi", cell(latestAlert(), ViewIds.image_properties_dialog_vertical_resolution));
    }

    @Test
    public void asciiExportWritesLightAndDarkAsDifferentCharacters() throws Exception {
        MainActivity activity = open(writeImage("ascii.png", Bitmap.CompressFormat.PNG, 40, 30));
        pickEffect(activity, StringRes.image_effect_export_to_ascii);
        AlertDialog dialog = latestAlert();
        EditText path = dialog.findViewById(ViewIds.fileNameText);
        // The export dialog proposes the image's base name with .txt.
        assertTrue(path.getText().toString().endsWith(File.separator + "ascii.txt"));

        // An empty path gets an error on the field and nothing is written.
        path.setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(StringRes.export_to_ascii_dialog_filename_error), path.getError().toString());

        File out = new File(activity.getCacheDir(), "art.txt");
        path.setText(out.getPath());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        String[] lines = new String(java.nio.file.Files.readAllBytes(out.toPath()), "UTF-8").split("\n");
        // The first output row lies in the uniform top band, so its first and last characters
        // match; row 14 is expected to span the red and blue halves, so they must differ.
        assertEquals(lines[0].charAt(0), lines[0].charAt(39));
        assertNotEquals(lines[14].charAt(0), lines[14].charAt(39));

        pickEffect(activity, StringRes.image_effect_export_to_ascii);
        dialog = latestAlert();
        ((EditText) dialog.findViewById(ViewIds.fileNameText)).setText("/no/such/folder/art.txt");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(activity.getString(StringRes.export_to_ascii_dialog_file_not_found),
                shadowOf(latestAlert()).getMessage().toString());
    }
}
