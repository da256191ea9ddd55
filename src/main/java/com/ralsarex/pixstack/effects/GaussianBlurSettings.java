/*
 * Process-wide singleton holding the last accepted Gaussian blur radius, which is 5 until the
 * dialog stores another.
 */
package com.ralsarex.pixstack.effects;

class GaussianBlurSettings {
    private static final GaussianBlurSettings INSTANCE = new GaussianBlurSettings();
    protected int blurRadius;

    private GaussianBlurSettings() {
        blurRadius = 5;
    }

    public static GaussianBlurSettings getInstance() {
        return INSTANCE;
    }
}
