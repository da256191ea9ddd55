/*
 * Callback that runs the sepia effect on the owner's effect callback, with the depth read from
 * SepiaSettings when called.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;

class ApplySepiaAction implements Callback {
    final SepiaEffect owner;

    ApplySepiaAction(SepiaEffect owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        new com.ralsarex.pixstack.SepiaEffect(owner.effectCallback, SepiaSettings.getInstance().depth).execute();
    }
}
