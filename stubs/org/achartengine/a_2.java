/*
 * Stand-in for the AChartEngine chart library (obfuscated names kept as the app calls them),
 * which no package registry serves: a small chart that draws the series it is given.
 */
package org.achartengine;

import android.content.Context;

/** Chart factory: a line chart view over a dataset and its renderer. */
public class a_2 {
	public static b_2 a(Context context, org.achartengine.b.d dataset, org.achartengine.c.d renderer) {
		return new b_2(context, dataset, renderer);
	}
}
