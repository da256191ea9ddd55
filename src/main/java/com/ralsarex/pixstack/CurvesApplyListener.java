/*
 * When the dialog's apply button is pressed, samples the curve at each of the 256 input levels
 * into a lookup table. It then applies that table to the bitmap for the channel selected in the
 * spinner, redraws the image view and records a history state.
 */
package com.ralsarex.pixstack;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import com.ralsarex.pixstack.mybitmap.MyBitmap;

class CurvesApplyListener implements DialogInterface.OnClickListener {

    final CurvesDialog curvesDialog;
    private final View rootView;
    private final MyBitmap bitmap;
    private final MyImageView imageView;
    private final ImageHistory history;
    private final Context context;

    CurvesApplyListener(final CurvesDialog curvesDialog,
                        final View rootView,
                        final MyBitmap bitmap,
                        final MyImageView imageView,
                        final ImageHistory history,
                        final Context context) {
        this.curvesDialog = curvesDialog;
        this.rootView = rootView;
        this.bitmap = bitmap;
        this.imageView = imageView;
        this.history = history;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // One entry per 8-bit level: map[i] holds the clamped curve output for input level i.
        final double[] map = new double[256];
        for (int i = 0; i < 256; i++) {
            final double value = curvesDialog.interpolate(i);
            map[i] = CurvesDialog.clamp(value);
        }
        final Spinner channelView =
                rootView.findViewById(ViewIds.channel);
        final CurveChannelItem channelItem = (CurveChannelItem) channelView.getSelectedItem();
        // Stores the chosen channel in the process-wide selection before the bitmap is changed.
        ChannelSelection.getInstance().channel = (ChannelOption) channelItem.getValue();
        ImageOperations.adjustCurve(bitmap, map, (ChannelOption) channelItem.getValue());
        imageView.invalidate();

        // The history state is recorded after the bitmap changes, so the saved state includes this
        // adjustment.
        history.addState(bitmap, context.getString(StringRes.color_curve_adjustment));
    }
}
