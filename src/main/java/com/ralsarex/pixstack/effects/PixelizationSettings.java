/*
 * Process-wide pixelization block size, 5 by default, shared by the panel and its apply callback.
 */
package com.ralsarex.pixstack.effects;

class PixelizationSettings {

    int blockSize = 5;

    private static final PixelizationSettings INSTANCE = new PixelizationSettings();

    private PixelizationSettings() {
    }

    public static PixelizationSettings getInstance() {
        return INSTANCE;
    }

}
