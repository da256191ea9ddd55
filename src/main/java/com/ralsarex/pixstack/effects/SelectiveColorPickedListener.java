/*
 * When the color dialog reports a pick, shows it on the panel's color button and stores it in the
 * shared selective color settings.
 */
package com.ralsarex.pixstack.effects;

import android.widget.Button;

import com.ralsarex.pixstack.ViewIds;

import de.devmil.common.ui.color.ColorSelectorDialog;

class SelectiveColorPickedListener implements ColorSelectorDialog.OnColorChangedListener {
    final ColorClickListener owner;

    SelectiveColorPickedListener(ColorClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void colorChanged(final int color) {
        // Reached through the owning click listener's own owner, whose view holds the button.
        Button b = (Button) owner.owner.view.findViewById(ViewIds.color);
        b.setBackgroundColor(color);
        SelectiveColorSettings.getInstance().color = color;
    }
}
