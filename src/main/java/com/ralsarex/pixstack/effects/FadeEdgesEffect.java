/*
 * Dialog for the fade-edges effect. On construction it fills the edge width field from
 * FadeEdgesSettings. On apply it validates the field, stores the parsed width back into that
 * singleton and passes an ApplyFadeEdgesAction to the inherited show(). That action later reads
 * the width from the singleton, so the store must come before it.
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

public class FadeEdgesEffect extends EffectDialog {
    private View view;
    private Context context;
    /**
     * Package-visible so ApplyFadeEdgesAction can pass it to the task.
     */
    EffectsDialog effectCallback;

    public FadeEdgesEffect(Activity context, final PanelHost panelHost, final EffectsDialog effectCallback) {
        super(context, panelHost, StringRes.image_effect_fade_edges, LayoutIds.effects_fade_edges);
        this.context = context;
        this.effectCallback = effectCallback;
        this.view = this.getView();

        EditText edgeWidth = (EditText) view.findViewById(ViewIds.edge_width);
        edgeWidth.setText(String.valueOf(FadeEdgesSettings.getInstance().edgeWidth));
    }

    @Override
    public void apply() {
        EditTextValidated edgeWidth = (EditTextValidated) view.findViewById(ViewIds.edge_width);
        // While the validator reports an error, nothing is stored and no action is created.
        if (!EditTextValidator.hasError(edgeWidth, context)) {
            // Integer.decode also accepts hex and octal forms, so "0x14" yields 20.
            FadeEdgesSettings.getInstance().edgeWidth = Integer.decode(edgeWidth.getText().toString());
            show(new ApplyFadeEdgesAction(this));
        }
    }
}
