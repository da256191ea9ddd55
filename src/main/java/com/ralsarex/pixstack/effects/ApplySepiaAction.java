package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;
import com.ralsarex.pixstack.SepiaEffectTask;

import java.util.Objects;

class ApplySepiaAction implements Callback {
    final SepiaEffect owner;

    ApplySepiaAction(SepiaEffect owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        // Depth is read when called, so the value apply stored just before is the one used.
        new SepiaEffectTask(Objects.requireNonNull(owner.effectCallback), SepiaSettings.getInstance().depth).execute();
    }
}
