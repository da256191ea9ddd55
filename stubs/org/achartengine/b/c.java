/*
 * Stand-in for the AChartEngine chart library (obfuscated names kept as the app calls them),
 * which no package registry serves: a small chart that draws the series it is given.
 */
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

/** One XY series: points in the order they were added. */
public class c {
	final List<double[]> points = new ArrayList<double[]>();

	public c(String title) {
	}

	/** Adds the point (x, y). */
	public void a(double x, double y) {
		points.add(new double[] {x, y});
	}

	/** Removes the point at index. */
	public void a(int index) {
		points.remove(index);
	}

	/** The number of points. */
	public int e() {
		return points.size();
	}

	public double getX(int index) {
		return points.get(index)[0];
	}

	public double getY(int index) {
		return points.get(index)[1];
	}
}
