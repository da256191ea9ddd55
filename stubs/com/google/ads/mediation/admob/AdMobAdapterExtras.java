/*
 * Stand-in for the mobile ads service, which is not rebuilt here: it fetches and shows no ad.
 */
package com.google.ads.mediation.admob;

/** Extra request settings, as name and value. */
public class AdMobAdapterExtras {
	public AdMobAdapterExtras addExtra(String name, String value) {
		return this;
	}
}
