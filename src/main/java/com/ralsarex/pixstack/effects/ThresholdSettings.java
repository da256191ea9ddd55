/*
 * Process-wide singleton holding the last threshold level, which starts at 128 until the dialog
 * stores another.
 */
package com.ralsarex.pixstack.effects;

class ThresholdSettings {
    private static final ThresholdSettings INSTANCE = new ThresholdSettings();

    int level;

    private ThresholdSettings() {
        level = 128;
    }

    public static ThresholdSettings getInstance() {
        return INSTANCE;
    }
}
