/*
 * Stand-in for the AChartEngine chart library, which no package registry serves: a small chart
 * that draws the series it is given.
 */
package org.achartengine.renderer;

import android.graphics.Color;

/** How one series is drawn: line colour and width, and an optional fill. */
public class XYSeriesRenderer {
	public int color = Color.BLUE;
	public float lineWidth = 1f;
	public FillOutsideLine fill;

	public void setColor(int color) {
		this.color = color;
	}

	/** Sets the line width in pixels. */
	public void setLineWidth(float width) {
		this.lineWidth = width;
	}

	public void addFillOutsideLine(FillOutsideLine fill) {
		this.fill = fill;
	}

	/** A fill between a series' line and the chart's edge. */
	public static class FillOutsideLine {
		/** Where a series' fill goes. */
		public enum Type {
			BELOW
		}

		public int color;

		public FillOutsideLine(Type type) {
		}

		public void setColor(int color) {
			this.color = color;
		}
	}
}
