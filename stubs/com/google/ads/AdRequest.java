/*
 * Stand-in for the mobile ads service, which is not rebuilt here: it fetches and shows no ad.
 */
package com.google.ads;

import com.google.ads.mediation.admob.AdMobAdapterExtras;

/** An ad request with its extras. */
public class AdRequest {
	public void setNetworkExtras(AdMobAdapterExtras extras) {
	}
}
