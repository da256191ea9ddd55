/*
 * Runs the grid effect on the panel's effects dialog, reading spacing and color from GridSettings
 * when call runs rather than when the action is built.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;
import com.ralsarex.pixstack.GridEffect;

class ApplyGridAction implements Callback {
    final GridPanel panel;

    ApplyGridAction(GridPanel panel) {
        this.panel = panel;
    }

    @Override
    public void call() {
        new GridEffect(panel.effectsDialog, GridSettings.getInstance().horizontalSpacing, GridSettings.getInstance().verticalSpacing, GridSettings.getInstance().color).execute();
    }
}
