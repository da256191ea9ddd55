package com.ralsarex.pixstack.effects;

/**
 * Shared fade edge width, held in a static singleton. It starts at 20.
 */
class FadeEdgesSettings {
    private static final FadeEdgesSettings INSTANCE = new FadeEdgesSettings();
    protected int edgeWidth;

    private FadeEdgesSettings() {
        edgeWidth = 20;
    }

    public static FadeEdgesSettings getInstance() {
        return INSTANCE;
    }
}
