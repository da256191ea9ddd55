package com.ralsarex.pixstack.effects;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A kernel or divisor typed by the user may no longer match a preset, so the filter spinner goes
 * back to CUSTOM; edits the panel makes itself are left alone.
 */
class ConvolutionTextWatcher implements TextWatcher {
    final ConvolutionPanel panel;

    ConvolutionTextWatcher(ConvolutionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!panel.updating) {
            panel.resetSelection();
        }
    }
}
