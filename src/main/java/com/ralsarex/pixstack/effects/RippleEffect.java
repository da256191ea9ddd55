/*
 * Ripple panel with two spinners, for wave type and orientation, and three numeric fields, all
 * seeded from the shared wave settings. apply reads both spinner selections and validates every
 * numeric field. Only when none failed does it write all five values back and pass a
 * RippleApplyCallback to show.
 */
package com.ralsarex.pixstack.effects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.ralsarex.androidhelper.ui.SpinnerHelper;
import com.ralsarex.pixstack.EffectDialog;
import com.ralsarex.pixstack.EffectsDialog;
import com.ralsarex.pixstack.LayoutIds;
import com.ralsarex.pixstack.Orientation;
import com.ralsarex.pixstack.PanelHost;
import com.ralsarex.pixstack.StringRes;
import com.ralsarex.pixstack.ViewIds;
import com.ralsarex.pixstack.WaveType;
import com.ralsarex.pixstack.validation.EditTextValidated;
import com.ralsarex.pixstack.validation.EditTextValidator;

import java.util.ArrayList;
import java.util.List;

public class RippleEffect extends EffectDialog {

    Context context;
    EffectsDialog editor;
    private View panelView;

    public RippleEffect(Activity activity, PanelHost panelHost, EffectsDialog editor) {
        super(activity, panelHost, StringRes.image_effect_ripple, LayoutIds.effects_ripple);
        this.context = activity;
        this.editor = editor;
        panelView = this.getView();

        // Wave Type
        WaveTypeItem[] waveTypes = new WaveTypeItem[]{
                new WaveTypeItem(this, WaveType.SINE),
                new WaveTypeItem(this, WaveType.SAWTOOTH),
                new WaveTypeItem(this, WaveType.CYCLOID)
        };
        SpinnerHelper.setupSpinner(activity, panelView, ViewIds.wave_type, waveTypes, WaveSettings.getInstance().waveType);

        // Wave Orientation
        OrientationItem[] orientations = new OrientationItem[]{
                new OrientationItem(this, Orientation.HORIZONTAL),
                new OrientationItem(this, Orientation.VERTICAL)
        };
        SpinnerHelper.setupSpinner(activity, panelView, ViewIds.orientation, orientations, WaveSettings.getInstance().orientation);
        ((EditText) panelView.findViewById(ViewIds.amplitude))
                .setText(String.valueOf(WaveSettings.getInstance().cycles));
        ((EditText) panelView.findViewById(ViewIds.period))
                .setText(String.valueOf(WaveSettings.getInstance().amplitude));
        ((EditText) panelView.findViewById(ViewIds.phase_shift))
                .setText(String.valueOf(WaveSettings.getInstance().phase));
    }

    @Override
    public void apply() {
        // One validation result per numeric field, three in all; the spinners are not validated.
        List<Boolean> info = new ArrayList<Boolean>();

        final Spinner waveTypeSpinner = (Spinner) panelView.findViewById(ViewIds.wave_type);
        // Selections are read before validation but used only when all three fields pass.
        final WaveTypeItem waveType = (WaveTypeItem) waveTypeSpinner.getSelectedItem();
        final Spinner orientationSpinner = (Spinner) panelView.findViewById(ViewIds.orientation);
        final OrientationItem orientation = (OrientationItem) orientationSpinner.getSelectedItem();
        final EditTextValidated amplitudeEditText = (EditTextValidated) panelView.findViewById(ViewIds.amplitude);
        boolean error = EditTextValidator.hasError(amplitudeEditText, context);
        info.add(error);
        final EditTextValidated periodEditText = (EditTextValidated) panelView.findViewById(ViewIds.period);
        error = EditTextValidator.hasError(periodEditText, context);
        info.add(error);
        final EditTextValidated phaseEditText = (EditTextValidated) panelView.findViewById(ViewIds.phase_shift);
        error = EditTextValidator.hasError(phaseEditText, context);
        info.add(error);

        // Settings change only as a whole: one failing field leaves all five unchanged and show is
        // not called.
        if (!info.contains(true)) {
            WaveSettings.getInstance().waveType = (WaveType) waveType.getValue();
            WaveSettings.getInstance().orientation = (Orientation) orientation.getValue();
            // The amplitude field feeds cycles and the period field feeds amplitude, the same
            // pairing the constructor uses to fill them, so reopening the panel shows what was
            // applied.
            WaveSettings.getInstance().cycles = Integer.decode(amplitudeEditText.getText().toString());
            WaveSettings.getInstance().amplitude = Integer.decode(periodEditText.getText().toString());
            // Integer.decode accepts a sign, so a phase of "-90" gives -90, and "0x10" gives 16.
            WaveSettings.getInstance().phase = Integer.decode(phaseEditText.getText().toString());
            // All five settings are written before show because the callback reads them when it
            // runs.
            show(new RippleApplyCallback(this));
        }
    }
}
