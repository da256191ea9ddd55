package com.ralsarex.pixstack.mybitmap;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.pixstack.format.ImageFormat;
import com.ralsarex.pixstack.format.MetadataModel;
import com.ralsarex.pixstack.format.MetadataTag;

import java.util.TreeMap;

/**
 * A wrapper for FreeImage's FIBITMAP functions.
 */
public class MyBitmap {

	/**
	 * Initialises the FreeImage implementation.
	 */
	public static void initialise() {
		initialiseNative();
	}

	/**
	 * Finalises the FreeImage implementation.
	 */
	public static void deinitialise() {
		deinitialiseNative();
	}

	/**
	 * Loads an image file at a given path into a MyBitmap wrapper.
	 * 
	 * @param filename
	 *            The path of the file to load, as a string
	 */
	public static MyBitmap load(final String filename) {
		// Passes the heap limit from Runtime.maxMemory() to the native loader.
		return loadBitmapNative(filename, Runtime.getRuntime().maxMemory());
	}
	
	/**
	 * Set an error code by passing the integer value from JNI.
	 */
	private static void setErrorCode(final int value) {
		// lastError is static, so all loads share it. Nothing here resets it after a successful
		// load.
		lastError = LoadError.fromValue(value);
	}
	
	/**
	 * If the result of {@link #load(String)} is null, this method returns an indication of why.
	 */
	public static LoadError getLastError() {
		return lastError;
	}

	/**
	 * Private, so only native code creates instances, through loadBitmapNative. An unrecognised
	 * format code makes fromCode throw.
	 */
	private MyBitmap(final String filename, final int[] pixels,
			final long handle, final int width, final int height,
			final int pitch, final int bpp, final int format) {
		this.filename = filename;
		this.pixels = pixels;
		this.handle = handle;
		this.width = width;
		this.height = height;
		this.pitch = pitch;
		this.bpp = bpp;
		this.format = ImageFormat.fromCode(format);
		
		this.freed = false;
	}

	public boolean save(final ImageFormat newFormat, final String filename, final int desiredFlags, final BitDepth desiredDepth, boolean saveTo) {
		// The depth is sent as BitDepth's declaration index, 0 to 4.
		boolean result = saveBitmapNative(newFormat.getCode(), width, height, pixels, handle, filename, desiredFlags, desiredDepth.getValue());

		// Filename and format change only on a successful save with saveTo. Otherwise the bitmap
		// keeps describing its previous file.
		if (result && saveTo) {
			this.filename = filename;
			this.format = newFormat;
		}
		
		return result;
	}

	/**
	 * Releases the native metadata held by this bitmap.
	 */
	public void free() {
		freeBitmapMetadataNative(handle);
		freed = true;
	}
	
	@Override
	protected void finalize() throws Throwable {
		// Only logs. The native metadata is released by free() alone.
		if (!freed) {
			DebugUtils.logMessage("MyBitmap object was not freed correctly!");
		}
		
		super.finalize();
	}

	public String getFilename() {
		return filename;
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	public final int getPitch() {
		return pitch;
	}

	public final int getBpp() {
		return bpp;
	}

	public final ImageFormat getFormat() {
		return format;
	}

	/**
	 * The resolution stored in the file, in dots per inch, across or down.
	 */
	public int getResolution(final boolean horizontal) {
		return getResolutionNative(handle, horizontal);
	}

	/**
	 * @return the pixel data
	 */
	public int[] getPixels() {
		// Returns the internal array, so writes through it change this bitmap.
		return pixels;
	}

	public String getMetadataString(final MetadataTag id) {
		byte[] value = getMetadataStringNative(handle, id.getValue());
		
		// new String(byte[]) decodes with the platform default charset.
		return (value == null) ? null : new String(value);
	}
	
	public TreeMap<String, String> readMetadata(final MetadataModel id) {
		StringComparator comparator =
            new StringComparator();
		
		// Each call builds a new map, leaving maps returned earlier untouched. Native enumeration
		// fills it through receiveEnumeratedMetadata, sorted by key.
		metadata = new TreeMap<String, String>(comparator);
		
		enumerateMetadataNative(handle, id.getValue());
		
		return metadata;
	}
	
	/**
	 * Called from JNI code to receive an enumerated metadata data item.
	 */
	private void receiveEnumeratedMetadata(final byte[] key, final byte[] value) {
		// Called from JNI by name. A repeated key replaces the earlier value.
		metadata.put(new String(key), new String(value));
	}
	
	/**
	 * Only the crop size is checked here, not left or top. A null from cropNative returns false
	 * and leaves the pixels and size unchanged.
	 */
	public boolean crop(int left, int top, int cropWidth, int cropHeight) {
		boolean result = false;
		
		/*
		 * Bounds checking.
		 */
		if (cropWidth > width || cropHeight > height) {
			/*
			 * We will not (for the moment) handle scaling.
			 */
			DebugUtils.logMessage("The cropped width and height must be <= the original width and height");
			result = false;
		}
		else {
			int[] newPixels = cropNative(pixels, width, height, left, top, cropWidth, cropHeight);
			
			if (newPixels == null) {
				result = false;
			}
			else {
				restorePixelData(newPixels, cropWidth, cropHeight);
				result = true;
			}
		}
		
		return result;
	}
	
	private void restorePixelData(final int[] newPixelData, final int newWidth, final int newHeight) {
		pixels = newPixelData;
		width = newWidth;
		height = newHeight;
	}


	private TreeMap<String, String> metadata;
	
	private String filename;
	private int[] pixels;
	private long handle;
	private int width;
	private int height;
	private int pitch;
	private int bpp;
	private ImageFormat format;
	private boolean freed;
	
	private static LoadError lastError = LoadError.UNKNOWN;

	/*
	 * PRIVATE NATIVE METHODS
	 */
	private static native void initialiseNative();
	private static native void deinitialiseNative();
	
	private static native MyBitmap loadBitmapNative(String filename, long maxMemory);
	private static native boolean saveBitmapNative(int format, int width, int height, int[] pixelSource, long nativePtr, String filename, int flags, int bitDepth);

	private static native void freeBitmapMetadataNative(long metadataHandle);
	
	private static native byte[] getMetadataStringNative(long handle, int id);

	private static native int getResolutionNative(long handle, boolean horizontal);
	
	private native void enumerateMetadataNative(long handle, int id);
	
	private static native int[] cropNative(int[] pixels, int width, int height, int left, int top, int cropWidth, int cropHeight);
}
