/*
 * Callback that runs the threshold effect on the owner's effect callback, using the level held in
 * ThresholdSettings when call() runs.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;

class ApplyThresholdAction implements Callback {
    final ThresholdEffect owner;

    ApplyThresholdAction(ThresholdEffect owner) {
        this.owner = owner;
    }
    @Override
    public void call() {
        new com.ralsarex.pixstack.ThresholdEffect(owner.effectCallback, ThresholdSettings.getInstance().level).execute();
    }
}
