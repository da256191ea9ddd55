/*
 * Adds an ad banner to the main layout when the welcome screen starts, and requests the ad with a
 * black background colour extra.
 */
package com.ralsarex.pixstack.free;

import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;
import com.ralsarex.pixstack.MainActivity;

public class FreeMainActivity extends MainActivity {
	@Override
	protected void onWelcomeStarted() {
		showAdBanner();
	}

	private void showAdBanner() {
		AdView adView = new AdView(this,
				AdSize.BANNER, getString(R.string.admob_unit_id));
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.main_layout);
		// Index 0 places the banner before the layout's existing children.
		layout.addView(adView, 0);

		AdRequest adRequest = new AdRequest();
		adRequest.setNetworkExtras(new AdMobAdapterExtras()
				.addExtra("color_bg", "000000"));
		adView.loadAd(adRequest);
	}
}
