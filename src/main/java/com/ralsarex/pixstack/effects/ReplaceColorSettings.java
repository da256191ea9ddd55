package com.ralsarex.pixstack.effects;

/**
 * Last chosen colors and tolerance, shared for the life of the process; the panel's buttons and
 * field start from these.
 */
class ReplaceColorSettings {

    protected int color = 0xff1414ab;  // target color ARGB
    protected int replacementColor = 0xffd6d61b; // replacement color ARGB
    protected double tolerance = 40.0;  // Color match tolerance

    private static final ReplaceColorSettings INSTANCE = new ReplaceColorSettings();

    private ReplaceColorSettings() {
    }

    public static ReplaceColorSettings getInstance() {
        return INSTANCE;
    }

}
