/*
 * Noise panel whose field starts from the shared scaling factor. apply validates the field, stores
 * the value as a float and passes a NoiseApplyCallback to show, which runs the effect once both
 * panels have slid out.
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

public class NoiseEffect extends EffectDialog {

    private Context context;
    EffectsDialog editor;
    private View panelView;

    public NoiseEffect(Activity activity, PanelHost host, EffectsDialog callback) {
        super(activity, host, StringRes.image_effect_noise, LayoutIds.effects_noise);
        this.context = activity;
        this.editor = callback;
        panelView = getView();
        ((EditText) panelView.findViewById(ViewIds.scaling_factor))
                .setText(String.valueOf(NoiseSettings.getInstance().scalingFactor));
    }

    @Override
    public void apply() {
        EditTextValidated editText = (EditTextValidated) panelView.findViewById(ViewIds.scaling_factor);
        boolean error = EditTextValidator.hasError(editText, context);

        if (!error) {
            // Float.parseFloat accepts forms such as "0.5" or "5e-1"; the callback later reads the
            // value stored here.
            NoiseSettings.getInstance().scalingFactor = Float.parseFloat(editText.getText().toString());
            show(new NoiseApplyCallback(this));
        }
    }
}
