/*
 * Passes a bitmap's pixel array and dimensions to a native routine that returns the image as ASCII
 * art text.
 */
package com.ralsarex.pixstack;

import com.ralsarex.pixstack.mybitmap.MyBitmap;

public class ImageExport {

    /**
     * Converts the given bitmap to ASCII art.
     */
    public static String toAsciiArt(MyBitmap bitmap) {
        return imageToAsciiNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
    }

    private static native String imageToAsciiNative(int[] pixels, int width, int height);
}
