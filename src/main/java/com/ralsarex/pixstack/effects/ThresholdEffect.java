/*
 * Dialog for the threshold effect that shows the stored level from ThresholdSettings. On apply it
 * validates the field, saves the decoded level into that singleton and gives an
 * ApplyThresholdAction to the inherited show().
 */
package com.ralsarex.pixstack.effects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.ralsarex.pixstack.EffectDialog;
import com.ralsarex.pixstack.EffectsDialog;
import com.ralsarex.pixstack.PanelHost;
import com.ralsarex.pixstack.ViewIds;
import com.ralsarex.pixstack.LayoutIds;
import com.ralsarex.pixstack.StringRes;
import com.ralsarex.pixstack.validation.EditTextValidated;
import com.ralsarex.pixstack.validation.EditTextValidator;

public class ThresholdEffect extends EffectDialog {
    private View view;
    private Context context;
    /**
     * Package-visible so ApplyThresholdAction can pass it to the threshold effect.
     */
    EffectsDialog effectCallback;

    public ThresholdEffect(Activity context, final PanelHost panelHost, final EffectsDialog effectCallback) {
        super(context, panelHost, StringRes.image_effect_threshold, LayoutIds.effects_threshold);
        this.context = context;
        this.effectCallback = effectCallback;
        this.view = this.getView();

        EditText level = (EditText) view.findViewById(ViewIds.level);
        level.setText(String.valueOf(ThresholdSettings.getInstance().level));
    }

    @Override
    public void apply() {
        EditTextValidated level = (EditTextValidated) view.findViewById(ViewIds.level);
        // On a validation error nothing is saved or run, so the singleton keeps its previous
        // level, which is 128 at first.
        if (!EditTextValidator.hasError(level, context)) {
            ThresholdSettings.getInstance().level = Integer.decode(level.getText().toString());
            show(new ApplyThresholdAction(this));
        }
    }
}
