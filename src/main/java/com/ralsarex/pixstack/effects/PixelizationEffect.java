/*
 * Pixelization panel whose block size field starts from the shared setting. apply validates the
 * field, stores the decoded size and slides the panels out with a callback that runs the effect.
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

public class PixelizationEffect extends EffectDialog {

    private Context context;
    EffectsDialog editor;
    private View panelView;

    public PixelizationEffect(Activity activity, PanelHost host, EffectsDialog callback) {
        super(activity, host, StringRes.image_effect_pixelization, LayoutIds.effects_pixelization);
        this.context = activity;
        this.editor = callback;
        panelView = getView();
        final EditText blockSizeEditText = (EditText) panelView.findViewById(ViewIds.block_size);
        blockSizeEditText.setText(String.valueOf(PixelizationSettings.getInstance().blockSize));
    }

    @Override
    public void apply() {
        final EditTextValidated blockSizeEditText = (EditTextValidated) panelView.findViewById(ViewIds.block_size);
        // On a validation error, the stored block size stays as it was and show is not called.
        boolean error = EditTextValidator.hasError(blockSizeEditText, context);
        if (!error) {
            // The size is decoded before show so the callback sees the new value; for example, "8"
            // gives a block size of 8.
            PixelizationSettings.getInstance().blockSize = Integer.decode(blockSizeEditText.getText().toString());
            show(new PixelizationApplyCallback(this));
        }
    }
}
