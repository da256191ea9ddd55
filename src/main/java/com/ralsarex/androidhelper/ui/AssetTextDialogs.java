/*
 * Reads a text asset into a String and shows it as the plain message of an AlertDialog with the
 * given title.
 */
package com.ralsarex.androidhelper.ui;

import android.app.AlertDialog;
import android.content.Context;

import com.ralsarex.androidhelper.AndroidUtils;

/**
 * Show assets in dialog boxes.
 */
public class AssetTextDialogs {
	
	public static void showAssetTextDialog(Context context, String assetName, String title) {
		// This is null if the asset cannot be opened, and that null is passed on unchanged as the
		// dialog message.
		String assetContent = AndroidUtils.readAssetAsString(context, assetName);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title)
			.setMessage(assetContent);
		
		AlertDialog contentDialog = builder.create();
		contentDialog.show();
	}
}
