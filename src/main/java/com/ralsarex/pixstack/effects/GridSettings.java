package com.ralsarex.pixstack.effects;

class GridSettings {
    private static final GridSettings instance = new GridSettings();

    protected int horizontalSpacing = 20;
    protected int verticalSpacing = 20;
    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
     */
    protected int color = -1;

    private GridSettings() {
    }

    public static GridSettings getInstance() {
        return instance;
    }
}
