/*
 * Exposes the layout resource ID that HtmlDialogs inflates for its web-view dialog.
 */
package com.ralsarex.androidhelper;

public final class LayoutIds {
	public static final int ah__html_license_dialog = R.layout.ah__html_license_dialog;
}
