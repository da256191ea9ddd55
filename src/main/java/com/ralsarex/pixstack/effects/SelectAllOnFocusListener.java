/*
 * Selects the whole text of a field when it gains focus, so typing replaces the old value; losing
 * focus changes nothing.
 */
package com.ralsarex.pixstack.effects;

import android.view.View;
import android.widget.EditText;

class SelectAllOnFocusListener implements View.OnFocusChangeListener {
    final ConvolutionPanel panel;

    SelectAllOnFocusListener(ConvolutionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
       if (hasFocus) {
            final EditText target = ((EditText) v);
            target.selectAll();
        }
    }
}
