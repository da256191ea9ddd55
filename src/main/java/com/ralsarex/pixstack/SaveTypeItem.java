/*
 * Spinner entry for one ImageFormat in SaveImageDialog. Its label comes from toString, which looks
 * up a localized format name through the dialog's context on every call rather than caching it.
 */
package com.ralsarex.pixstack;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.androidhelper.ui.SpinnerItem;
import com.ralsarex.pixstack.format.ImageFormat;

class SaveTypeItem extends SpinnerItem {
	final SaveImageDialog saveDialog;

	/**
	 * The format is stored as the SpinnerItem value and read back with getValue, then cast to
	 * ImageFormat.
	 */
	public SaveTypeItem(SaveImageDialog saveDialog, ImageFormat saveType) {
		super(saveType);
		
		this.saveDialog = saveDialog;
	}

	@Override
	public String toString() {
		String format;
		
		// The cases cover the same 18 formats as ImageSaver.saveableFormats, so a newly saveable
		// format needs a case here too. A null value would throw in this switch.
		switch ((ImageFormat) getValue()) {
		case FIF_BMP:
			format = saveDialog.context.getString(StringRes.save_type_bmp);
			break;
		case FIF_ICO:
			format = saveDialog.context.getString(StringRes.save_type_ico);
			break;
		case FIF_JPEG:
			format = saveDialog.context.getString(StringRes.save_type_jpeg);
			break;
		case FIF_JNG:
			format = saveDialog.context.getString(StringRes.save_type_jng);
			break;
		case FIF_PBM:
			format = saveDialog.context.getString(StringRes.save_type_pbm);
			break;
		case FIF_PGM:
			format = saveDialog.context.getString(StringRes.save_type_pgm);
			break;
		case FIF_PNG:
			format = saveDialog.context.getString(StringRes.save_type_png);
			break;
		case FIF_PPM:
			format = saveDialog.context.getString(StringRes.save_type_ppm);
			break;
		case FIF_TARGA:
			format = saveDialog.context.getString(StringRes.save_type_targa);
			break;
		case FIF_TIFF:
			format = saveDialog.context.getString(StringRes.save_type_tiff);
			break;
		case FIF_WBMP:
			format = saveDialog.context.getString(StringRes.save_type_wbmp);
			break;
		case FIF_XPM:
			format = saveDialog.context.getString(StringRes.save_type_xpm);
			break;
		case FIF_GIF:
			format = saveDialog.context.getString(StringRes.save_type_gif);
			break;
		case FIF_HDR:
			format = saveDialog.context.getString(StringRes.save_type_hdr);
			break;
		case FIF_EXR:
			format = saveDialog.context.getString(StringRes.save_type_exr);
			break;
		case FIF_J2K:
			format = saveDialog.context.getString(StringRes.save_type_j2k);
			break;
		case FIF_JP2:
			format = saveDialog.context.getString(StringRes.save_type_jp2);
			break;
		case FIF_PFM:
			format = saveDialog.context.getString(StringRes.save_type_pfm);
			break;
		// Any other format logs a message and yields an empty label instead of failing.
		default:
			DebugUtils.logMessage("No format string found");
			format = "";
		}
		
		return format;
	}
}
