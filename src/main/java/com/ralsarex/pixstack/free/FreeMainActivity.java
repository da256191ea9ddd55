package com.ralsarex.pixstack.free;

import android.widget.LinearLayout;

import com.google.ads.c.a.a;
import com.google.ads.d_2;
import com.google.ads.g;
import com.google.ads.h;
import com.ralsarex.pixstack.MainActivity;

public class FreeMainActivity extends MainActivity {
	@Override
	protected void onWelcomeStarted() {
		showAdBanner();
	}

	/**
	 * The view is inserted at index 0 of main_layout, ahead of its existing children. The request
	 * sets "color_bg" to "000000".
	 */
	private void showAdBanner() {
		h adView = new h(this,
				g.a, getString(R.string.admob_unit_id));
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.main_layout);
		layout.addView(adView, 0);

		d_2 adRequest = new d_2();
		adRequest.a(new a()
				.b("color_bg", "000000"));
		adView.a(adRequest);
	}
}
