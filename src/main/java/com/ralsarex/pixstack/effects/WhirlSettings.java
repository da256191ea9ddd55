/*
 * Process-wide singleton holding the last whirl angle in degrees, 45 at first, and the radius, 200
 * at first.
 */
package com.ralsarex.pixstack.effects;

class WhirlSettings {
    private static final WhirlSettings INSTANCE = new WhirlSettings();
    double angle;
    int radius;

    private WhirlSettings() {
        angle = 45;
        radius = 200;
    }

    public static WhirlSettings getInstance() {
        return INSTANCE;
    }
}
