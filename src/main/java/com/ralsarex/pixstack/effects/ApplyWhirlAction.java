/*
 * Callback that runs the whirl effect with the angle and radius read from WhirlSettings when
 * called.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;

class ApplyWhirlAction implements Callback {
    final WhirlEffect owner;

    ApplyWhirlAction(WhirlEffect owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        // The stored angle is in degrees and is converted here, so 45 becomes about 0.785 radians.
        new com.ralsarex.pixstack.WhirlEffect(owner.effectCallback,
                Math.toRadians(WhirlSettings.getInstance().angle),
                WhirlSettings.getInstance().radius).execute();
    }
}
