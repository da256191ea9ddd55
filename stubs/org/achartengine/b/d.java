/*
 * Stand-in for the AChartEngine chart library (obfuscated names kept as the app calls them),
 * which no package registry serves: a small chart that draws the series it is given.
 */
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

/** The series a chart draws, paired by index with the renderer's series renderers. */
public class d {
	private final List<c> series = new ArrayList<c>();

	/** Adds a series. */
	public void a(c s) {
		series.add(s);
	}

	/** Removes the series at index. */
	public void a(int index) {
		series.remove(index);
	}

	/** The number of series. */
	public int a() {
		return series.size();
	}

	public c get(int index) {
		return series.get(index);
	}
}
