/*
 * Inflates a layout containing a WebView, loads an HTML asset into it and shows it in an
 * AlertDialog with the given title.
 */
package com.ralsarex.androidhelper.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.ralsarex.androidhelper.LayoutIds;
import com.ralsarex.androidhelper.WebViewIds;

public class HtmlDialogs {
	public static void showHtmlDialog(Context context, String assetName, String title) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent; the returned root view is attached to the dialog through
		// setView.
		View licenseAgreement = inflater.inflate(LayoutIds.ah__html_license_dialog, null);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title).setView(licenseAgreement);
		
		AlertDialog licenseAgreementDialog = builder.create();
		
		WebView agreementWebView = (WebView) licenseAgreement.findViewById(WebViewIds.ah__web_view);
	    agreementWebView.loadUrl("file:///android_asset/" + assetName);
		
		licenseAgreementDialog.show();
	}
}
