/*
 * Stand-in for the AChartEngine chart library (obfuscated names kept as the app calls them),
 * which no package registry serves: a small chart that draws the series it is given. It draws no
 * grid, labels or legend, so their settings do nothing.
 */
package org.achartengine.c;

import java.util.ArrayList;
import java.util.List;

/** Renderer of a whole chart: the series renderers, background, text size and axis ranges. */
public class d {
	private final List<f> renderers = new ArrayList<f>();
	public int backgroundColor;
	public boolean applyBackground;
	public float textSize = 10f;
	/** Axis range; NaN where the data's own range is used. */
	public double xMin = Double.NaN, xMax = Double.NaN, yMin = Double.NaN, yMax = Double.NaN;

	public void a(f renderer) {
		renderers.add(renderer);
	}

	public void b(f renderer) {
		renderers.remove(renderer);
	}

	public f a(int index) {
		return renderers.get(index);
	}

	public int c() {
		return renderers.size();
	}

	public void b(int color) {
		backgroundColor = color;
	}

	public void c(boolean apply) {
		applyBackground = apply;
	}

	public void d(boolean show) {
	}

	public void e(boolean show) {
	}

	public void f(boolean show) {
	}

	public void g(boolean enabled) {
	}

	/** Zoom on the X and Y axes: this chart does not zoom. */
	public void b(boolean x, boolean y) {
	}

	/** Pan on the X and Y axes: this chart does not pan. */
	public void a(boolean x, boolean y) {
	}

	public void a(float size) {
		textSize = size;
	}

	public void a(double min) {
		xMin = min;
	}

	public void b(double max) {
		xMax = max;
	}

	public void c(double min) {
		yMin = min;
	}

	public void d(double max) {
		yMax = max;
	}
}
