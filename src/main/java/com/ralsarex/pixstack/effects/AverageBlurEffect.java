/*
 * Blur radius panel. The field starts from the shared strength setting. apply validates the field,
 * stores the parsed value back and slides the panels out, passing an ApplyBlurAction built from
 * this panel and the radius.
 */
package com.ralsarex.pixstack.effects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.ralsarex.pixstack.EffectDialog;
import com.ralsarex.pixstack.EffectsDialog;
import com.ralsarex.pixstack.LayoutIds;
import com.ralsarex.pixstack.PanelHost;
import com.ralsarex.pixstack.StringRes;
import com.ralsarex.pixstack.ViewIds;
import com.ralsarex.pixstack.validation.EditTextValidated;
import com.ralsarex.pixstack.validation.EditTextValidator;

public class AverageBlurEffect extends EffectDialog {

    private Context context;
    EffectsDialog editor;
    private View panelView;

    public AverageBlurEffect(Activity activity, PanelHost host, EffectsDialog callback) {
        super(activity, host, StringRes.image_effect_average_blur, LayoutIds.effects_average_blur);
        this.context = activity;
        this.editor = callback;
        panelView = getView();
        ((EditText) panelView.findViewById(ViewIds.blur_radius))
                .setText(String.valueOf(SharpenSettings.getInstance().strength));
    }

    @Override
    public void apply() {
        EditTextValidated editText = (EditTextValidated) panelView.findViewById(ViewIds.blur_radius);
        // While the field has a validation error, nothing is stored and the panels stay.
        boolean error = EditTextValidator.hasError(editText, context);
        if (!error) {
            // Integer.decode reads decimal, 0x-prefixed hex and leading-zero octal, so "010" gives
            // 8 and "0x10" gives 16.
            int value = Integer.decode(editText.getText().toString());
            SharpenSettings.getInstance().strength = value;
            show(new ApplyBlurAction(this, value));
        }
    }
}
