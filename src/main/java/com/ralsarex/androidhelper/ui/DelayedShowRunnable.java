/*
 * Posted by DelayedProgressDialog.show(). After the delay, it shows the dialog and sets the flag
 * that dismiss() checks.
 */
package com.ralsarex.androidhelper.ui;

class DelayedShowRunnable implements Runnable {
	final DelayedProgressDialog owner;
	
	DelayedShowRunnable(DelayedProgressDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.showNow();
		owner.showDelayElapsed = true;
	}
}
