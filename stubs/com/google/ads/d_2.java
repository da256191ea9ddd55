/*
 * Stand-in for the mobile ads service, which is not rebuilt here: it fetches and shows no ad.
 */
package com.google.ads;

/** An ad request with its extras. */
public class d_2 {
	public void a(com.google.ads.c.a.a extras) {
	}
}
