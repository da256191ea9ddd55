/*
 * Process-wide singleton for the last sepia depth, which is 20 until the dialog saves another.
 */
package com.ralsarex.pixstack.effects;

class SepiaSettings {
    private static final SepiaSettings INSTANCE = new SepiaSettings();

    int depth;

    private SepiaSettings() {
        depth = 20;
    }

    public static SepiaSettings getInstance() {
        return INSTANCE;
    }
}
