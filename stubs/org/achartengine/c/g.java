/*
 * Stand-in for the AChartEngine chart library (obfuscated names kept as the app calls them),
 * which no package registry serves: a small chart that draws the series it is given.
 */
package org.achartengine.c;

/** A fill between a series' line and the chart's edge. */
public class g {
	public int color;

	public g(h type) {
	}

	/** Sets the fill colour. */
	public void a(int color) {
		this.color = color;
	}
}
