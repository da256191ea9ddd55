/*
 * Process-wide holder of an output mode that starts as TRANSPARENT; the single instance is fixed,
 * and only its mode field can change.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.OutputMode;

class TransparencyModeHolder {

    private static final OutputMode DEFAULT_MODE = OutputMode.TRANSPARENT;
    OutputMode mode = DEFAULT_MODE;

    private static final TransparencyModeHolder INSTANCE = new TransparencyModeHolder();

    private TransparencyModeHolder() {
    }

    public static TransparencyModeHolder getInstance() {
        return INSTANCE;
    }
}
