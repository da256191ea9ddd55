package com.ralsarex.pixstack;

import android.view.View;

/**
 * Restores the default curve points and redraws the chart so the reset shows at once.
 */
class ResetCurveListener implements View.OnClickListener {

    final CurvesDialog owner;
    private final org.achartengine.b_2 chartView;

    ResetCurveListener(final CurvesDialog owner, final org.achartengine.b_2 chartView) {
        this.owner = owner;
        this.chartView = chartView;
    }

    @Override
    public void onClick(View v) {
        owner.resetPoints();
        chartView.invalidate();
    }
}
