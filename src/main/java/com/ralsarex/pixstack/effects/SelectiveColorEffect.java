/*
 * Dialog for the selective color effect, where the user picks a reference color and sets a
 * tolerance. The color comes either from a color picker or from a tap on the image. While the
 * dialog is open, an ImageTouchListener on the image sends taps to a gesture detector that samples
 * the tapped pixel. Reset, cancel and apply each pass show() an action whose call removes that
 * listener. Color and tolerance live in the shared SelectiveColorSettings singleton, which the
 * apply action reads. A one-time help toast is tracked both in memory and in shared preferences.
 */
package com.ralsarex.pixstack.effects;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ralsarex.pixstack.EffectDialog;
import com.ralsarex.pixstack.EffectsDialog;
import com.ralsarex.pixstack.MyImageView;
import com.ralsarex.pixstack.PanelHost;
import com.ralsarex.pixstack.ViewIds;
import com.ralsarex.pixstack.LayoutIds;
import com.ralsarex.pixstack.StringRes;
import com.ralsarex.pixstack.mybitmap.MyBitmap;
import com.ralsarex.pixstack.validation.EditTextValidated;
import com.ralsarex.pixstack.validation.EditTextValidator;

public class SelectiveColorEffect extends EffectDialog {
    /**
     * Package-visible because the helper listeners and actions in this package read these fields
     * through their owner reference.
     */
    Context context;
    MyImageView image;
    MyBitmap bitmap;
    EffectsDialog effectCallback;
    View view;
    GestureDetector gestureDetector;
    private View.OnClickListener colorClickListener;

    /**
     * Static, so the flag persists across dialog instances within the process; it is also backed
     * by the "helpMessageShown" preference.
     */
    private static boolean helpShown = false;

    public SelectiveColorEffect(
            final Activity context,
            final MyImageView image,
            final MyBitmap bitmap,
            final PanelHost panelHost,
            final EffectsDialog effectCallback) {
        super(context, panelHost, StringRes.image_effect_selective_color, LayoutIds.effects_selective_color);

        colorClickListener = new ColorClickListener(this);

        this.context = context;
        this.image = image;
        this.bitmap = bitmap;
        this.effectCallback = effectCallback;
        this.view = this.getView();

        // Detects tapping on the image
        gestureDetector = new GestureDetector(context, new SelectiveColorGestureListener(this));

        // The preference is read only while the static flag is still false, so later dialogs in
        // the same process skip the read.
        if (!helpShown)
            helpShown = context.getSharedPreferences("selectiveColor", Activity.MODE_PRIVATE).getBoolean("helpMessageShown", false);

        // Initialize color
        Button color = (Button) view.findViewById(ViewIds.color);
        color.setBackgroundColor(SelectiveColorSettings.getInstance().color);
        color.setOnClickListener(colorClickListener);

        // Initialize tolerance
        EditText tolerance = (EditText) view.findViewById(ViewIds.tolerance);
        tolerance.setText(String.valueOf(SelectiveColorSettings.getInstance().tolerance));

        // Install touch listener
        image.setOnTouchListener(new ImageTouchListener(this));

        // Show the help message only the first time
        if (!helpShown) {
            Toast toast = Toast.makeText(context, StringRes.selective_color_help_message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            // The flag is set in memory and committed synchronously to preferences, so the toast
            // is shown once rather than once per process.
            helpShown = true;
            SharedPreferences.Editor editor = context.getSharedPreferences("selectiveColor", Activity.MODE_PRIVATE).edit();
            editor.putBoolean("helpMessageShown", true);
            editor.commit();
        }
    }

    @Override
    public final void reset() {
        tryFinish();
    }

    @Override
    public final void cancel() {
        tryFinish();
    }

    private void tryFinish() {
        show(new ClearTouchAction(this));
    }

    @Override
    public void apply() {
        EditTextValidated toleranceView = (EditTextValidated) view.findViewById(ViewIds.tolerance);
        if (!EditTextValidator.hasError(toleranceView, context)) {
            SelectiveColorSettings.getInstance().tolerance = Double.valueOf(toleranceView.getText().toString());
            show(new ApplySelectiveColorAction(this));
        }
    }
}
