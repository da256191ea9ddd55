package com.ralsarex.pixstack;

import android.content.Context;

import com.ralsarex.androidhelper.ui.UnsavedChangesCallback;
import com.ralsarex.pixstack.format.ImageFormat;
import com.ralsarex.pixstack.mybitmap.BitDepth;
import com.ralsarex.pixstack.mybitmap.MyBitmap;

import java.util.EnumSet;

/**
 * A class for saving images.
 */
public class ImageSaver {
	/**
	 * The FreeImage formats supported by this ImageSaver.
	 */
	public final static EnumSet<ImageFormat> saveableFormats = EnumSet.of(ImageFormat.FIF_BMP, ImageFormat.FIF_EXR, ImageFormat.FIF_GIF, ImageFormat.FIF_HDR,
			ImageFormat.FIF_ICO, ImageFormat.FIF_J2K, ImageFormat.FIF_JNG, ImageFormat.FIF_JP2, ImageFormat.FIF_JPEG, ImageFormat.FIF_PBM,
			ImageFormat.FIF_PFM, ImageFormat.FIF_PGM, ImageFormat.FIF_PNG, ImageFormat.FIF_PPM, ImageFormat.FIF_TARGA, ImageFormat.FIF_TIFF,
			ImageFormat.FIF_WBMP, ImageFormat.FIF_XPM);

	/**
	 * Saves an image.
	 * 
	 * @param bitmap
	 *            The image to save.
	 * @param history
	 *            The ImageHistory associated with this image.
	 * @param context
	 *            The context to use to display dialogs.
	 * @param callback
	 *            An optional callback.
	 */
	public static void save(final MyBitmap bitmap, final ImageHistory history, final Context context, final UnsavedChangesCallback callback) {
		// A bitmap already in a saveable format is written back to its own file with quality 0 and
		// unspecified bit depth, without asking. Otherwise the dialog lets the user pick a format.
		if (saveableFormats.contains(bitmap.getFormat())) {
			SaveCallback saveCallback;
			
			// Wrapped only when present; with a null callback the task reports to nobody.
			if (callback != null) {
				saveCallback = new SaveResultForwarder(callback);
			} else {
				saveCallback = null;
			}
			
			new SaveImageTask(context, bitmap, bitmap.getFilename(), bitmap.getFormat(), 0, BitDepth.UNSPECIFIED, history, saveCallback)
					.execute();
		} else {
			new SaveImageDialog(callback, context, bitmap, history);
		}
	}
}
