/*
 * Replace color panel. The color to replace comes from a tap on the image or from a color
 * selector; the replacement color comes from the selector. The constructor seeds both color
 * buttons and the tolerance field from shared settings. It also installs a touch listener on the
 * image view that feeds a gesture detector used to sample taps. Apply, cancel and reset each slide
 * the panels out with a callback that removes that touch listener; apply's callback also runs the
 * effect.
 */
package com.ralsarex.pixstack.effects;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralsarex.pixstack.EffectDialog;
import com.ralsarex.pixstack.EffectsDialog;
import com.ralsarex.pixstack.LayoutIds;
import com.ralsarex.pixstack.MyImageView;
import com.ralsarex.pixstack.PanelHost;
import com.ralsarex.pixstack.StringRes;
import com.ralsarex.pixstack.ViewIds;
import com.ralsarex.pixstack.mybitmap.MyBitmap;
import com.ralsarex.pixstack.validation.EditTextValidated;
import com.ralsarex.pixstack.validation.EditTextValidator;

import de.devmil.common.ui.color.ColorSelectorDialog;

public class ReplaceColorEffect extends EffectDialog {

    MyImageView imageView;
    MyBitmap bitmap;
    private Context context;
    EffectsDialog editor;
    View panelView;
    /**
     * Fed by ReplaceColorTouchListener; its single-tap handler samples a pixel into the target
     * color.
     */
    GestureDetector gestureDetector;

    public ReplaceColorEffect(Activity activity,
                              MyImageView imageView,
                              MyBitmap bitmap,
                              PanelHost host,
                              EffectsDialog callback) {
        super(activity, host, StringRes.image_effect_replace_color, LayoutIds.effects_replace_color);
        this.context = activity;
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.editor = callback;
        panelView = this.getView();
        gestureDetector = new GestureDetector(activity, new ColorPickGestureListener(this));

        bindColorButton(ReplaceColorTarget.COLOR);
        bindColorButton(ReplaceColorTarget.REPLACEMENT_COLOR);
        ((EditText) panelView.findViewById(ViewIds.tolerance))
                .setText(String.valueOf(ReplaceColorSettings.getInstance().tolerance));
        // Installed last, after the panel is wired, and kept until a stop or apply callback clears
        // it.
        imageView.setOnTouchListener(new ReplaceColorTouchListener(this));
    }

    /**
     * Colors the button with the stored value for the target and wires it to open the selector for
     * that same target.
     */
    private void bindColorButton(ReplaceColorTarget target) {
        int color = getColorViewId(target);
        int colorValue = getColorValue(target);
        Button colorButton = (Button) panelView.findViewById(color);
        colorButton.setBackgroundColor(colorValue);
        colorButton.setOnClickListener(new ColorButtonClickListener(this, target, colorButton));
    }

    /**
     * The selector opens on the currently stored color; its listener writes the pick back to the
     * button and to the setting.
     */
    final void pickColor(ReplaceColorTarget target, Button colorButton) {
        int initialColor = getColorValue(target);
        ColorSelectorDialog cp = new ColorSelectorDialog(context,
                new ColorPickedListener(this, colorButton, target),
                initialColor);

        cp.setTitle(StringRes.replace_color_select_a_color);
        cp.show();
    }

    private static int getColorViewId(ReplaceColorTarget target) {
        return (target == ReplaceColorTarget.COLOR ? ViewIds.color :
                ViewIds.replacement_color);
    }

    private static int getColorValue(ReplaceColorTarget target) {
        return (target == ReplaceColorTarget.COLOR ? ReplaceColorSettings.getInstance().color :
                ReplaceColorSettings.getInstance().replacementColor);
    }

    /**
     * Any target other than COLOR writes the replacement color, which with two enum values means
     * REPLACEMENT_COLOR.
     */
    static void setColorValue(ReplaceColorTarget target, int color) {
        if (target == ReplaceColorTarget.COLOR)
            ReplaceColorSettings.getInstance().color = color;
        else
            ReplaceColorSettings.getInstance().replacementColor = color;
    }

    /**
     * Reset and cancel both go through close instead of the base behavior, so the image view stops
     * forwarding taps once the panels are gone.
     */
    @Override
    public final void reset() {
        close();
    }

    @Override
    public final void cancel() {
        close();
    }

    // Hides the panels and stops picking colors from the image
    private void close() {
        show(new ReplaceColorStopCallback(this));
    }

    @Override
    public void apply() {
        final EditTextValidated toleranceEditText = (EditTextValidated) panelView.findViewById(ViewIds.tolerance);
        boolean error = EditTextValidator.hasError(toleranceEditText, context);
        if (!error) {
            // Double.valueOf accepts decimals such as 12.5; the tolerance is stored before show so
            // the callback uses it.
            ReplaceColorSettings.getInstance().tolerance = Double.valueOf(toleranceEditText.getText().toString());
            show(new ReplaceColorApplyCallback(this));
        }
    }
}
