/*
 * Builds and shows a dialog that plots a bitmap's channel histograms as a filled line chart. The
 * constructor computes all four histograms up front. After that, the channel spinner drives
 * onChannelSelected, which empties the shared dataset and renderer and refills them through
 * addChannelSeries: one series per channel, or three for RGB. The dataset and renderer are created
 * once in createChart and stay the same objects, so the chart view redraws from them after
 * invalidate.
 */
package com.ralsarex.pixstack;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.ralsarex.androidhelper.AndroidUtils;
import com.ralsarex.androidhelper.ui.SpinnerHelper;
import com.ralsarex.pixstack.mybitmap.MyBitmap;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class HistogramDialog {
  Context context;

  private GraphicalView chartView;
  private XYMultipleSeriesDataset dataset;
  private XYMultipleSeriesRenderer renderer;

  /**
   * Bin counts returned by ImageOperations.getHistogram. They are filled once in the constructor
   * and reused on every selection.
   */
  private int[] redValues;
  private int[] greenValues;
  private int[] blueValues;
  private int[] alphaValues;

  public HistogramDialog(Context context, MyBitmap bitmap) {
    this.context = context;

    LayoutInflater factory = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View        dialogView = factory.inflate(LayoutIds.histogram_dialog, null);

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(StringRes.histogram_dialog_title);
    AlertDialog dialog = builder.create();
    // The four numbers are the spacing in pixels between the dialog frame and the inflated view,
    // in the order left, top, right, bottom.
    dialog.setView(dialogView, 10, 10, 10, 10);

    ChannelItem[] channels = new ChannelItem[] {
      new ChannelItem(this, ChannelType.RED),
      new ChannelItem(this, ChannelType.GREEN),
      new ChannelItem(this, ChannelType.BLUE),
      new ChannelItem(this, ChannelType.ALPHA),
      new ChannelItem(this, ChannelType.RGB)
    };

    // Preselects the channel stored in ChannelState, so reopening the dialog restores the last
    // choice; before any selection this is RGB.
    SpinnerHelper.setupSpinner(context, dialogView, ViewIds.channel, channels, ChannelState.getInstance().selectedType);

    LinearLayout layout = (LinearLayout)dialogView.findViewById(ViewIds.chart);
    chartView = createChart(context);
    layout.addView(chartView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

    redValues   = computeHistogram(bitmap, HistogramChannel.RED);
    greenValues = computeHistogram(bitmap, HistogramChannel.GREEN);
    blueValues  = computeHistogram(bitmap, HistogramChannel.BLUE);
    alphaValues = computeHistogram(bitmap, HistogramChannel.ALPHA);

    // Attached once the chart and the histograms exist, since a selection draws them at once.
    Spinner channelSpinner = (Spinner)dialogView.findViewById(ViewIds.channel);
    channelSpinner.setOnItemSelectedListener(new ChannelSelectListener(this));

    dialog.show();
  }

  private GraphicalView createChart(Context context) {
    dataset  = new XYMultipleSeriesDataset();
    renderer = new XYMultipleSeriesRenderer();

    renderer.setShowLegend(false);
    renderer.setShowLabels(true);
    renderer.setBackgroundColor(Color.BLACK);
    renderer.setApplyBackgroundColor(true);
    renderer.setShowAxes(false);

    // Converts 10 dp to pixels so axis labels keep the same physical size across screen densities.
    float textSize = AndroidUtils.dpToPixels(10, context);
    renderer.setLabelsTextSize(textSize);
    GraphicalView chartView = ChartFactory.getLineChartView(context, dataset, renderer);

    return chartView;
  }

  void onChannelSelected(ChannelType channel) {
    // Clearing first stops series from earlier selections piling up; without it, switching from
    // RED to GREEN would draw both lines.
    clearChart();

    switch (channel) {
      case RED:
        addChannelSeries(HistogramChannel.RED);
        break;
      case GREEN:
        addChannelSeries(HistogramChannel.GREEN);
        break;
      case BLUE:
        addChannelSeries(HistogramChannel.BLUE);
        break;
      case ALPHA:
        addChannelSeries(HistogramChannel.ALPHA);
        break;
      // RGB overlays three separate series, each tinted by its own channel.
      case RGB:
        addChannelSeries(HistogramChannel.RED);
        addChannelSeries(HistogramChannel.GREEN);
        addChannelSeries(HistogramChannel.BLUE);
        break;
    }

    // Forces the chart to redraw from the changed dataset and renderer.
    chartView.invalidate();
  }

  /**
   * Adds one series and one matching renderer per call, so series and renderer indices stay paired
   * in the order they were added.
   */
  private void addChannelSeries(HistogramChannel channel) {
    XYSeries series   = new XYSeries("");
    int[]    values   = getChannelValues(channel);
    int      position = 0;

    // X is the bin index starting at 0 and Y is the count, so an array of n entries plots x from 0
    // to n-1.
    for (int value : values) {
      series.add(position++, value);
    }

    dataset.addSeries(series);

    // Tint the line and fill colors according to the channel.
    int lineColor = Color.argb(200, 0, 0, 0);
    int fillColor = Color.argb(128, 40, 40, 40);
    switch (channel) {
      case RED:
        // For RED the line becomes argb(200, 215, 0, 0) and the fill argb(128, 255, 40, 40); only
        // the red component is raised.
        lineColor = Color.argb(Color.alpha(lineColor), 215, Color.green(lineColor), Color.blue(lineColor));
        fillColor = Color.argb(Color.alpha(fillColor), 255, Color.green(fillColor), Color.blue(fillColor));
        break;
      case GREEN:
        lineColor = Color.argb(Color.alpha(lineColor), Color.red(lineColor), 215, Color.blue(lineColor));
        fillColor = Color.argb(Color.alpha(fillColor), Color.red(fillColor), 255, Color.blue(fillColor));
        break;
      case BLUE:
        lineColor = Color.argb(Color.alpha(lineColor), Color.red(lineColor), Color.green(lineColor), 215);
        fillColor = Color.argb(Color.alpha(fillColor), Color.red(fillColor), Color.green(fillColor), 255);
        break;
      case ALPHA:
        // Alpha gets light grey instead of a hue: line argb(200, 215, 215, 215), fill argb(128,
        // 255, 255, 255).
        lineColor = Color.argb(Color.alpha(lineColor), 215, 215, 215);
        fillColor = Color.argb(Color.alpha(fillColor), 255, 255, 255);
        break;
    }

    XYSeriesRenderer r = new XYSeriesRenderer();
    r.setColor(lineColor);
    // BELOW fills the area under the line, which gives the histogram its solid shape.
    XYSeriesRenderer.FillOutsideLine fillOutsideLine =
        new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BELOW);
    fillOutsideLine.setColor(fillColor);
    r.addFillOutsideLine(fillOutsideLine);
    r.setLineWidth(4f);
    renderer.addSeriesRenderer(r);
  }

  private int[] getChannelValues(HistogramChannel histogramChannel) {
    int[] channelValues = null;
    switch (histogramChannel) {
      case RED:
        channelValues = redValues;
        break;
      case GREEN:
        channelValues = greenValues;
        break;
      case BLUE:
        channelValues = blueValues;
        break;
      case ALPHA:
        channelValues = alphaValues;
        break;
    }
    return channelValues;
  }

  /**
   * Delegates to ImageOperations.getHistogram for one channel of the bitmap.
   */
  private static int[] computeHistogram(MyBitmap bitmap, HistogramChannel histogramChannel) {
    return ImageOperations.getHistogram(bitmap, histogramChannel);
  }

  private void clearChart() {
    clearRenderers();
    clearSeries();
  }

  private void clearRenderers() {
    // Walks from the last index down, so removing an entry never shifts the index of one still to
    // be removed.
    for (int i = renderer.getSeriesRendererCount() - 1; i >= 0; i--) {
      renderer.removeSeriesRenderer(renderer.getSeriesRendererAt(i));
    }
  }

  private void clearSeries() {
    // Uses the same backward walk as clearRenderers; a forward loop removing index i would skip
    // every other series.
    for (int i = dataset.getSeriesCount() - 1; i >= 0; i--) {
      dataset.removeSeries(i);
    }
  }
} // class
