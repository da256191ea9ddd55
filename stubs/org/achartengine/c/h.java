/*
 * Stand-in for the AChartEngine chart library (obfuscated names kept as the app calls them),
 * which no package registry serves: a small chart that draws the series it is given.
 */
package org.achartengine.c;

/** Where a series' fill goes. */
public enum h {
	BELOW
}
