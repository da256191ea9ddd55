/*
 * Cancels its effect task, allowing interruption, when the progress dialog reports a back press.
 */
package com.ralsarex.pixstack;

import com.ralsarex.androidhelper.ui.BackPressedListener;

class CancelForwarder implements BackPressedListener {
	
	final EffectTask owner;

	CancelForwarder(EffectTask owner) {
		this.owner = owner;
	}

	@Override
	public void onBack() {
		this.owner.cancel(true);
	}
	
}
