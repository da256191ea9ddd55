/*
 * Stand-in for the AChartEngine chart library, which no package registry serves: a small chart that draws the series it is given.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/** One XY series: points in the order they were added. */
public class XYSeries {
	final List<double[]> points = new ArrayList<double[]>();

	public XYSeries(String title) {
	}

	/** Adds the point (x, y). */
	public void add(double x, double y) {
		points.add(new double[] {x, y});
	}

	/** Removes the point at index. */
	public void remove(int index) {
		points.remove(index);
	}

	/** The number of points. */
	public int getItemCount() {
		return points.size();
	}

	public double getX(int index) {
		return points.get(index)[0];
	}

	public double getY(int index) {
		return points.get(index)[1];
	}
}
