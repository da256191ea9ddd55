/*
 * Passed to show by the noise panel; it reads the scaling factor when called, so it uses the value
 * apply stored just before.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;

/**
 * Runs the noise effect with the stored scaling factor.
 */
class NoiseApplyCallback implements Callback {

    final NoiseEffect owner;

    NoiseApplyCallback(NoiseEffect owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        final com.ralsarex.pixstack.NoiseEffect effect =
                new com.ralsarex.pixstack.NoiseEffect(owner.editor, NoiseSettings.getInstance().scalingFactor);
        effect.execute();
    }
}
