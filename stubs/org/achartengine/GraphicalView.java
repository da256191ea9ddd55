/*
 * Stand-in for the AChartEngine chart library, which no package registry serves: a small chart that draws the series it is given.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * The chart view: each series as a line in its renderer's colour and width, with its fill below,
 * over the renderer's axis ranges or else the data's range.
 */
public class GraphicalView extends View {
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float touchX, touchY;
	private double minX, maxX, minY, maxY;

	GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	/**
	 * The plot is inset on each side by the label text size, whereas the real library uses margins
	 * set on the renderer and leaves room for axes and labels.
	 */
	private float margin() {
		return renderer.textSize;
	}

	private void computeRange() {
		minX = minY = Double.POSITIVE_INFINITY;
		maxX = maxY = Double.NEGATIVE_INFINITY;
		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			XYSeries s = dataset.getSeriesAt(i);
			for (int j = 0; j < s.getItemCount(); j++) {
				minX = Math.min(minX, s.getX(j));
				maxX = Math.max(maxX, s.getX(j));
				minY = Math.min(minY, s.getY(j));
				maxY = Math.max(maxY, s.getY(j));
			}
		}
		if (!Double.isNaN(renderer.xMin)) minX = renderer.xMin;
		if (!Double.isNaN(renderer.xMax)) maxX = renderer.xMax;
		if (!Double.isNaN(renderer.yMin)) minY = renderer.yMin;
		if (!Double.isNaN(renderer.yMax)) maxY = renderer.yMax;
		if (!(maxX > minX)) maxX = minX + 1;
		if (!(maxY > minY)) maxY = minY + 1;
	}

	private float toScreenX(double x) {
		return (float) (margin() + (x - minX) / (maxX - minX) * (getWidth() - 2 * margin()));
	}

	private float toScreenY(double y) {
		return (float) (getHeight() - margin() - (y - minY) / (maxY - minY) * (getHeight() - 2 * margin()));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (renderer.applyBackground) {
			canvas.drawColor(renderer.backgroundColor);
		}
		computeRange();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1f);
		paint.setColor(Color.GRAY);
		canvas.drawRect(margin(), margin(), getWidth() - margin(), getHeight() - margin(), paint);
		for (int i = 0; i < dataset.getSeriesCount() && i < renderer.getSeriesRendererCount(); i++) {
			XYSeries s = dataset.getSeriesAt(i);
			XYSeriesRenderer r = renderer.getSeriesRendererAt(i);
			if (s.getItemCount() == 0) continue;
			Path line = new Path();
			line.moveTo(toScreenX(s.getX(0)), toScreenY(s.getY(0)));
			for (int j = 1; j < s.getItemCount(); j++) {
				line.lineTo(toScreenX(s.getX(j)), toScreenY(s.getY(j)));
			}
			if (r.fill != null) {
				Path fill = new Path(line);
				fill.lineTo(toScreenX(s.getX(s.getItemCount() - 1)), getHeight() - margin());
				fill.lineTo(toScreenX(s.getX(0)), getHeight() - margin());
				fill.close();
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(r.fill.color);
				canvas.drawPath(fill, paint);
			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(r.lineWidth);
			paint.setColor(r.color);
			canvas.drawPath(line, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the position is kept before the event goes to View, so unlike the real chart view
		// there is no pan, zoom or click handling.
		touchX = event.getX();
		touchY = event.getY();
		return super.onTouchEvent(event);
	}

	/** The last touch on the chart, in chart values {x, y}; scale is the axis set (one here). */
	public double[] toRealPoint(int scale) {
		computeRange();
		double x = minX + (touchX - margin()) / (getWidth() - 2 * margin()) * (maxX - minX);
		double y = minY + (getHeight() - margin() - touchY) / (getHeight() - 2 * margin()) * (maxY - minY);
		return new double[] {x, y};
	}
}
