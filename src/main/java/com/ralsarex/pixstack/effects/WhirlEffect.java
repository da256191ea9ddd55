/*
 * Dialog for the whirl effect with two fields, angle and radius, both seeded from WhirlSettings.
 * On apply it validates both fields and saves the parsed angle and radius into the singleton only
 * if neither has an error. It then gives an ApplyWhirlAction to the inherited show(); that action
 * converts the stored angle from degrees to radians.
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

import java.util.ArrayList;
import java.util.List;

public class WhirlEffect extends EffectDialog {
    private View view;
    private Context context;
    EffectsDialog effectCallback;

    public WhirlEffect(Activity context, final PanelHost panelHost, final EffectsDialog effectCallback) {
        super(context, panelHost, StringRes.image_effect_whirl, LayoutIds.effects_whirl);
        this.context = context;
        this.effectCallback = effectCallback;
        this.view = this.getView();

        EditText angle = (EditText) view.findViewById(ViewIds.angle);
        angle.setText(String.valueOf(WhirlSettings.getInstance().angle));

        EditText radius = (EditText) view.findViewById(ViewIds.radius);
        radius.setText(String.valueOf(WhirlSettings.getInstance().radius));
    }

    @Override
    public void apply() {
        // Both fields are validated before either is used, so the radius is still checked even
        // when the angle is invalid.
        List<Boolean> errors = new ArrayList<Boolean>();

        EditTextValidated angle = (EditTextValidated) view.findViewById(ViewIds.angle);
        errors.add(EditTextValidator.hasError(angle, context));

        EditTextValidated radius = (EditTextValidated) view.findViewById(ViewIds.radius);
        errors.add(EditTextValidator.hasError(radius, context));
        
        if (!errors.contains(true)) {
            // The angle is parsed as a float, which allows fractions such as 22.5, and is widened
            // into the double field; the radius goes through Integer.decode.
            WhirlSettings.getInstance().angle = Float.parseFloat(angle.getText().toString());
            WhirlSettings.getInstance().radius = Integer.decode(radius.getText().toString());
            show(new ApplyWhirlAction(this));
        }
    }
}
