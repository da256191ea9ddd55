/*
 * Delays a progress dialog by 100 ms through a Handler, so a dismiss() arriving first cancels the
 * pending show and nothing appears. The posted task reaches the real show() through
 * showImmediately, and dismiss() uses the package-visible dialogShown flag to choose between
 * closing the dialog and removing the pending task.
 */
package com.ralsarex.pixstack.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

public class DelayedProgressDialog extends ProgressDialog {
	
	private Handler handler;

    private Runnable showRunnable;

    boolean dialogShown;

    public DelayedProgressDialog(Context context) {
        super(context);
        showRunnable = new ShowTask(this);
        initialize();
    }


	public DelayedProgressDialog(Context context, int theme) {
		super(context, theme);
		showRunnable = new ShowTask(this);
		initialize();
	}
	
	
	
	private void initialize() {
        // Handler() binds to the constructing thread's Looper, which needs one, normally the UI
        // thread.
        handler = new Handler();
        dialogShown = false;
    }

    @Override
    public void show() {
        handler.postDelayed(showRunnable, 100);
    }

    @Override
    public void dismiss() {
        if (dialogShown) {
            super.dismiss();
        } else {
            handler.removeCallbacks(showRunnable);
        }
    }

    // Lets the delayed show task display the dialog, bypassing the delayed show() override.
    static void showImmediately(DelayedProgressDialog dialog) {
        dialog.superShow();
    }

    private void superShow() {
        super.show();
    }
}
