/*
 * Debug switch and message hooks. Both bodies are empty, so calls change nothing.
 */
package com.ralsarex.androidhelper;

public class DebugUtils {
	public static void setDebugEnabled(boolean enabled) {
	}
	
	public static void logMessage(String msg) {
	}
}
