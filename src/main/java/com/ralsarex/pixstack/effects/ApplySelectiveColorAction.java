/*
 * Callback that detaches the image's touch listener and then runs the selective color effect with
 * the color and tolerance held in SelectiveColorSettings.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;

class ApplySelectiveColorAction implements Callback {
    final SelectiveColorEffect owner;

    ApplySelectiveColorAction(SelectiveColorEffect owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        // Stops further taps from changing the picked color once the effect is applied.
        owner.image.setOnTouchListener(null);
        new com.ralsarex.pixstack.SelectiveColorEffect(
                owner.effectCallback,
                SelectiveColorSettings.getInstance().color,
                SelectiveColorSettings.getInstance().tolerance).execute();
    }
}
