/*
 * Adds a curve point where the chart was tapped, then rebuilds the series and redraws the chart so
 * the new point shows at once.
 */
package com.ralsarex.pixstack;

import android.view.View;

import org.achartengine.GraphicalView;

class AddCurvePointListener implements View.OnClickListener {

    final CurvesDialog owner;
    private final GraphicalView chartView;

    AddCurvePointListener(final CurvesDialog owner, final GraphicalView chartView) {
        this.owner = owner;
        this.chartView = chartView;
    }

    @Override
    public void onClick(View v) {
        final double[] p = chartView.toRealPoint(0);
        double px = p[0];
        double py = p[1];
        // A point outside 0..255 on either axis is dropped, so a tap that maps to (300, 10) adds
        // nothing and leaves the chart as it was.
        if (px < 0 || px > 255 || py < 0 || py > 255) return;
        owner.addPoint(px, py);
        owner.rebuildSeries();
        chartView.invalidate();
    }
}
