package com.ralsarex.pixstack.effects;

import android.view.View;

import com.ralsarex.pixstack.StringRes;

import de.devmil.common.ui.color.ColorSelectorDialog;

class ColorClickListener implements View.OnClickListener {
    final SelectiveColorEffect owner;

    ColorClickListener(SelectiveColorEffect owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Seeds the picker with the stored selective color and gives it SelectiveColorPickedListener,
        // which writes the new color back to the swatch and the setting.
        ColorSelectorDialog dialog = new ColorSelectorDialog(owner.context,
                new SelectiveColorPickedListener(this),
                SelectiveColorSettings.getInstance().color);
        dialog.setTitle(StringRes.grid_select_a_color);
        dialog.show();
    }
}
