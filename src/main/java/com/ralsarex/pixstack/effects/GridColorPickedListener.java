/*
 * Shows the picked color on the grid panel's button and stores it in GridSettings at once, so the
 * color is kept even if the grid is never applied.
 */
package com.ralsarex.pixstack.effects;

import android.widget.Button;

import com.ralsarex.pixstack.ViewIds;

import de.devmil.common.ui.color.ColorSelectorDialog;

class GridColorPickedListener implements ColorSelectorDialog.OnColorChangedListener {
    final GridColorClickListener parent;

    GridColorPickedListener(GridColorClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void colorChanged(int color) {
        Button color_button = parent.panel.view.findViewById(ViewIds.color);
        color_button.setBackgroundColor(color);
        GridSettings.getInstance().color = color;
    }
}
