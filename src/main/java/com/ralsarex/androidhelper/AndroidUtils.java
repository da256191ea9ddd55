/*
 * Static Android helpers: checking whether any activity answers an action, converting dp to
 * pixels, reading an asset or stream into a String, and turning a content or file URI into a path.
 * readAssetAsString opens the asset and passes the stream to readStreamToString, which reads it
 * line by line and closes it through closeQuietly. The read helpers swallow IOExceptions, so
 * callers get null or partial text rather than an exception.
 */
package com.ralsarex.androidhelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Assorted Android-related utilities.
 */
public class AndroidUtils {
	public static boolean canHandleIntent(String actionString, Context context) {
		PackageManager packageManager = context.getPackageManager();
		Intent intent = new Intent(actionString);
		// MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which is what
		// startActivity with a bare action would consider.
		List<ResolveInfo> activitiesFound = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		
		return (activitiesFound.size() > 0);
	}
	
	public static int dpToPixels(int dps, Context context) {
		int px = 0;
	    float scale = context.getResources().getDisplayMetrics().density;
	    // Rounds to the nearest pixel, e.g. 3 dp at density 1.5 gives 4.5, which rounds to 5.
	    px = Math.round(dps * scale);
	    
	    return px;
	}
	
	public static String readAssetAsString(Context context, String assetName) {
		String assetText = null;
		InputStream assetInput = null;
		
		try {
			assetInput = context.getAssets().open(assetName);
			// The stream is closed by readStreamToString when it closes its reader. If open fails,
			// assetText stays null and null is returned.
			assetText = AndroidUtils.readStreamToString(assetInput);
		}
		catch (IOException e) {
			// do nothing...
		}
		
		return assetText;
	}
	
	public static String readStreamToString(InputStream input) {
		StringBuilder sb = new StringBuilder();
		BufferedReader reader = null;
		
		try {
			// InputStreamReader without a charset decodes with the platform default.
			reader = new BufferedReader(new InputStreamReader(input));
			String s;
			while (true) {
				// Every line gets '\n' appended, so "a\r\nb" becomes "a\nb\n", and the result ends
				// with a newline even when the source did not.
				if ((s = reader.readLine()) != null) sb.append(s).append('\n');
				else break;
			}
		}
		catch (IOException e) {
			// ignore
		}
		finally {
			// Closing the reader also closes the wrapped input stream. It runs even when a read
			// fails, in which case the lines read so far are returned.
			AndroidUtils.closeQuietly(reader);
		}
		
		return sb.toString();
	}
	
	private static void closeQuietly (Closeable cl) {
        try {
            if (cl != null) cl.close();
        } catch (IOException ex) {
            // Ignore
        }
    }
	
	/**
	 * Returns null for schemes other than content and file. A content URI yields the MediaStore
	 * DATA column of its first row, or null where it has no row or no such column.
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		String path = null;
		String scheme = uri.getScheme();

		if ("content".equals(scheme)) {
			String projection[] = { android.provider.MediaStore.Images.Media.DATA };
			Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

			try {
				boolean hasRow = cursor.moveToFirst();

				// Both checks are needed: an empty result has no row, and a provider may not
				// expose the DATA column, giving -1.
				int columnIndex = cursor.getColumnIndex(projection[0]);
				if (hasRow && columnIndex >= 0) {
					path = cursor.getString(columnIndex);
				}
			} finally {
				cursor.close();
			}
		}
		else if ("file".equals(scheme)) {
			path = uri.getPath();
		}
		
		return path;
	}
}
