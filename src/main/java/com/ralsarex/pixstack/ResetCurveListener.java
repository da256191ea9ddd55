/*
 * On click, resets the owning curves dialog's points and invalidates the chart so it redraws.
 */
package com.ralsarex.pixstack;

import android.view.View;

import org.achartengine.GraphicalView;

class ResetCurveListener implements View.OnClickListener {

    final CurvesDialog owner;
    private final GraphicalView chartView;

    ResetCurveListener(final CurvesDialog owner, final GraphicalView chartView) {
        this.owner = owner;
        this.chartView = chartView;
    }

    @Override
    public void onClick(View v) {
        owner.resetPoints();
        // Invalidated after the reset so the chart draws the new points.
        chartView.invalidate();
    }
}
