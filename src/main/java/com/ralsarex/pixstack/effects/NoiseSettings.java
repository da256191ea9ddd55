/*
 * Process-wide noise scaling factor, starting at 0.2 and kept between panel openings.
 */
package com.ralsarex.pixstack.effects;

class NoiseSettings {

    float scalingFactor = 0.2f;

    private static final NoiseSettings INSTANCE = new NoiseSettings();

    private NoiseSettings() {
    }

    public static NoiseSettings getInstance() {
        return INSTANCE;
    }
}
