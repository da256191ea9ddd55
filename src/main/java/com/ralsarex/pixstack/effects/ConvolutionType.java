/*
 * Kernel choices for the convolution spinner, which lists them in this same order with CUSTOM at
 * position 0.
 */
package com.ralsarex.pixstack.effects;

enum ConvolutionType {
    CUSTOM,
    HORIZONTAL_LINE_DETECTION,
    VERTICAL_LINE_DETECTION,
    LEF_DIAGONAL_LINE_DETECTION,
    RIGHT_DIAGONAL_LINE_DETECTION,
    EDGE_DETECTION_1,
    EDGE_DETECTION_2,
    EDGE_DETECTION_3,
    SHARPEN,
    EMBOSS,
    AVERAGE_BLUR,
    SOBEL_HORIZONTAL,
    SOBEL_VERTICAL,
    LIGHTEN,
    DARKEN,
}
