/*
 * Exposes the view ID that HtmlDialogs uses to find the WebView in its inflated layout.
 */
package com.ralsarex.androidhelper;

public final class WebViewIds {
	public static final int ah__web_view = R.id.ah__web_view;
}
