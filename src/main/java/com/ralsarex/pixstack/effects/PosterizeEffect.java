/*
 * Posterize panel with one level count field seeded from the shared setting. apply validates the
 * field, stores the decoded count and slides the panels out with a callback that runs the effect.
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

public class PosterizeEffect extends EffectDialog {

    private Context context;
    EffectsDialog editor;
    private View panelView;

    public PosterizeEffect(Activity activity, PanelHost host, EffectsDialog callback) {
        super(activity, host, StringRes.image_effect_posterize, LayoutIds.effects_posterize);
        this.context = activity;
        this.editor = callback;
        panelView = getView();
        final EditText numLevelsEditText = (EditText) panelView.findViewById(ViewIds.num_levels);
        numLevelsEditText.setText(String.valueOf(PosterizeSettings.getInstance().levels));
    }

    @Override
    public void apply() {
        final EditTextValidated numLevelsEditText = (EditTextValidated) panelView.findViewById(ViewIds.num_levels);
        // info holds the error result; when it is true the count is left unchanged and nothing
        // runs.
        boolean info = EditTextValidator.hasError(numLevelsEditText, context);
        if (!info) {
            // Integer.decode treats a leading zero as octal, so "010" becomes 8 levels.
            PosterizeSettings.getInstance().levels = Integer.decode(numLevelsEditText.getText().toString());
            show(new PosterizeApplyCallback(this));
        }
    }
}
