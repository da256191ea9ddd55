/*
 * Callback that starts an AverageBlurTask on the owning effect's editor. The blur amount is
 * captured when the action is built and is not re-read later.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.AverageBlurTask;
import com.ralsarex.pixstack.Callback;

class ApplyBlurAction implements Callback {
    final AverageBlurEffect owner;
    private final int amount;

    ApplyBlurAction(AverageBlurEffect owner, int amount) {
        this.owner = owner;
        this.amount = amount;
    }
    @Override
    public void call() {
        // The amount is fixed at construction.
        new AverageBlurTask(owner.editor, amount).execute();
    }
}
