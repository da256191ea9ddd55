/*
 * Dialog for the sepia effect that fills its depth field from SepiaSettings when built. On apply
 * it validates the field, writes the decoded depth back into that singleton and passes an
 * ApplySepiaAction to the inherited show().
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

public class SepiaEffect extends EffectDialog {
    private View view;
    private Context context;
    /**
     * Package-visible so ApplySepiaAction can hand it to the sepia effect.
     */
    EffectsDialog effectCallback;

    public SepiaEffect(Activity context, final PanelHost panelHost, final EffectsDialog effectCallback) {
        super(context, panelHost, StringRes.image_effect_sepia, LayoutIds.effects_sepia);
        this.context = context;
        this.effectCallback = effectCallback;
        this.view = this.getView();

        EditText depth = (EditText) view.findViewById(ViewIds.depth);
        depth.setText(String.valueOf(SepiaSettings.getInstance().depth));
    }

    @Override
    public void apply() {
        EditTextValidated depth = (EditTextValidated) view.findViewById(ViewIds.depth);
        if (!EditTextValidator.hasError(depth, context)) {
            // Stored before the action is created, because ApplySepiaAction reads the depth from
            // the singleton rather than carrying it.
            SepiaSettings.getInstance().depth = Integer.decode(depth.getText().toString());
            show(new ApplySepiaAction(this));
        }
    }
}
