/*
 * Opens a color picker set to the stored grid color when the color button is tapped. The chosen
 * color goes to a GridColorPickedListener, which reaches the panel through this listener.
 */
package com.ralsarex.pixstack.effects;

import android.view.View;

import com.ralsarex.pixstack.StringRes;

import de.devmil.common.ui.color.ColorSelectorDialog;

class GridColorClickListener implements View.OnClickListener {
    final GridPanel panel;

    GridColorClickListener(GridPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        final ColorSelectorDialog dlg = new ColorSelectorDialog(panel.hostContext, new GridColorPickedListener(this), GridSettings.getInstance().color);
        dlg.setTitle(StringRes.grid_select_a_color);
        dlg.show();
    }
}
