/*
 * Process-wide oil painting radius and intensity levels, 5 and 20 by default, used to fill the
 * fields each time the panel is built.
 */
package com.ralsarex.pixstack.effects;

class OilPaintingSettings {

    int radius = 5;
    int intensityLevels = 20;

    private static final OilPaintingSettings INSTANCE = new OilPaintingSettings();

    private OilPaintingSettings() {
    }

    public static OilPaintingSettings getInstance() {
        return INSTANCE;
    }
}
