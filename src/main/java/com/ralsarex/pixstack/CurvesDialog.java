/*
 * Shows a dialog for editing a tone curve over the 0 to 255 range. Control points live in two
 * parallel lists kept sorted by x. A spline through those points is sampled at each integer x and
 * plotted as one white line on a chart whose clicks go to AddCurvePointListener. After any change
 * to the points, rebuildSeries must run to refresh the plot. Apply goes to CurvesApplyListener
 * with the bitmap, view and history, and the neutral button is rewired to ResetCurveListener once
 * the dialog is shown.
 */
package com.ralsarex.pixstack;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralsarex.androidhelper.AndroidUtils;
import com.ralsarex.androidhelper.ui.SpinnerHelper;
import com.ralsarex.pixstack.generic.ArrayUtil;
import com.ralsarex.pixstack.mybitmap.MyBitmap;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.apache.commons.math3.analysis.interpolation.SplineInterpolator;

import java.util.ArrayList;

public class CurvesDialog {
	Context context;
	private ArrayList<Double> xValues;
	private ArrayList<Double> yValues;
	private XYSeries series;
	private XYMultipleSeriesRenderer renderer;
	private XYMultipleSeriesDataset dataset;

	public CurvesDialog(final Context context, ImageHistory history, MyImageView imageView, MyBitmap bitmap) {
		this.context = context;

		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View textEntryView = factory.inflate(LayoutIds.curves_dialog, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(StringRes.curves_dialog_title).setPositiveButton(StringRes.apply,
				new CurvesApplyListener(this, textEntryView, bitmap, imageView, history, context)).setNeutralButton(
				StringRes.curves_dialog_reset_graph, new EmptyDialogClickListener(this));

		AlertDialog popup = builder.create();

		// Inflated content is set with 10 pixels of spacing on each side.
		popup.setView(textEntryView, 10, 10, 10, 10);

		CurveChannelItem[] channelItems = new CurveChannelItem[] { new CurveChannelItem(this, ChannelOption.CHANNEL_RED),
				new CurveChannelItem(this, ChannelOption.CHANNEL_GREEN), new CurveChannelItem(this, ChannelOption.CHANNEL_BLUE),
				new CurveChannelItem(this, ChannelOption.CHANNEL_RGB) };

		// The channel spinner starts on the channel held by the ChannelSelection singleton, so the
		// last choice carries over between dialogs.
		SpinnerHelper.setupSpinner(context, textEntryView, ViewIds.channel, channelItems, ChannelSelection.getInstance().channel);

		LinearLayout layout = (LinearLayout) textEntryView.findViewById(ViewIds.chart);
		GraphicalView view = createChart(context);
		view.setOnClickListener(new AddCurvePointListener(this, view));
		layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		// Must come after createChart, because rebuildSeries writes into the series that
		// createChart creates.
		resetPoints();

		popup.show();
		// Replacing the neutral button's listener after show() overrides AlertDialog's
		// dismiss-on-click, so resetting the graph keeps the dialog open; getButton returns null
		// before show().
		Button neutralButton = popup.getButton(AlertDialog.BUTTON_NEUTRAL);
		neutralButton.setOnClickListener(new ResetCurveListener(this, view));
	}

	/**
	 * Builds a single line series on a fixed 0 to 255 square with zoom and pan off, so chart
	 * coordinates always stay in pixel-value units; click handling is enabled so the chart view
	 * receives clicks.
	 */
	private GraphicalView createChart(Context context) {
		dataset = new XYMultipleSeriesDataset();
		renderer = new XYMultipleSeriesRenderer();

		series = new XYSeries("");
		dataset.addSeries(series);

		XYSeriesRenderer scatterRenderer = new XYSeriesRenderer();
		scatterRenderer.setColor(Color.WHITE);
		scatterRenderer.setLineWidth(4f);
		renderer.addSeriesRenderer(scatterRenderer);
		renderer.setBackgroundColor(Color.BLACK);
		renderer.setApplyBackgroundColor(true);
		renderer.setShowAxes(false);
		renderer.setZoomEnabled(false, false);
		renderer.setPanEnabled(false, false);
		renderer.setLabelsTextSize(AndroidUtils.dpToPixels(10, context));
		renderer.setXAxisMin(0.0);
		renderer.setXAxisMax(255.0);
		renderer.setYAxisMin(0.0);
		renderer.setYAxisMax(255.0);
		renderer.setClickEnabled(true);

		return ChartFactory.getLineChartView(context, dataset, renderer);
	}

	final void resetPoints() {
		xValues = new ArrayList<Double>();
		yValues = new ArrayList<Double>();

		addPoint(0.0, 0.0);
		addPoint(255.0, 255.0);

		rebuildSeries();
	}

	/**
	 * Inserts at the first index whose x is larger, keeping xValues ascending with yValues at the
	 * same index. A repeated x is ignored, because the spline needs strictly increasing x.
	 * Example: with x = [0, 255], adding 100 stops at index 1, giving [0, 100, 255].
	 */
	final void addPoint(double x, double y) {
		if (!xValues.contains(x)) {
			int index = 0;

			for (; index < xValues.size(); index++) {
				if (x < xValues.get(index)) {
					break;
				}
			}

			xValues.add(index, x);
			yValues.add(index, y);
		}
	}

	final void rebuildSeries() {
		// Removes from the end so the remaining indices don't shift during the loop.
		for (int i = series.getItemCount() - 1; i >= 0; i--) {
			series.remove(i);
		}

		for (int i = 0; i < 256; i++) {
			series.add(i, clamp(interpolate(i)));
		}
	}

	final double interpolate(double x) {
		// With only the two end points the curve is the identity line
		if (xValues.size() == 2) {
			return x;
		} else {
			// Builds a fresh natural cubic spline on every call, so one rebuild fits it 256 times.
			// Sampled x from 0 to 255 stays within the knots, since 0 and 255 are always among
			// them.
			return new SplineInterpolator().interpolate(ArrayUtil.toDoubleArray(xValues), ArrayUtil.toDoubleArray(yValues)).value(x);
		}
	}

	/**
	 * Spline overshoot can leave the 0 to 255 range, e.g. 262.4 becomes 255.0 and -3.1 becomes
	 * 0.0.
	 */
	static double clamp(double x) {
		if (x < 0.0) {
			return 0.0;
		} else if (x > 255.0d) {
			return 255.0;
		} else {
			return x;
		}
	}
}
