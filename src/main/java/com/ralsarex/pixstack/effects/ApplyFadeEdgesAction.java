/*
 * Callback that starts a FadeEdgesTask for the owner's effect callback.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;
import com.ralsarex.pixstack.FadeEdgesTask;

class ApplyFadeEdgesAction implements Callback {
    final FadeEdgesEffect owner;

    ApplyFadeEdgesAction(FadeEdgesEffect owner) {
        this.owner = owner;
    }
    @Override
    public void call() {
        // The width is read from FadeEdgesSettings when call() runs, not when this action is
        // built.
        new FadeEdgesTask(owner.effectCallback,
                FadeEdgesSettings.getInstance().edgeWidth).execute();
    }
}
