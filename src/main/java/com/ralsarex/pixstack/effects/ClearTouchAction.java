/*
 * Callback that removes the touch listener from the selective color effect's image, which ends
 * color picking by tap.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;

class ClearTouchAction implements Callback {
    final SelectiveColorEffect owner;

    ClearTouchAction(SelectiveColorEffect owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.image.setOnTouchListener(null);
    }
}
