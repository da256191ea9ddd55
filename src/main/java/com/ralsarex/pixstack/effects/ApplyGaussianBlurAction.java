package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;

/**
 * Carries the radius fixed at apply time instead of reading GaussianBlurSettings when called.
 */
class ApplyGaussianBlurAction implements Callback {
    final GaussianBlurEffect owner;
    private final int radius;

    ApplyGaussianBlurAction(GaussianBlurEffect owner, int radius) {
        this.owner = owner;
        this.radius = radius;
    }
    @Override
    public void call() {
        new com.ralsarex.pixstack.GaussianBlurEffect(owner.effectCallback,
                radius).execute();
    }
}
