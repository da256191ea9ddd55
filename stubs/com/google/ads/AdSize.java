/*
 * Stand-in for the mobile ads service, which is not rebuilt here: it fetches and shows no ad.
 */
package com.google.ads;

/** An ad size in dp. */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
