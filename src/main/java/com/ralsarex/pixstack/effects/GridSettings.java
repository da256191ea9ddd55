/*
 * Process-wide grid options shared by the grid panel, the color listeners and the apply action.
 * They start at spacing 20 by 20 and white.
 */
package com.ralsarex.pixstack.effects;

import android.graphics.Color;

class GridSettings {
    private static final GridSettings instance = new GridSettings();

    protected int horizontalSpacing = 20;
    protected int verticalSpacing = 20;
    protected int color = Color.WHITE;

    private GridSettings() {
    }

    public static GridSettings getInstance() {
        return instance;
    }
}
