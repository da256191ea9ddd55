/*
 * Runnable that removes the animator's view from the given RelativeLayout; the view is read from
 * the animator when run, not when built.
 */
package com.ralsarex.pixstack;

import android.widget.RelativeLayout;

class ViewRemover implements Runnable {
	private final RelativeLayout layout;

	final ViewAnimator animator;

	ViewRemover(ViewAnimator animator, RelativeLayout layout) {
		this.animator = animator;
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.removeView(animator.view);
	}
}
