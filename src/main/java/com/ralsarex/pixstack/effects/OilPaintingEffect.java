/*
 * Oil painting panel with a radius field and an intensity level field, both filled from shared
 * settings. apply validates each field and collects the results in a list, so every field is
 * checked even when an earlier one fails. Only when none failed does it store both values and pass
 * an OilPaintingApplyCallback to show.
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

import java.util.ArrayList;
import java.util.List;

public class OilPaintingEffect extends EffectDialog {

    private Context context;
    EffectsDialog editor;
    private View panelView;

    public OilPaintingEffect(Activity activity, PanelHost host, EffectsDialog callback) {
        super(activity, host, StringRes.image_effect_oil_painting, LayoutIds.effects_oil_painting);
        this.context = activity;
        this.editor = callback;
        panelView = getView();
        final EditText radiusEditText = (EditText) panelView.findViewById(ViewIds.radius);
        radiusEditText.setText(String.valueOf(OilPaintingSettings.getInstance().radius));

        final EditText intensityLevelsEditText = (EditText) panelView.findViewById(ViewIds.intensity_levels);
        intensityLevelsEditText.setText(String.valueOf(OilPaintingSettings.getInstance().intensityLevels));
    }

    @Override
    public void apply() {
        // One entry per field; a single true blocks the whole apply.
        List<Boolean> errors = new ArrayList<Boolean>();

        final EditTextValidated radiusEditText = (EditTextValidated) panelView.findViewById(ViewIds.radius);
        boolean error = EditTextValidator.hasError(radiusEditText, context);
        errors.add(error);

        final EditTextValidated intensityLevelsEditText = (EditTextValidated) panelView.findViewById(ViewIds.intensity_levels);
        error = EditTextValidator.hasError(intensityLevelsEditText, context);
        errors.add(error);

        // contains(true) autoboxes true and matches by equals, so any failing field leaves both
        // settings unchanged and the panels in place.
        if (!errors.contains(true)) {
            // Both values are written before show because the callback reads them from the
            // settings when it runs.
            OilPaintingSettings.getInstance().radius = Integer.decode(radiusEditText.getText().toString());
            OilPaintingSettings.getInstance().intensityLevels = Integer.decode(intensityLevelsEditText.getText().toString());
            show(new OilPaintingApplyCallback(this));
        }
    }
}
