package com.ralsarex.pixstack.effects;

import android.widget.Button;

import com.ralsarex.pixstack.ViewIds;

class SelectiveColorPickedListener implements de.devmil.common.ui.color.e {
    final ColorClickListener owner;

    SelectiveColorPickedListener(ColorClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(final int color) {
        Button b = (Button) owner.owner.view.findViewById(ViewIds.color);
        b.setBackgroundColor(color);
        SelectiveColorSettings.getInstance().color = color;
    }
}
