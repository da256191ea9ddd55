/*
 * Routes back-key presses of the delayed progress dialog to an optional listener; with none set,
 * back is ignored, since the default cancelling behaviour is never called.
 */
package com.ralsarex.pixstack.android;

import android.content.Context;

public class MyProgressDialog extends DelayedProgressDialog
{
	private BackPressListener listener;
	
	public MyProgressDialog(Context context) {
		super(context);
	}

	public MyProgressDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public void setListener(BackPressListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void onBackPressed() {
		if(listener != null)
			listener.onBackPress();		
	}
}
