/*
 * Stand-in for the mobile ads service, which is not rebuilt here: it fetches and shows no ad.
 */
package com.google.ads.c.a;

/** Extra request settings, as name and value. */
public class a {
	public a b(String name, String value) {
		return this;
	}
}
