/*
 * Each public method forwards a bitmap's pixel array, width and height to a native method.
 * clonePixels and compressLz4 return a long handle, while restorePixels and uncompressLz4 take
 * such a handle together with the bitmap and pass its current pixel array as the destination.
 */
package com.ralsarex.pixstack.mybitmap;

public class MyBitmapHelper {
	public static long clonePixels(final MyBitmap bitmap) {
		return clonePixelDataNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
	}
	
	public static void restorePixels(final long handle, final MyBitmap bitmap) {
		MyBitmapHelper.restorePixelDataNative(handle, bitmap, bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
	}
	
	public static native void freePixelData(long handle);
	
	public static long compressLz4(MyBitmap bitmap) {
		return MyBitmapHelper.compresslz4Native(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
	}
	
	/**
	 * The size passed is the bitmap's width and height at call time, so if crop has changed them
	 * since compressLz4, the native side receives the new size.
	 */
	public static void uncompressLz4(long handle, MyBitmap bitmap) {
		MyBitmapHelper.uncompresslz4Native(handle, bitmap, bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
	}
	
	public static native void freelz4(long handle);
	
	private static native long clonePixelDataNative(int[] pixelSource, int width, int height);
	private static native void restorePixelDataNative(long sourceHandle, MyBitmap destBitmap, int[] pixelDest, int width, int height);
	private static native long compresslz4Native(int[] pixelSource, int width, int height);
	private static native void uncompresslz4Native(long sourceHandle, MyBitmap destBitmap, int[] pixelDest, int width, int height);
}
