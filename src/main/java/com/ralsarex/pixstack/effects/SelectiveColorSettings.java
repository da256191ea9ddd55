/*
 * Process-wide singleton holding the selective color as an Android color int, plus the tolerance.
 * The dialog, the tap listener and the apply action share it.
 */
package com.ralsarex.pixstack.effects;

class SelectiveColorSettings {
    private static final SelectiveColorSettings INSTANCE = new SelectiveColorSettings();

    protected int color;
    protected double tolerance;

    private SelectiveColorSettings() {
        color = 0xFF0000FF;
        tolerance = 40;
    }

    public static SelectiveColorSettings getInstance() {
        return INSTANCE;
    }
}
