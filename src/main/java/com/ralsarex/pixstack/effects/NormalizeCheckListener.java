/*
 * When the user toggles normalize, puts the filter spinner back on CUSTOM; while the panel is
 * filling fields itself, the selection is kept. In both cases the divisor field is enabled only
 * when normalize is off.
 */
package com.ralsarex.pixstack.effects;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.ralsarex.pixstack.ViewIds;

class NormalizeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConvolutionPanel panel;

    NormalizeCheckListener(ConvolutionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!panel.updating) {
            panel.resetSelection();
        }
        ((EditText) panel.view.findViewById(ViewIds.divisor)).setEnabled(!isChecked);
    }
}
