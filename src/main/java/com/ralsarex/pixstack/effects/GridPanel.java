/*
 * Lets the user set grid spacing and color. The constructor copies the values in GridSettings into
 * the two fields and the color button. The picker listeners write the color back as soon as it is
 * chosen, while apply writes the spacings only after both fields pass validation. ApplyGridAction
 * then reads all three from GridSettings.
 */
package com.ralsarex.pixstack.effects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralsarex.pixstack.EffectDialog;
import com.ralsarex.pixstack.EffectsDialog;
import com.ralsarex.pixstack.ViewIds;
import com.ralsarex.pixstack.LayoutIds;
import com.ralsarex.pixstack.PanelHost;
import com.ralsarex.pixstack.StringRes;
import com.ralsarex.pixstack.validation.EditTextValidated;
import com.ralsarex.pixstack.validation.EditTextValidator;

import java.util.ArrayList;

public class GridPanel extends EffectDialog {
    private View.OnClickListener clickListener = new GridColorClickListener(this);
    EffectsDialog effectsDialog;
    Context hostContext;
    View view;

    public GridPanel(Activity mainActivity, PanelHost panelHost, EffectsDialog effectsDialog) {
        super(mainActivity, panelHost, StringRes.image_effect_grid, LayoutIds.effects_grid);
        hostContext = mainActivity;
        this.effectsDialog = effectsDialog;
        view = getView();

        EditText horizontalSpacing = view.findViewById(ViewIds.horizontal_spacing);
        horizontalSpacing.setText(String.valueOf(GridSettings.getInstance().horizontalSpacing));

        EditText verticalSpacing = view.findViewById(ViewIds.vertical_spacing);
        verticalSpacing.setText(String.valueOf(GridSettings.getInstance().verticalSpacing));

        Button color = view.findViewById(ViewIds.color);
        color.setBackgroundColor(GridSettings.getInstance().color);
        color.setOnClickListener(clickListener);
    }

    @Override
    public void apply() {
        // Both checks run before the result is tested, so the second field is still checked when
        // the first one fails.
        ArrayList<Boolean> errors = new ArrayList<Boolean>();

        EditTextValidated horizontalSpacing = view.findViewById(ViewIds.horizontal_spacing);
        errors.add(EditTextValidator.hasError(horizontalSpacing, hostContext));

        EditTextValidated verticalSpacing = view.findViewById(ViewIds.vertical_spacing);
        errors.add(EditTextValidator.hasError(verticalSpacing, hostContext));

        // If either field fails, nothing is stored and no action is shown.
        if (!errors.contains(true)) {
            // Integer.decode also accepts hex and octal forms: 0x14 and 024 both give 20, and
            // plain 20 stays 20.
            GridSettings.getInstance().horizontalSpacing = Integer.decode(horizontalSpacing.getText().toString());
            GridSettings.getInstance().verticalSpacing = Integer.decode(verticalSpacing.getText().toString());
            show(new ApplyGridAction(this));
        }
    }
}
