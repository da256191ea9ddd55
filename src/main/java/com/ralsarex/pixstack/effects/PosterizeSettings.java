package com.ralsarex.pixstack.effects;

/**
 * Last applied level count, shared for the life of the process; it starts at 20.
 */
class PosterizeSettings {

    int levels = 20;

    private static final PosterizeSettings INSTANCE = new PosterizeSettings();

    private PosterizeSettings() {
    }

    public static PosterizeSettings getInstance() {
        return INSTANCE;
    }

}
