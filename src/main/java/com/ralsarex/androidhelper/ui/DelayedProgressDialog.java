/*
 * Progress dialog that appears only after a 100 ms delay. show() posts a DelayedShowRunnable,
 * which calls showNow() and sets showDelayElapsed. dismiss() uses that flag to either close the
 * visible dialog or cancel the pending post.
 */
package com.ralsarex.androidhelper.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

public class DelayedProgressDialog extends ProgressDialog {
	/**
	 * Package-private so DelayedShowRunnable can set it once the dialog is really on screen.
	 */
	boolean showDelayElapsed;
	private Handler handler;
	private Runnable showRunnable = new DelayedShowRunnable(this);
	
	public DelayedProgressDialog(Context context) {
		super(context);
		initialize();
	}
	
	private void initialize() {
		handler = new Handler();
		showDelayElapsed = false;
	}
	
	@Override
	public void show() {
		handler.postDelayed(showRunnable, 100);
	}
	
	@Override
	public void dismiss() {
		// Before the delay elapses, the dialog is not showing yet, so removing the post is enough
		// to keep it from ever appearing.
		if (showDelayElapsed) {
			super.dismiss();
			showDelayElapsed = false;
		}
		else {
			handler.removeCallbacks(showRunnable);
		}
	}
	
	// shows the dialog right away, bypassing the delayed show()
	void showNow() {
		super.show();
	}
}
