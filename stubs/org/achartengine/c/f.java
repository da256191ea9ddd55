/*
 * Stand-in for the AChartEngine chart library (obfuscated names kept as the app calls them),
 * which no package registry serves: a small chart that draws the series it is given.
 */
package org.achartengine.c;

import android.graphics.Color;

/** How one series is drawn: line colour and width, and an optional fill. */
public class f {
	public int color = Color.BLUE;
	public float lineWidth = 1f;
	public g fill;

	/** Sets the line colour. */
	public void a(int color) {
		this.color = color;
	}

	/** Sets the line width in pixels. */
	public void a(float width) {
		this.lineWidth = width;
	}

	/** Adds a fill below the line. */
	public void a(g fill) {
		this.fill = fill;
	}
}
