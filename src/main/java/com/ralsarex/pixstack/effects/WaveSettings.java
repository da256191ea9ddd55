/*
 * Process-wide singleton holding the wave effect's parameters. It starts as a horizontal sine wave
 * with 5 cycles, amplitude 40 and phase 0.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Orientation;
import com.ralsarex.pixstack.WaveType;

class WaveSettings {
    private static final WaveType DEFAULT_WAVE_TYPE = WaveType.SINE;
    private static final Orientation DEFAULT_ORIENTATION = Orientation.HORIZONTAL;

    /**
     * Declared after the defaults so they are initialized before the constructor reads them;
     * listed earlier, the constructor would see null.
     */
    private static final WaveSettings INSTANCE = new WaveSettings();

    WaveType waveType;
    Orientation orientation;
    int cycles;
    int amplitude;
    int phase;

    private WaveSettings() {
        waveType = DEFAULT_WAVE_TYPE;
        orientation = DEFAULT_ORIENTATION;
        cycles = 5;
        amplitude = 40;
        phase = 0;
    }

    public static WaveSettings getInstance() {
        return INSTANCE;
    }
}
