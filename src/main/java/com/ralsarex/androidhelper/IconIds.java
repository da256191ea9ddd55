/*
 * Exposes a drawable resource ID from R as a public constant for the warning icon in the dialog
 * helpers.
 */
package com.ralsarex.androidhelper;

public final class IconIds {
	public static final int ah__stat_sys_warning = R.drawable.ah__stat_sys_warning;
}
