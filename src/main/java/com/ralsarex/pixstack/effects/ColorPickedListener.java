/*
 * Takes the color picked in the selector dialog and writes it to the button's background and to
 * the shared setting for its target, so the two stay in step.
 */
package com.ralsarex.pixstack.effects;

import android.widget.Button;

import de.devmil.common.ui.color.ColorSelectorDialog;

class ColorPickedListener implements ColorSelectorDialog.OnColorChangedListener {

    final ReplaceColorEffect owner;
    private final Button button;
    private final ReplaceColorTarget target;

    ColorPickedListener(ReplaceColorEffect owner, Button button, ReplaceColorTarget target) {
        this.owner = owner;
        this.button = button;
        this.target = target;
    }

    @Override
    public void colorChanged(int color) {
        this.button.setBackgroundColor(color);
        ReplaceColorEffect.setColorValue(this.target, color);
    }
}
