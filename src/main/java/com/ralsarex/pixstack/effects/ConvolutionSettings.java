/*
 * Process-wide holder of the last applied convolution kernel, normalize flag and divisor. It
 * starts with centre 1 and every other entry 0, normalize on and divisor 1.
 */
package com.ralsarex.pixstack.effects;

class ConvolutionSettings {
    private static final int[][] defaultMatrix = {{0, 0, 0}, {0, 1, 0}, {0, 0, 0}};
    private static final ConvolutionSettings instance = new ConvolutionSettings();

    protected int[][] matrix = defaultMatrix;
    protected int divisor = 1;
    protected boolean normalize = true;

    private ConvolutionSettings() {
    }

    public static ConvolutionSettings getInstance() {
        return instance;
    }
}
