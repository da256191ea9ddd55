/*
 * Treats a device as a Kindle when the manufacturer is exactly "Amazon" and the model starts with
 * "KF", with case-sensitive comparisons.
 */
package com.ralsarex.androidhelper;

import android.os.Build;

public class DeviceUtils {
	public static boolean isAmazonKindleDevice() {
		boolean isKindle = Build.MANUFACTURER.equals("Amazon") && Build.MODEL.startsWith("KF");
		return isKindle;
	}
}
