package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;
import com.ralsarex.pixstack.GenericConvolutionEffect;

/**
 * Holds the values read at apply time. Later field edits build new arrays and do not reach this
 * action.
 */
class ApplyConvolutionAction implements Callback {
    private final int[][] matrix;
    private final boolean normalize;
    private final int divisor;
    final ConvolutionPanel panel;

    ApplyConvolutionAction(ConvolutionPanel panel, int[][] matrix, boolean normalize, int divisor) {
        this.panel = panel;
        this.matrix = matrix;
        this.normalize = normalize;
        this.divisor = divisor;
    }

    @Override
    public void call() {
        new GenericConvolutionEffect(panel.effectsDialog, matrix, normalize, divisor).execute();
    }
}
