/*
 * Builds, once when the class is loaded, a fixed table that maps each listed pair of format and
 * flag value to the string resource of a compression label. Lookups go through CompressionKey, so
 * a caller must pass exactly the same format and flags to find an entry. A format or flag value
 * not listed here, such as FIF_GIF, gives null from get. Several formats list only flag 0, so they
 * offer a single default choice.
 */
package com.ralsarex.pixstack.format;

import com.ralsarex.pixstack.StringRes;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A high-level representation of the possible compression methods an image can
 * be saved with.
 * <p>
 * The actual values of these constants are hard-coded in the FreeImage library.
 */
public class CompressionMap {
	
	/**
	 * A map from CompressionKey to the string resource ID of a label. It is read-only, so put
	 * throws UnsupportedOperationException.
	 */
	public static final Map<CompressionKey, Integer> compressionMethods;
	
	static {
		// A plain mutable map is filled first, because the public field may only be assigned the
		// read-only view once all puts are done.
		Map<CompressionKey, Integer> methods = new HashMap<CompressionKey, Integer>();
		
		methods.put(new CompressionKey(ImageFormat.FIF_BMP, 0), StringRes.compression_method_default);
		methods.put(new CompressionKey(ImageFormat.FIF_BMP, 1), StringRes.compression_method_bmp_rle);
		
		methods.put(new CompressionKey(ImageFormat.FIF_EXR, 0), StringRes.compression_method_default);
		methods.put(new CompressionKey(ImageFormat.FIF_EXR, 2), StringRes.compression_method_exr_none);
		methods.put(new CompressionKey(ImageFormat.FIF_EXR, 4), StringRes.compression_method_exr_zip);
		methods.put(new CompressionKey(ImageFormat.FIF_EXR, 8), StringRes.compression_method_exr_piz);
		
		methods.put(new CompressionKey(ImageFormat.FIF_J2K, 0), StringRes.compression_method_default);
		
		methods.put(new CompressionKey(ImageFormat.FIF_JP2, 0), StringRes.compression_method_default);
		
		methods.put(new CompressionKey(ImageFormat.FIF_JPEG, 0), StringRes.compression_method_default);
		// Each JPEG flag from 0x80 to 0x800 is a separate key, and lookup matches the whole int,
		// so a combined value such as 0x180 has no entry.
		methods.put(new CompressionKey(ImageFormat.FIF_JPEG, 0x80), StringRes.compression_method_jpeg_quality_superb);
		methods.put(new CompressionKey(ImageFormat.FIF_JPEG, 0x100), StringRes.compression_method_jpeg_quality_good);
		methods.put(new CompressionKey(ImageFormat.FIF_JPEG, 0x200), StringRes.compression_method_jpeg_quality_normal);
		methods.put(new CompressionKey(ImageFormat.FIF_JPEG, 0x400), StringRes.compression_method_jpeg_quality_average);
		methods.put(new CompressionKey(ImageFormat.FIF_JPEG, 0x800), StringRes.compression_method_jpeg_quality_bad);
			
		methods.put(new CompressionKey(ImageFormat.FIF_PNG, 0), StringRes.compression_method_default);
		methods.put(new CompressionKey(ImageFormat.FIF_PNG, 1), StringRes.compression_method_png_best_speed);
		// Flag 6 maps to the same default label as flag 0, so these two PNG keys show the same
		// text.
		methods.put(new CompressionKey(ImageFormat.FIF_PNG, 6), StringRes.compression_method_default);
		methods.put(new CompressionKey(ImageFormat.FIF_PNG, 9), StringRes.compression_method_png_best_compression);
		methods.put(new CompressionKey(ImageFormat.FIF_PNG, 0x100), StringRes.compression_method_png_none);
		
		methods.put(new CompressionKey(ImageFormat.FIF_PBM, 0), StringRes.compression_method_default);
		
		methods.put(new CompressionKey(ImageFormat.FIF_PGM, 0), StringRes.compression_method_default);
		
		methods.put(new CompressionKey(ImageFormat.FIF_PPM, 0), StringRes.compression_method_default);
		
		methods.put(new CompressionKey(ImageFormat.FIF_TIFF, 0), StringRes.compression_method_default);
		methods.put(new CompressionKey(ImageFormat.FIF_TIFF, 0x100), StringRes.compression_method_tiff_pack_bits);
		methods.put(new CompressionKey(ImageFormat.FIF_TIFF, 0x200), StringRes.compression_method_tiff_deflate);
		methods.put(new CompressionKey(ImageFormat.FIF_TIFF, 0x400), StringRes.compression_method_tiff_adobe_deflate);
		methods.put(new CompressionKey(ImageFormat.FIF_TIFF, 0x800), StringRes.compression_method_tiff_none);
		methods.put(new CompressionKey(ImageFormat.FIF_TIFF, 0x4000), StringRes.compression_method_tiff_lzw);

		methods.put(new CompressionKey(ImageFormat.FIF_TARGA, 0), StringRes.compression_method_default);
		methods.put(new CompressionKey(ImageFormat.FIF_TARGA, 2), StringRes.compression_method_targa_rle);
		
		// After this block ends, the local methods map is reachable only through this unmodifiable
		// view, so the table can no longer change.
		compressionMethods = Collections.unmodifiableMap(methods);
	}
}
