/*
 * Sends a bitmap's pixels to native code, either to remap them through a lookup curve on one
 * channel or to count a histogram for a channel.
 */
package com.ralsarex.pixstack;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.pixstack.mybitmap.MyBitmap;

public class ImageOperations {

    public static void adjustCurve(MyBitmap bitmap, double[] curveLookup, ChannelOption channel) {
        // Debug output is enabled only for a 256-entry lookup table, and any other length disables
        // it.
        DebugUtils.setDebugEnabled(curveLookup.length == 256);
        adjustImageCurve(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), curveLookup, channel.getValue());
    }

    public static int[] getHistogram(MyBitmap bitmap, HistogramChannel channel) {
        return getHistogramValues(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), channel.getValue());
    }

    private static native void adjustImageCurve(int[] imagePixels, int width, int height, double[] lut, int channelCode);
    private static native int[] getHistogramValues(int[] imagePixels, int width, int height, int channel);
}
