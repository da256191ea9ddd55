/*
 * Stand-in for the AChartEngine chart library, which no package registry serves: a small chart
 * that draws the series it is given. It draws a plain frame and no labels or legend, so the
 * axes, labels and legend settings do nothing.
 */
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

/** Renderer of a whole chart: the series renderers, background, text size and axis ranges. */
public class XYMultipleSeriesRenderer {
	private final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
	public int backgroundColor;
	public boolean applyBackground;
	public float textSize = 10f;
	/** Axis range; NaN where the data's own range is used. */
	public double xMin = Double.NaN, xMax = Double.NaN, yMin = Double.NaN, yMax = Double.NaN;

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public void removeSeriesRenderer(XYSeriesRenderer renderer) {
		renderers.remove(renderer);
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public int getSeriesRendererCount() {
		return renderers.size();
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setApplyBackgroundColor(boolean apply) {
		applyBackground = apply;
	}

	public void setShowAxes(boolean show) {
	}

	public void setShowLabels(boolean show) {
	}

	public void setShowLegend(boolean show) {
	}

	public void setClickEnabled(boolean enabled) {
	}

	/** This chart does not zoom. */
	public void setZoomEnabled(boolean x, boolean y) {
	}

	/** This chart does not pan. */
	public void setPanEnabled(boolean x, boolean y) {
	}

	public void setLabelsTextSize(float size) {
		textSize = size;
	}

	public void setXAxisMin(double min) {
		xMin = min;
	}

	public void setXAxisMax(double max) {
		xMax = max;
	}

	public void setYAxisMin(double min) {
		yMin = min;
	}

	public void setYAxisMax(double max) {
		yMax = max;
	}
}
