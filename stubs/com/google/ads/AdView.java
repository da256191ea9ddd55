/*
 * Stand-in for the mobile ads service, which is not rebuilt here: it fetches and shows no ad.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** The banner view: it keeps the banner's place on screen and stays empty. */
public class AdView extends View {
	private final AdSize size;

	public AdView(Activity activity, AdSize size, String unitId) {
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
	public void loadAd(AdRequest request) {
	}
}
