/*
 * Stand-in for the mobile ads service, which is not rebuilt here: it fetches and shows no ad.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** The banner view: it keeps the banner's place on screen and stays empty. */
public class h extends View {
	private final g size;

	public h(Activity activity, g size, String unitId) {
		super(activity);
		this.size = size;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(getDefaultSize(Math.round(size.width * density), widthMeasureSpec),
				Math.round(size.height * density));
	}

	/** Loading an ad: no ad service is reached, so nothing is shown. */
	public void a(d_2 request) {
	}
}
