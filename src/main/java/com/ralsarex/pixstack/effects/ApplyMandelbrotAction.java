/*
 * Runs the Mandelbrot effect on the panel's effects dialog, reading the output mode from
 * TransparencyModeHolder when call runs, not when the action is built.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;
import com.ralsarex.pixstack.MandelbrotEffect;

class ApplyMandelbrotAction implements Callback {
    final MandelbrotPanel panel;

    ApplyMandelbrotAction(MandelbrotPanel panel) {
        this.panel = panel;
    }

    @Override
    public void call() {
        new MandelbrotEffect(panel.effectsDialog, TransparencyModeHolder.getInstance().mode).execute();
    }
}
