/*
 * When an animation ends, sets the owner's bottomSlideOutDone flag first, so it is already true
 * when onAnimationFinished runs.
 */
package com.ralsarex.pixstack;

class OwnerDismissCallback implements AnimationEndCallback {
	
	final EffectDialog owner;

	OwnerDismissCallback(EffectDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished() {
		owner.bottomSlideOutDone = true;
		owner.onAnimationFinished();
	}

}
