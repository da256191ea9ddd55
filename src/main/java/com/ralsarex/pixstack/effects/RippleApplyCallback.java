/*
 * Passed to show by the ripple panel; when called, it reads wave type, orientation, cycles,
 * amplitude and phase from the shared wave settings and runs the effect with them in that order.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;

/**
 * Runs the ripple effect with the stored wave settings.
 */
class RippleApplyCallback implements Callback {

    final RippleEffect owner;

    RippleApplyCallback(RippleEffect owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        final com.ralsarex.pixstack.RippleEffect effect =
                new com.ralsarex.pixstack.RippleEffect(owner.editor, WaveSettings.getInstance().waveType,
                        WaveSettings.getInstance().orientation, WaveSettings.getInstance().cycles,
                        WaveSettings.getInstance().amplitude, WaveSettings.getInstance().phase);
        effect.execute();
    }
}
