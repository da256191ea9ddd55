/*
 * Drives the editor's image effects, sliders, colour pickers and zoom through the real activity on
 * a 40 by 30 test picture, checking the resulting pixels and undo history. Most tests first roll
 * the history back to the original, apply one effect through the same taps a user would make, then
 * compare sampled pixels with values worked out from the two known colours. Helpers read pixels
 * row by row, fire the seek-bar release and the colour picker's callback by reflection, and build
 * touch streams for taps, drags, flings and pinches.
 */
package com.ralsarex.pixstack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest extends AppTestBase {
    /**
     * The picture's size; px indexes rows with W, so it only fits pixel arrays of this width.
     */
    private static final int W = 40, H = 30;
    /** Dull grey with an off-centre square of another colour at x 5..14, y 5..11. */
    private static final int BACK = 0xFF646464, SQUARE = 0xFF96786E;

    /**
     * Every test starts from the same freshly written picture with the licence already accepted,
     * so sampled coordinates such as (7,7) inside the square and (30,20) in plain background stay
     * meaningful.
     */
    private MainActivity open() throws Exception {
        File file = writePixels("fx.png", W, H, (x, y) -> x >= 5 && x < 15 && y >= 5 && y < 12 ? SQUARE : BACK);
        return launchAccepted(MainActivity.class, file);
    }

    private static int[] pixels(MainActivity activity) {
        return activity.editState.bitmap.getPixels();
    }

    /**
     * Pixels are stored row after row, so (x, y) sits at y * W + x; for example (30, 20) is index
     * 830.
     */
    private static int px(int[] p, int x, int y) {
        return p[y * W + x];
    }

    /**
     * The newest undo entry is last in the list, so this is the name of the step just applied.
     */
    private String lastStep(MainActivity activity) {
        List<?> names = activity.editState.history.getUndoNames();
        return names.get(names.size() - 1).toString();
    }

    @Test
    public void effectsListHoldsEveryEffectSortedAndFilters() throws Exception {
        MainActivity activity = open();
        tap(activity, ViewIds.effects);
        ListView list = ShadowDialog.getLatestDialog().findViewById(ViewIds.list);
        // The dialog lists every effect; the count changes whenever one is added or removed.
        assertEquals(33, list.getCount());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            labels.add(list.getItemAtPosition(i).toString());
        }
        List<String> sorted = new ArrayList<>(labels);
        java.util.Collections.sort(sorted);
        // Sorting a copy and comparing it with the shown order proves the list arrives already
        // sorted.
        assertEquals(sorted, labels);
        ((android.widget.Filterable) list.getAdapter()).getFilter().filter("Mirror");
        // The adapter's filter publishes its results through the main looper, so it must run
        // before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the two mirror effects match the text, as their assertions in check show.
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void oneShotEffectsChangeThePixelsAsTheirNamesSay() throws Exception {
        MainActivity activity = open();
        int[] original = pixels(activity).clone();
        int[] names = {StringRes.image_effect_grayscale, StringRes.image_effect_invert, StringRes.image_effect_emboss,
                StringRes.image_effect_edge_detect, StringRes.image_effect_sketch, StringRes.image_effect_flip_horizontal,
                StringRes.image_effect_flip_vertical, StringRes.image_effect_night_vision, StringRes.image_effect_cyanotype,
                StringRes.image_effect_spherize, StringRes.image_effect_auto_level, StringRes.image_effect_motion_blur,
                StringRes.image_effect_mirror_horizontal, StringRes.image_effect_mirror_vertical};
        for (int name : names) {
            // Undoing every step after the original makes each effect start from unedited pixels,
            // which is why the history holds exactly two entries after each pick.
            activity.editState.history.undo(activity.editState.bitmap, activity.editState.history.getNumUndoOperations() - 1);
            pickEffect(activity, name);
            int[] p = pixels(activity);
            assertEquals(2, activity.editState.history.getNumUndoOperations());
            assertEquals(activity.getString(name), lastStep(activity));
            for (int i = 0; i < p.length; i++) {
                // Every effect must leave the picture fully opaque.
                assertEquals(0xFF, Color.alpha(p[i]));
            }
            check(name, original, p);
        }
    }

    private void check(int name, int[] o, int[] p) {
        // (7,7) lies inside the square, away from its borders.
        int x = 7, y = 7;
        if (name == StringRes.image_effect_grayscale) {
            for (int c : p) {
                assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c));
            }
        } else if (name == StringRes.image_effect_invert) {
            for (int i = 0; i < p.length; i++) {
                assertEquals(255 - Color.red(o[i]), Color.red(p[i]));
                assertEquals(255 - Color.blue(o[i]), Color.blue(p[i]));
            }
        } else if (name == StringRes.image_effect_emboss) {
            // Emboss must leave a flat area such as (30,20) unchanged while the square's corner
            // changes.
            assertEquals(BACK, px(p, 30, 20));
            assertNotEquals(px(o, 5, 5), px(p, 5, 5));
        } else if (name == StringRes.image_effect_edge_detect) {
            // A flat area has no edge and turns black; (5,8) lies on the square's left border,
            // where the response must be bright.
            assertEquals(0xFF000000, px(p, 30, 20));
            assertTrue(Color.red(px(p, 5, 8)) > 50);
        } else if (name == StringRes.image_effect_sketch) {
            // Sketch paints flat areas white and darkens edges.
            assertEquals(0xFFFFFFFF, px(p, 30, 20));
            assertTrue(Color.red(px(p, 5, 8)) < 205);
        } else if (name == StringRes.image_effect_flip_horizontal) {
            // Flipping moves (7,7) to (32,7); the square's old spot now holds background taken
            // from (32,7).
            assertEquals(px(o, x, y), px(p, W - 1 - x, y));
            assertEquals(BACK, px(p, x, y));
        } else if (name == StringRes.image_effect_flip_vertical) {
            // The vertical flip sends (7,7) to (7,22).
            assertEquals(px(o, x, y), px(p, x, H - 1 - y));
            assertEquals(BACK, px(p, x, y));
        } else if (name == StringRes.image_effect_night_vision) {
            assertTrue(Color.green(px(p, 30, 20)) > Color.red(px(p, 30, 20)));
            assertTrue(Color.green(px(p, 30, 20)) > Color.blue(px(p, 30, 20)));
        } else if (name == StringRes.image_effect_cyanotype) {
            for (int c : p) {
                assertTrue(Color.blue(c) > Color.red(c));
            }
        } else if (name == StringRes.image_effect_spherize) {
            // The corner keeps its colour while other pixels move.
            assertEquals(px(o, 0, 0), px(p, 0, 0));
            assertFalse(java.util.Arrays.equals(o, p));
        } else if (name == StringRes.image_effect_auto_level) {
            // Auto level stretches red from darkest to brightest: background red 100 drops to 0
            // and square red 150 rises to 255.
            assertEquals(0, Color.red(px(p, 30, 20)));
            assertEquals(255, Color.red(px(p, x, y)));
        } else if (name == StringRes.image_effect_motion_blur) {
            assertEquals(BACK, px(p, 30, 20));
            int r = Color.red(px(p, 5, 5));
            // At the square's corner the blur mixes both colours, so red must fall strictly
            // between 100 and 150.
            assertTrue(r > Color.red(BACK) && r < Color.red(SQUARE));
        } else if (name == StringRes.image_effect_mirror_horizontal) {
            for (int i = 0; i < W; i++) {
                // The left half is copied mirrored onto the right, so every row is symmetric and
                // the square also shows at (32,7).
                assertEquals(px(p, i, y), px(p, W - 1 - i, y));
            }
            assertEquals(SQUARE, px(p, W - 1 - x, y));
        } else if (name == StringRes.image_effect_mirror_vertical) {
            for (int j = 0; j < H; j++) {
                // The top half is copied downwards, so each column is symmetric and the square
                // reappears at (7,22).
                assertEquals(px(p, x, j), px(p, x, H - 1 - j));
            }
            assertEquals(SQUARE, px(p, x, H - 1 - y));
        }
    }

    @Test
    public void effectsReportProgressUpToOneHundred() throws Exception {
        MainActivity activity = open();
        List<Integer> reported = new ArrayList<>();
        // The listener is set through a static call, so it is cleared straight after the run to
        // keep it out of later tests.
        ImageEffects.setProgressListener(reported::add);
        assertTrue(ImageEffects.oilPainting(activity.editState.bitmap, 2, 10));
        ImageEffects.clearProgressListener();
        // Progress must start at 0, end at 100 and rise strictly at each report, with no repeats.
        assertEquals(0, (int) reported.get(0));
        assertEquals(100, (int) reported.get(reported.size() - 1));
        for (int i = 1; i < reported.size(); i++) {
            assertTrue(reported.get(i) > reported.get(i - 1));
        }
    }

    @Test
    public void backWhileAnEffectRunsCancelsIt() throws Exception {
        MainActivity activity = open();
        int[] original = pixels(activity).clone();
        startEffect(activity, StringRes.image_effect_invert);
        // Advancing the clock lets the effect start and its progress dialog appear before back is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ShadowDialog.getLatestDialog().onBackPressed();
        settle();
        // A cancelled run must leave both the pixels and the history untouched.
        assertArrayEquals(original, pixels(activity));
        assertEquals(1, activity.editState.history.getNumUndoOperations());
    }

    /** Picks a panel effect, types values into its fields (id, text pairs) and taps Apply. */
    private void runPanel(MainActivity activity, int name, Object... fields) {
        pickEffect(activity, name);
        // Fields come as id and value pairs, so an odd count would run past the end of the array.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) activity.findViewById((Integer) fields[i])).setText(fields[i + 1].toString());
        }
        tap(activity, ViewIds.apply);
    }

    private void freshRun(MainActivity activity, int name, Object... fields) {
        // Rolls back to the original first, then checks that the run added a step named after the
        // effect.
        activity.editState.history.undo(activity.editState.bitmap, activity.editState.history.getNumUndoOperations() - 1);
        runPanel(activity, name, fields);
        assertEquals(activity.getString(name), lastStep(activity));
    }

    @Test
    public void panelEffectsFollowTheirParameters() throws Exception {
        MainActivity activity = open();
        int[] o = pixels(activity).clone();

        int[] p;
        freshRun(activity, StringRes.image_effect_threshold, ViewIds.level, "110");
        // Background grey 100 lies below level 110 and turns black, while the square comes out
        // white.
        assertEquals(0xFF000000, px(pixels(activity), 30, 20));
        assertEquals(0xFFFFFFFF, px(pixels(activity), 7, 7));
        pickEffect(activity, StringRes.image_effect_threshold);
        // Reopening the panel shows the value used last time; cancel then closes it without
        // applying.
        assertEquals("110", ((EditText) activity.findViewById(ViewIds.level)).getText().toString());
        tap(activity, ViewIds.cancel);

        freshRun(activity, StringRes.image_effect_posterize, ViewIds.num_levels, "2");
        assertEquals(0xFF000000, px(pixels(activity), 30, 20));
        // With two levels each channel lands on 0 or 255: square red 150 goes to 255, while 120,
        // 110 and the background's 100 go to 0.
        assertEquals(0xFFFF0000, px(pixels(activity), 7, 7));

        freshRun(activity, StringRes.image_effect_pixelization, ViewIds.block_size, "5");
        p = pixels(activity);
        // Blocks of 5 start at multiples of 5, so (5,5) and (9,9) share one block; (5,10) starts a
        // block mixing square rows 10 and 11 with background, unlike the all-square block above.
        assertEquals(px(p, 5, 5), px(p, 9, 9));
        assertNotEquals(px(p, 5, 10), px(p, 5, 9));

        freshRun(activity, StringRes.image_effect_generic_convolution);
        // The panel's default kernel must leave the picture unchanged.
        assertArrayEquals(o, pixels(activity));

        pickEffect(activity, StringRes.image_effect_generic_convolution);
        for (int i = 1; i <= 9; i++) {
            ((EditText) activity.findViewById(ViewIds.main_layout).findViewWithTag("element_" + i)).setText(i == 5 ? "2" : "0");
        }
        ((android.widget.CheckBox) activity.findViewById(ViewIds.normalize)).setChecked(false);
        ((EditText) activity.findViewById(ViewIds.divisor)).setText("4");
        // Only the centre weight 2, divided by 4 with normalising off, halves each channel: 100 *
        // 2 / 4 = 50, which is 0x32.
        tap(activity, ViewIds.apply);
        assertEquals(0xFF323232, px(pixels(activity), 30, 20));

        // Undoes the custom kernel so the preset works on the original picture.
        activity.editState.history.undo(activity.editState.bitmap, activity.editState.history.getNumUndoOperations() - 1);
        pickEffect(activity, StringRes.image_effect_generic_convolution);
        Spinner filter = activity.findViewById(ViewIds.filter);
        filter.setSelection(indexOf(filter, activity.getString(StringRes.convolution_average_blur)));
        // Picking the average-blur preset fills the kernel fields, starting with 1.
        assertEquals("1", ((EditText) activity.findViewById(ViewIds.main_layout).findViewWithTag("element_1")).getText().toString());
        tap(activity, ViewIds.apply);
        p = pixels(activity);
        assertEquals(BACK, px(p, 30, 20));
        // At the square's corner the 3 by 3 window covers 4 square and 5 background pixels: (150 *
        // 4 + 100 * 5) / 9 = 122, allowing 1 for rounding.
        assertEquals((Color.red(SQUARE) * 4 + Color.red(BACK) * 5) / 9, Color.red(px(p, 5, 5)), 1);

        freshRun(activity, StringRes.image_effect_sepia, ViewIds.depth, "20");
        p = pixels(activity);
        assertTrue(Color.red(px(p, 30, 20)) > Color.green(px(p, 30, 20)));
        assertTrue(Color.green(px(p, 30, 20)) > Color.blue(px(p, 30, 20)));

        freshRun(activity, StringRes.image_effect_gaussian_blur, ViewIds.blur_radius, "1");
        p = pixels(activity);
        assertEquals(BACK, px(p, 30, 20));
        assertNotEquals(SQUARE, px(p, 5, 5));

        freshRun(activity, StringRes.image_effect_fade_edges, ViewIds.edge_width, "10");
        p = pixels(activity);
        // The band is 10 wide, so the border pixel (0,15) is brighter than (5,15), while (25,15),
        // at least 15 from every edge, keeps its grey.
        assertTrue(Color.red(px(p, 0, 15)) > Color.red(px(p, 5, 15)));
        assertEquals(BACK, px(p, 25, 15));

        // Each row is an effect name followed by field id and value pairs; these effects are only
        // checked for changing some pixel.
        int[][] other = {
                {StringRes.image_effect_oil_painting, ViewIds.radius, 2, ViewIds.intensity_levels, 10},
                {StringRes.image_effect_average_blur, ViewIds.blur_radius, 1},
                {StringRes.image_effect_ripple, ViewIds.amplitude, 3, ViewIds.period, 10, ViewIds.phase_shift, 0},
                {StringRes.image_effect_whirl, ViewIds.angle, 90, ViewIds.radius, 20},
                {StringRes.image_effect_noise, ViewIds.scaling_factor, 1},
                {StringRes.image_effect_mandelbrot}};
        for (int[] run : other) {
            Object[] args = new Object[run.length - 1];
            for (int i = 1; i < run.length; i++) {
                // The values are boxed so runPanel can type them through toString.
                args[i - 1] = run[i];
            }
            freshRun(activity, run[0], args);
            assertFalse(activity.getString(run[0]), java.util.Arrays.equals(o, pixels(activity)));
        }
    }

    @Test
    public void badValuesShowTheirErrorAndCancelKeepsTheImage() throws Exception {
        MainActivity activity = open();
        int[] o = pixels(activity).clone();
        pickEffect(activity, StringRes.image_effect_threshold);
        EditText level = activity.findViewById(ViewIds.level);
        level.setText("");
        tap(activity, ViewIds.apply);
        // An empty field blocks Apply and shows the not-empty message.
        assertEquals(activity.getString(StringRes.control_validator_not_empty), level.getError().toString());
        level.setText("300");
        tap(activity, ViewIds.apply);
        // 300 exceeds the level's maximum of 255.
        assertEquals(activity.getString(StringRes.control_validator_max_number, "255"), level.getError().toString());
        tap(activity, ViewIds.cancel);
        assertArrayEquals(o, pixels(activity));
        assertEquals(1, activity.editState.history.getNumUndoOperations());

        pickEffect(activity, StringRes.image_effect_posterize);
        EditText levels = activity.findViewById(ViewIds.num_levels);
        levels.setText("1");
        tap(activity, ViewIds.apply);
        assertEquals(activity.getString(StringRes.control_validator_min_number, "2"), levels.getError().toString());
        // Back closes the panel left open by the failed check.
        activity.onBackPressed();
        settle();

        pickEffect(activity, StringRes.image_effect_gaussian_blur);
        EditText radius = activity.findViewById(ViewIds.blur_radius);
        radius.setText("20");
        tap(activity, ViewIds.apply);
        assertEquals(activity.getString(StringRes.error_gaussian_kernel_width), radius.getError().toString());
        // The oversized radius is refused before any pixel changes.
        assertArrayEquals(o, pixels(activity));
    }

    private void tapImageAt(MainActivity activity, int x, int y) {
        MyImageView view = activity.imageView;
        float zoom = view.getZoom();
        // Turns an image pixel into view coordinates: the offset from the image coordinate at the
        // view's left edge, scaled by the zoom, with 0.5 added to aim at the pixel's centre.
        float sx = (x + 0.5f - view.mapCoordinate(0, Axis.X, false)) * zoom;
        float sy = (y + 0.5f - view.mapCoordinate(0, Axis.Y, false)) * zoom;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, sy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, sx, sy, 0));
        // Advancing the clock a second lets callbacks posted by the touch run before the test
        // reads the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void colourEffectsPickTheColourUnderATap() throws Exception {
        MainActivity activity = open();
        pickEffect(activity, StringRes.image_effect_selective_color);
        tapImageAt(activity, 7, 7);
        Button color = activity.findViewById(ViewIds.color);
        // The tap sets the colour button to the colour under it, here the square.
        assertEquals(SQUARE, ((ColorDrawable) color.getBackground()).getColor());
        ((EditText) activity.findViewById(ViewIds.tolerance)).setText("5");
        tap(activity, ViewIds.apply);
        int[] p = pixels(activity);
        // Both sampled pixels are expected to keep their colours with tolerance 5.
        assertEquals(SQUARE, px(p, 7, 7));
        assertEquals(BACK, px(p, 30, 20));

        pickEffect(activity, StringRes.image_effect_replace_color);
        tapImageAt(activity, 30, 20);
        color = activity.findViewById(ViewIds.color);
        assertEquals(BACK, ((ColorDrawable) color.getBackground()).getColor());
        activity.findViewById(ViewIds.replacement_color).performClick();
        answerPicker(0xFF0AC81E);
        ((EditText) activity.findViewById(ViewIds.tolerance)).setText("5");
        tap(activity, ViewIds.apply);
        p = pixels(activity);
        // The background matching the tapped colour becomes the picked green, while the square,
        // far outside tolerance 5, is untouched.
        assertEquals(0xFF0AC81E, px(p, 30, 20));
        assertEquals(SQUARE, px(p, 7, 7));
    }

    /** The open colour picker's listener is handed the colour, as when the user picks it. */
    private void answerPicker(int colour) throws Exception {
        de.devmil.common.ui.color.ColorSelectorDialog picker = (de.devmil.common.ui.color.ColorSelectorDialog) ShadowDialog.getLatestDialog();
        // The dialog's listener is private and read by name, so renaming that field breaks this
        // helper.
        java.lang.reflect.Field listener = de.devmil.common.ui.color.ColorSelectorDialog.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((de.devmil.common.ui.color.ColorSelectorDialog.OnColorChangedListener) listener.get(picker)).colorChanged(colour);
        picker.dismiss();
        settle();
    }

    @Test
    public void gridColourComesFromThePicker() throws Exception {
        MainActivity activity = open();
        pickEffect(activity, StringRes.image_effect_grid);
        Button color = activity.findViewById(ViewIds.color);
        color.performClick();
        answerPicker(0xFF0AC81E);
        // The picked colour is shown on the button and later used to draw the grid.
        assertEquals(0xFF0AC81E, ((ColorDrawable) color.getBackground()).getColor());
        ((EditText) activity.findViewById(ViewIds.horizontal_spacing)).setText("10");
        ((EditText) activity.findViewById(ViewIds.vertical_spacing)).setText("7");
        tap(activity, ViewIds.apply);
        int[] p = pixels(activity);
        // Lines fall where x is a multiple of 10 or y a multiple of 7: (20,3) and (3,14) lie on
        // them, and (21,15) on neither.
        assertEquals(0xFF0AC81E, px(p, 20, 3));
        assertEquals(0xFF0AC81E, px(p, 3, 14));
        assertEquals(BACK, px(p, 21, 15));
    }

    private void slide(MainActivity activity, int progress) {
        SeekBar bar = activity.findViewById(ViewIds.seekBar);
        bar.setProgress(progress);
        ((SeekBar.OnSeekBarChangeListener) findPanel(activity)).onStopTrackingTouch(bar);
        settle();
    }

    private static Object findPanel(MainActivity activity) {
        try {
            // The active tool is private and read by field name.
            java.lang.reflect.Field f = MainActivity.class.getDeclaredField("activeTool");
            f.setAccessible(true);
            return f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void slidersApplyToTheOriginalAndApplyOrCancel() throws Exception {
        MainActivity activity = open();
        tap(activity, ViewIds.brightness);
        slide(activity, 127 + 20);
        // Progress 147 is 20 above the middle value 127 and raises red from 100 to 120.
        assertEquals(Color.red(BACK) + 20, Color.red(px(pixels(activity), 30, 20)));
        slide(activity, 127 + 20);
        // Sliding to the same value again still gives 120 rather than 140, so the slider works on
        // the pixels from before the panel opened.
        assertEquals(Color.red(BACK) + 20, Color.red(px(pixels(activity), 30, 20)));
        tap(activity, ViewIds.apply);
        assertEquals(activity.getString(StringRes.brightness_description), lastStep(activity));

        tap(activity, ViewIds.contrast);
        int[] before = pixels(activity).clone();
        slide(activity, 127 + 60);
        // More contrast pushes grey 100, below the middle, darker; cancel then restores the
        // earlier pixels.
        assertTrue(Color.red(px(pixels(activity), 30, 20)) < Color.red(px(before, 30, 20)));
        tap(activity, ViewIds.cancel);
        assertArrayEquals(before, pixels(activity));

        pickEffect(activity, StringRes.image_effect_hue);
        // 300 is 120 above the hue slider's middle value of 180.
        slide(activity, 180 + 120);
        assertNotEquals(px(before, 7, 7), px(pixels(activity), 7, 7));
        activity.onBackPressed();
        settle();
        assertArrayEquals(before, pixels(activity));

        pickEffect(activity, StringRes.image_effect_saturation);
        slide(activity, 0);
        int c = px(pixels(activity), 7, 7);
        // Zero saturation turns the square grey.
        assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c));
        tap(activity, ViewIds.apply);
        // Three entries: original, brightness and saturation, since the contrast and hue changes
        // were cancelled.
        assertEquals(3, activity.editState.history.getNumUndoOperations());
    }

    @Test
    public void zoomPanelAndGestures() throws Exception {
        MainActivity activity = launchAccepted(MainActivity.class, writeImage("big.png", android.graphics.Bitmap.CompressFormat.PNG, 400, 300));
        MyImageView view = activity.imageView;
        float fit = view.getZoom();
        tap(activity, ViewIds.zoom);
        EditText current = activity.findViewById(ViewIds.current_zoom);
        // The panel shows the fit zoom as a whole percent.
        assertEquals(String.format("%.0f%%", fit * 100), current.getText().toString());
        tap(activity, ViewIds.zoom_in);
        // Each zoom-in step multiplies the zoom by 1.5, and zoom-out divides it back.
        assertEquals(fit * 1.5f, view.getZoom(), 0.001f);
        tap(activity, ViewIds.zoom_out);
        assertEquals(fit, view.getZoom(), 0.001f);
        tap(activity, ViewIds.zoom_in);
        tap(activity, ViewIds.cancel);
        // Cancel returns to the zoom held when the panel opened.
        assertEquals(fit, view.getZoom(), 0.001f);

        tap(activity, ViewIds.zoom);
        ((EditText) activity.findViewById(ViewIds.current_zoom)).setText("1500%");
        tap(activity, ViewIds.apply);
        // A typed 1500% ends at a zoom of 10.
        assertEquals(10f, view.getZoom(), 0.001f);
        view.zoomToFit();
        assertEquals(fit, view.getZoom(), 0.001f);

        long t = SystemClock.uptimeMillis();
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        // Two quick taps 100 ms apart at the centre make a double tap, which sets the zoom to 1.
        for (int i = 0; i < 2; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100, MotionEvent.ACTION_DOWN, cx, cy, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100 + 10, MotionEvent.ACTION_UP, cx, cy, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, view.getZoom(), 0.001f);

        view.setZoom(3f);
        int scrollBefore = view.getScrollX();
        t = SystemClock.uptimeMillis() + 1000;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, cx - 40, cy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, cx - 80, cy, 0));
        // Dragging the finger 80 pixels left must scroll the view right.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, cx - 80, cy, 0));
        assertTrue(view.getScrollX() > scrollBefore);
        // Records the image coordinate under the view's centre so zooming in can be checked to
        // keep it in place within half a pixel.
        float centre = view.mapCoordinate(cx, Axis.X, false);
        tap(activity, ViewIds.zoom);
        tap(activity, ViewIds.zoom_in);
        assertEquals(centre, view.mapCoordinate(cx, Axis.X, false), 0.5f);
        tap(activity, ViewIds.apply);

        t += 1000;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, cx - 100, cy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, cx - 200, cy, 0));
        // A 200-pixel drag in 30 ms leaves a fling still running in the scroll helper.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, cx - 200, cy, 0));
        assertFalse(view.scrollHelper.isFinished());

        float zoom = view.getZoom();
        t += 1000;
        pinch(view, t, cx, cy, 50, 150);
        assertTrue(view.getZoom() > zoom);
    }

    /**
     * Sends one finger down, adds a second at step 0, then moves both apart in ten equal steps;
     * the spread at step k is from + (to - from) * k / 10, so 50 to 150 gives 100 at step 5; no
     * pointer-up is sent.
     */
    private static void pinch(MyImageView view, long t, float cx, float cy, float from, float to) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - from, cy, 0));
        for (int step = 0; step <= 10; step++) {
            float spread = from + (to - from) * step / 10;
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = cx - spread;
            coords[1].x = cx + spread;
            coords[0].y = coords[1].y = cy;
            // The pointer index is shifted into the action, so this marks pointer 1 going down.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * step + 10, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }
}
