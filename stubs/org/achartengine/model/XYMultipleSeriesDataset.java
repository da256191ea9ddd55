/*
 * Stand-in for the AChartEngine chart library, which no package registry serves: a small chart that draws the series it is given.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/** The series a chart draws, paired by index with the renderer's series renderers. */
public class XYMultipleSeriesDataset {
	private final List<XYSeries> series = new ArrayList<XYSeries>();

	/** Adds a series. */
	public void addSeries(XYSeries s) {
		series.add(s);
	}

	/** Removes the series at index. */
	public void removeSeries(int index) {
		series.remove(index);
	}

	/** The number of series. */
	public int getSeriesCount() {
		return series.size();
	}

	public XYSeries getSeriesAt(int index) {
		return series.get(index);
	}
}
