/*
 * Spinner entry wrapping one ConvolutionType. Its display text is the matching localized string,
 * looked up through the owning panel's hostContext. The switch has a case for each of the fifteen
 * constants, so no current value reaches the fallback branch.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.androidhelper.ui.SpinnerItem;
import com.ralsarex.pixstack.StringRes;

/**
 * The panel is used only for its hostContext, which ConvolutionPanel assigns before it creates any
 * item.
 */
class ConvolutionTypeItem extends SpinnerItem {
    final ConvolutionPanel panel;

    public ConvolutionTypeItem(ConvolutionPanel panel, ConvolutionType value) {
        super(value);
        this.panel = panel;
    }

    /**
     * The string is looked up again on every call rather than stored in the item.
     */
    @Override
    public String toString() {
        String result;

        // A switch on a null enum throws NullPointerException, so every item needs a non-null
        // ConvolutionType value.
        switch ((ConvolutionType) getValue()) {
            case DARKEN:
                result = this.panel.hostContext.getString(StringRes.convolution_darken);
                break;
            case LIGHTEN:
                result = this.panel.hostContext.getString(StringRes.convolution_lighten);
                break;
            case CUSTOM:
                result = this.panel.hostContext.getString(StringRes.convolution_custom);
                break;
            case EDGE_DETECTION_1:
                result = this.panel.hostContext.getString(StringRes.convolution_edge_detection_1);
                break;
            case EDGE_DETECTION_2:
                result = this.panel.hostContext.getString(StringRes.convolution_edge_detection_2);
                break;
            case EDGE_DETECTION_3:
                result = this.panel.hostContext.getString(StringRes.convolution_edge_detection_3);
                break;
            case EMBOSS:
                result = this.panel.hostContext.getString(StringRes.convolution_emboss);
                break;
            case SHARPEN:
                result = this.panel.hostContext.getString(StringRes.convolution_sharpen);
                break;
            case AVERAGE_BLUR:
                result = this.panel.hostContext.getString(StringRes.convolution_average_blur);
                break;
            case SOBEL_HORIZONTAL:
                result = this.panel.hostContext.getString(StringRes.convolution_sobel_horizontal);
                break;
            case SOBEL_VERTICAL:
                result = this.panel.hostContext.getString(StringRes.convolution_sobel_vertical);
                break;
            case HORIZONTAL_LINE_DETECTION:
                result = this.panel.hostContext.getString(StringRes.convolution_horizontal_line_detection);
                break;
            case VERTICAL_LINE_DETECTION:
                result = this.panel.hostContext.getString(StringRes.convolution_vertical_line_detection);
                break;
            case LEF_DIAGONAL_LINE_DETECTION:
                result = this.panel.hostContext.getString(StringRes.convolution_left_diagonal_line_detection);
                break;
            case RIGHT_DIAGONAL_LINE_DETECTION:
                result = this.panel.hostContext.getString(StringRes.convolution_right_diagonal_line_detection);
                break;
            // A value with no case would get an empty label and a log entry instead of an
            // exception.
            default:
                result = "";
                DebugUtils.logMessage("No mandelbrot type string found");
        }

        return result;
    }
}
