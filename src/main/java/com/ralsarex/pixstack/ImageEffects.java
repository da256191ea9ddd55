package com.ralsarex.pixstack;

import com.ralsarex.pixstack.mybitmap.MyBitmap;

import java.util.Arrays;

/**
 * Static wrappers over native routines. Each one passes the array from getPixels, with the
 * bitmap's width and height, and returns the native result. The grayscaleNative doc defines that
 * result as false on a processing error.
 */
public class ImageEffects {

    public static boolean grayscale(MyBitmap bitmap) {
        return grayscaleNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
    }

    public static boolean sepia(MyBitmap bitmap, int density) {
        return sepiaNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), density);
    }

    /**
     * Inverts the RGB channels of the given bitmap (negative effect).
     */
    public static boolean invert(MyBitmap bitmap) {
        return invertNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
    }



    /**
     * Adjusts the brightness of the given bitmap.
     * @param adjustment brightness adjustment value; higher/lower values make the
     *     image brighter/darker
     */
    public static boolean brightness(MyBitmap bitmap, int adjustment) {
        return brightnessNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), adjustment);
    }

    /**
     * Adjusts the contrast of the given bitmap.
     * @param factor contrast adjustment value; higher/lower values make the
     *     image more/less contrasted
     */
    public static boolean contrast(MyBitmap bitmap, int factor) {
        return contrastNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), factor);
    }

    /**
     * Adjusts the hue of the given bitmap.
     * @param angle the hue rotation angle, in degrees (0-360)
     */
    public static boolean hue(MyBitmap bitmap, double angle) {
        return hueNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), angle);
    }

    /**
     * Adjusts the saturation of the given bitmap.
     * @param adjustment saturation adjustment value, clamped to remain in the [0,1] range
     */
    public static boolean saturation(MyBitmap bitmap, double adjustment) {
        return saturationNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), adjustment);
    }



    /**
     * Apply a pixelation effect to the given bitmap.
     * @param factor the texel size indicating the size of the pixelation in pixels
     */
    public static boolean pixelate(MyBitmap bitmap, int factor) {
        return pixelateNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), factor);
    }

    /**
     * Apply custom convolution matrix to given bitmap.
     * @param kernel custom n x n convolution matrix, where n is odd  (e.g. 3x3, 5x5)
     */
    public static boolean convolve(MyBitmap bitmap, int[][] kernel, boolean normalize, int foregroundColor) {
        return convolutionNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), kernel, normalize, foregroundColor);
    }

    /**
     * The kernel reaches native code as rows of ints. Its side length is expected to be odd, as
     * for every kernel built in this class, so that it has a centre cell.
     */
    private static native boolean convolutionNative(int[] pixels, int width, int height, int[][] kernel, boolean normalize, int foregroundColor);

    /**
     * Unnormalised Gaussian exp(-x²/(2σ²)). It is 1 at x = 0 and falls to about 0.135 at x = 2σ.
     */
    private static float gaussian(float x, float sigma) {
        return (float) Math.exp(-Math.pow(x, 2.0) / (Math.pow(sigma, 2.0) * 2.0));
    }

    /**
     * Always odd, so the kernel has a centre cell: radius 0 gives 1 and radius 2 gives 5. A
     * negative radius gives a negative size, and allocating the array with it throws.
     */
    public static int kernelSize(int radius) {
        return radius * 2 + 1;
    }

    /*
     * Generate 2D Gaussian kernel
     */
    private static int[][] gaussianKernel(int radius) {
        int size = kernelSize(radius);
        int[][] kernel = new int[size][size];
        // The integer division happens before widening to float, so radius 5 gives sigma 2.0, not
        // 2.5. Radius 0 and 1 get sigma 1, as sigma 0 would make every weight NaN.
        float sigma = Math.max(radius/2, 1);

        for (int i = 0; i < size; i++) {
            for(int j = 0; j< size; j++) {
                //scaling the kernel and converting it to integer
                kernel[j] [i] = (int) (gaussian(i - size/2, sigma) * gaussian(j - size/2, sigma) / Math.sqrt(2*Math.PI*Math.pow(sigma, 2)) * 100000.0);
            }
        }
        return kernel;
    }

    /**
     * Performs a Gaussian blur on the given bitmap, using the specified radius.
     */
    public static boolean gaussianBlur(MyBitmap bitmap, int radius) {
        // The kernel is rebuilt on every call, at a cost of (2·radius+1)² weight evaluations.
        final int[][] kernel = gaussianKernel(radius);
        return convolutionNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), kernel, true, 0);
    }

    public static boolean sobel(MyBitmap bitmap) {
        return sobelNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Inversion runs only if the Sobel pass reported success. Otherwise the false result is
     * returned unchanged.
     */
    public static boolean sobelInverted(MyBitmap bitmap) {
        boolean res = sobelNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
        if (res) {
            res = invertNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
        }
        return res;
    }

    /**
     * Every kernel factory returns a fresh array, so a caller may edit the result without
     * affecting later calls. The emboss weights sum to 1.
     */
    public static int[][] embossKernel() {
        return new int[][] {
                { -2, -1 , 0 },
                { -1, 1 , 1},
                { 0, 1 , 2 }
        };
    }

    public static boolean emboss(MyBitmap bitmap) {
        final int[][] kernel = embossKernel();
        return convolutionNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), kernel, true, 0);
    }

    /**
     * The weights sum to 0, as do those of the Laplacian, outline, Sobel and line kernels below,
     * so a flat region yields 0 before any normalization.
     */
    public static int[][] diagonalEdgeKernel() {
        return new int[][] {
                { 1,  0 , -1 },
                { 0, 0 , 0},
                { -1, 0 , 1 }
        };
    }

    public static int[][] laplacianKernel() {
        return new int[][] {
                { 0,  1 , 0 },
                { 1, -4 , 1},
                { 0, 1 , 0 }
        };
    }


    // edge detection
    public static int[][] outlineKernel() {
        return new int[][] {
                { -1,  -1 , -1 },
                { -1,  8 , -1},
                { -1, -1,  -1 }
        };
    }


    /**
     * The weights sum to 1: the centre is 5 and each of the four direct neighbours is -1.
     */
    public static int[][] sharpenKernel() {
        return new int[][] {
                { 0,  -1 , 0 },
                { -1,  5 , -1},
                { 0, -1,  0 }
        };
    }


    /**
     * Horizontal-gradient Sobel operator; sobelYKernel is its transpose.
     */
    public static int[][] sobelXKernel() {
        return new int[][] {
                { 1,  0 , -1 },
                { 2,  0 , -2},
                { 1, 0,  -1 }
        };
    }

    public static int[][] sobelYKernel() {
        return new int[][] {
                { 1, 2 , 1 },
                { 0,  0 , 0},
                { -1, -2,  -1 }
        };
    }

    public static int[][] horizontalLinesKernel() {
        return new int[][] {
                { -1,  -1 , -1 },
                { 2,   2,  2},
                { -1, -1,  -1 }
        };
    }

    public static int[][] verticalLinesKernel() {
        return new int[][] {
                { -1,  2,  -1 },
                { -1,  2,  -1},
                { -1, 2,  -1 }
        };
    }

    public static int[][] backslashKernel() {
        return new int[][] {
                { 2,  -1,  -1 },
                { -1,  2,   -1},
                { -1, -1,  2 }
        };
    }


    public static int[][] slashKernel() {
        return new int[][] {
                { -1,  -1, 2 },
                { -1,  2 , -1},
                { 2,   -1,  -1 }
        };
    }

    /**
     * The centre is the only non-zero weight, so each output pixel depends on that pixel alone. It
     * is 10 here and 6 in boostKernel6.
     */
    public static int[][] boostKernel10() {
        return new int[][] {
                { 0,  0, 0 },
                { 0,  10, 0},
                { 0, 0, 0 }
        };
    }

    public static int[][] boostKernel6() {
        return new int[][] {
                { 0,  0, 0 },
                { 0,  6, 0},
                { 0, 0, 0 }
        };
    }


    public static boolean flipHorizontal(MyBitmap bitmap) {
        return flipHorizontalNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
    }

    public static boolean flipVertical(MyBitmap bitmap) {
        return flipVerticalNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
    }


    public static boolean mirrorHorizontal(MyBitmap bitmap) {
        return mirrorHorizontalNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
    }

    public static boolean mirrorVertical(MyBitmap bitmap) {
        return mirrorVerticalNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
    }



    public static boolean cyanotype(MyBitmap bitmap) {
        return cyanotypeNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Determine the box blur kernel of the given radius
     */
    public static int[][] boxKernel(int radius) {
        // All ones, so every cell in the window counts equally: radius 1 gives nine ones summing
        // to 9.
        int size = kernelSize(radius);
        int[][] kernel = new int[size][size];

        for (int i = 0; i < size; i++) {
            for(int j = 0; j< size; j++) {
                kernel[j] [i] = 1;
            }
        }
        return kernel;
    }

    /**
     * Performs a box blur on the given bitmap, using the specified radius.
     */
    public static boolean boxBlur(MyBitmap bitmap, int radius) {
        // Passes normalize as true, as gaussianBlur and emboss do.
        final int[][] kernel = boxKernel(radius);
        return convolutionNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), kernel, true, 0);
    }



    /**
     * Simulates an oil-painted or cel-shaded effect on the given bitmap.
     * @param radius the radius, in pixels, of the convolution used to paint the image
     * @param levels the number of intensity levels for each channel
     */
    public static boolean oilPainting(MyBitmap bitmap, int radius, int levels) {
        return oilPaintingNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), radius, levels);
    }
    private static native boolean oilPaintingNative(int[] pixels, int width, int height, int radius, int levels);


    public static boolean ripple(MyBitmap bitmap, WaveType wavetype, Orientation orientation,
                                 int amplitude, int wavelength, int centerX) {
        // The enums reach native code as their getValue ints, so those values must stay in step
        // with the native side.
        return rippleNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(),
                wavetype.getValue(), orientation.getValue(), amplitude, wavelength, centerX);
    }
    private static native boolean rippleNative(int[] pixels, int width, int height, int wavetype, int orientation,
                                                   int amplitude, int wavelength, int centerX);


    public static boolean whirl(MyBitmap bitmap, double angle, int centerX) {
        return whirlNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), angle, centerX);
    }
    private static native boolean whirlNative(int[] pixels, int width, int height, double angle, int centerX);


    /**
     * Adds random noise to the given bitmap.
     * @param density a number between [0,1] representing the percentage of pixels
     *     in the bitmap that will be perturbed; higher values add more noise
     */
    public static boolean noise(MyBitmap bitmap, float density) {
        return noiseNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), density);
    }
    private static native boolean noiseNative(int[] pixels, int width, int height, float density);


    public static boolean nightVision(MyBitmap bitmap) {
        return nightVisionNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
    }
    private static native boolean nightVisionNative(int[] pixels, int width, int height);


    /**
     * Fade the edges to a translucent white color.
     * @param distance number of pixels from the edge to begin fading
     */
    public static boolean fadeEdges(MyBitmap bitmap, int distance) {
        return fadeEdgesNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), distance);
    }
    private static native boolean fadeEdgesNative(int[] pixels, int width, int height, int distance);


    public static boolean grid(MyBitmap bitmap, int size, int thickness, int color) {
        return gridNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), size, thickness, color);
    }
    private static native boolean gridNative(int[] pixels, int width, int height, int size, int thickness, int color);


    public static boolean mandelbrot(MyBitmap bitmap, OutputMode mode) {
        return mandelbrotNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), mode.getValue());
    }
    private static native boolean mandelbrotNative(int[] pixels, int width, int height, int mode);


    public static boolean spherize(MyBitmap bitmap) {
        return spherizeNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
    }
    private static native boolean spherizeNative(int[] pixels, int width, int height);


    public static boolean posterize(MyBitmap bitmap, int levels) {
        return posterizeNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), levels);
    }
    private static native boolean posterizeNative(int[] pixels, int width, int height, int levels);


    public static boolean selectiveColor(MyBitmap bitmap, int color, double tolerance) {
        return selectiveColorNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), color, tolerance);
    }
    private static native boolean selectiveColorNative(int[] pixels, int width, int height, int color, double tolerance);


    public static boolean replaceColor(MyBitmap bitmap, int from, int to, double tolerance) {
        return replaceColorNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), from, to, tolerance);
    }
    private static native boolean replaceColorNative(int[] pixels, int width, int height, int from, int to, double tolerance);


    public static boolean motionBlur(MyBitmap bitmap) {
        // Nine 1s run along the main diagonal of a 9x9 kernel; every other weight is 0.
        final int[][] kernel = new int[9][9];
        for (int i = 0; i < kernel.length; i++) {
            Arrays.fill(kernel[i], 0);
            kernel[i][i] = 1;
        }
        return convolutionNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), kernel, true, 0);
    }

    public static boolean threshold(MyBitmap bitmap, int level) {
        return thresholdNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight(), level);
    }
    private static native boolean thresholdNative(int[] pixels, int width, int height, int level);

    public static boolean autoLevel(MyBitmap bitmap) {
        return autoLevelNative(bitmap.getPixels(), bitmap.getWidth(), bitmap.getHeight());
    }
    private static native boolean autoLevelNative(int[] pixels, int width, int height);

    private static native boolean hueNative(int[] pixels, int width, int height, double angle);
    private static native boolean saturationNative(int[] pixels, int width, int height, double angle);

    private static native boolean pixelateNative(int[] pixels, int width, int height, int windowSize);

    private static native boolean invertNative(int[] pixels, int width, int height);

    /**
     * Returns true if the bitmap converted to grayscale, false if there was an error processing the bitmap.
     */
    private static native boolean grayscaleNative(int[] pixels, int width, int height);

    private static native boolean sepiaNative(int[] pixels, int width, int height, int density);

    private static native boolean brightnessNative(int[] pixels, int width, int height, int adjustment);

    private static native boolean contrastNative(int[] pixels, int width, int height, int factor);

    private static native boolean flipHorizontalNative(int[] pixels, int width, int height);
    private static native boolean flipVerticalNative(int[] pixels, int width, int height);

    private static native boolean mirrorHorizontalNative(int[] pixels, int width, int height);
    private static native boolean mirrorVerticalNative(int[] pixels, int width, int height);

    private static native boolean cyanotypeNative(int[] pixels, int width, int height);

    private static native boolean sobelNative(int[] pixels, int width, int height);

    /**
     * A single static listener is shared by every operation, and setting a new one replaces the
     * previous one.
     */
    private static ValueListener progressListener;

    public static void setProgressListener(ValueListener listener) {
        progressListener = listener;
    }
    public static void clearProgressListener() {
        progressListener = null;
    }

    /**
     * Callback function used by native code to notify a listener of the progress
     * of lengthy operations; do NOT change this function signature or the function name
     * without changing the corresponding native code.
     */
    private static void onProgressUpdate(int progress) {
        // Progress reports are dropped while no listener is set.
        if (progressListener != null) {
            progressListener.onValueChanged(progress);
        }
    }
}
