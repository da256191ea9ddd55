package com.ralsarex.pixstack.effects;

import java.util.Objects;

import com.ralsarex.pixstack.Callback;

/**
 * Runs the noise effect with the stored scaling factor; a null editor throws NullPointerException
 * here, before the effect is built.
 */
class NoiseApplyCallback implements Callback {

    final NoiseEffect owner;

    NoiseApplyCallback(NoiseEffect owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        final com.ralsarex.pixstack.NoiseEffect effect =
                new com.ralsarex.pixstack.NoiseEffect(Objects.requireNonNull(owner.editor), NoiseSettings.getInstance().scalingFactor);
        effect.execute();
    }
}
