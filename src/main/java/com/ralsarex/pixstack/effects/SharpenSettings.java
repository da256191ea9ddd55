/*
 * Process-wide singleton holding a sharpen strength that starts at 3 and is reachable from
 * anywhere in the package.
 */
package com.ralsarex.pixstack.effects;

class SharpenSettings {
    private static final SharpenSettings INSTANCE = new SharpenSettings();
    protected int strength;

    private SharpenSettings() {
        strength = 3;
    }

    public static SharpenSettings getInstance() {
        return INSTANCE;
    }
}
