/*
 * Stand-in for the mobile ads service, which is not rebuilt here: it fetches and shows no ad.
 */
package com.google.ads.c.a;

import java.util.HashMap;
import java.util.Map;

/** Extra request settings, as name and value. */
public class a {
	final Map<String, String> extras = new HashMap<String, String>();

	public a b(String name, String value) {
		extras.put(name, value);
		return this;
	}
}
