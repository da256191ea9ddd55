/*
 * Marks the top panel's slide-out as done, then asks the effect dialog to run its callback if both
 * panels have finished.
 */
package com.ralsarex.pixstack;

class ShowCompleteListener implements AnimationEndCallback {

    final EffectDialog owner;

    ShowCompleteListener(EffectDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.topSlideOutDone = true;
        owner.onAnimationFinished();
    }
}
