package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;

import java.util.Objects;

class ApplyThresholdAction implements Callback {
    final ThresholdEffect owner;

    ApplyThresholdAction(ThresholdEffect owner) {
        this.owner = owner;
    }
    @Override
    public void call() {
        // The level is read when called, not when built, so it reflects the last applied value.
        new com.ralsarex.pixstack.ThresholdEffect(Objects.requireNonNull(owner.effectCallback), ThresholdSettings.getInstance().level).execute();
    }
}
