/*
 * Lets the user choose the Mandelbrot output mode from a spinner whose initial choice is the mode
 * stored in TransparencyModeHolder. apply copies the chosen mode back into that holder before
 * showing an ApplyMandelbrotAction. That action reads the mode from the holder, so the store has
 * to come first.
 */
package com.ralsarex.pixstack.effects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import com.ralsarex.androidhelper.ui.SpinnerHelper;
import com.ralsarex.pixstack.EffectDialog;
import com.ralsarex.pixstack.EffectsDialog;
import com.ralsarex.pixstack.ViewIds;
import com.ralsarex.pixstack.LayoutIds;
import com.ralsarex.pixstack.OutputMode;
import com.ralsarex.pixstack.PanelHost;
import com.ralsarex.pixstack.StringRes;

public class MandelbrotPanel extends EffectDialog {
    EffectsDialog effectsDialog;
    Context hostContext;
    private View view;

    public MandelbrotPanel(Activity mainActivity, PanelHost panelHost, EffectsDialog effectsDialog) {
        super(mainActivity, panelHost, StringRes.image_effect_mandelbrot, LayoutIds.effects_mandelbrot);
        hostContext = mainActivity;
        this.effectsDialog = effectsDialog;
        view = this.getView();

        MandelbrotTypeItem mandelbrotType[] = {
                new MandelbrotTypeItem(this, OutputMode.TRANSPARENT),
                new MandelbrotTypeItem(this, OutputMode.COLORED),
                new MandelbrotTypeItem(this, OutputMode.BLACK_AND_WHITE)
        };
        // hostContext is assigned above because each item's label is read through it.
        SpinnerHelper.setupSpinner(mainActivity, view, ViewIds.type, mandelbrotType, TransparencyModeHolder.getInstance().mode);
    }

    @Override
    public void apply() {
        final Spinner spType = (Spinner) view.findViewById(ViewIds.type);
        // getSelectedItem returns the MandelbrotTypeItem itself, so its wrapped OutputMode is the
        // value stored.
        MandelbrotTypeItem type = (MandelbrotTypeItem) spType.getSelectedItem();
        TransparencyModeHolder.getInstance().mode = (OutputMode) type.getValue();

        this.show(new ApplyMandelbrotAction(this));
    }
}
