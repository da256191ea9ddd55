/*
 * Builds and fills the image properties dialog for a bitmap. The constructor inflates the layout
 * and fills the fixed fields (name, file size, type, dimensions, resolution, pixel count), then
 * starts a MetadataLoadTask. That task uses getMetadataModels to pick which metadata blocks to
 * read. Back on the UI thread, it calls addMetadataRows and addLocationRow to append rows to the
 * same table, and then shows the dialog, so the dialog is created here but shown only by the task.
 * getFormatStringId and getMetadataStringId turn enums into string resource IDs and return -1 when
 * no string exists.
 */
package com.ralsarex.pixstack;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ralsarex.androidhelper.AndroidUtils;
import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.pixstack.format.ImageFormat;
import com.ralsarex.pixstack.format.MetadataModel;
import com.ralsarex.pixstack.generic.FileHelper;
import com.ralsarex.pixstack.mybitmap.MyBitmap;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds no state; all work happens in the constructor and in static helpers, which
 * MetadataLoadTask also calls.
 */
public class ImagePropertiesDialog {

	// Builds an Image Properties dialog using an AlertDialog.Builder
	public ImagePropertiesDialog(Context context, MyBitmap bitmap) {
		LayoutInflater inflater = (LayoutInflater) 
				context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.image_properties_dialog, null);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The OK listener does nothing; AlertDialog dismisses itself after a button click, so OK
		// simply closes the dialog.
		builder.setTitle(context.getString(R.string.image_properties_dialog_title))
			   .setPositiveButton(R.string.ok, new NoOpDialogClickListener());
		
		AlertDialog alert = builder.create();
		// Sets the content view with 10 pixels of spacing on the left, top, right and bottom;
		// these are raw pixels, not dp.
		alert.setView(view, 10, 10, 10, 10);

		TextView t1 = (TextView) view.findViewById(R.id.image_properties_dialog_filename);
		// The same string is opened as a File in the next field, so it is treated as a path there.
		t1.setText(bitmap.getFilename());
		
		TextView t2 = (TextView) view.findViewById(R.id.image_properties_dialog_size);
		// File.length() returns 0 when the file does not exist or cannot be read, so such a file
		// shows a zero size rather than failing.
		t2.setText(FileHelper.formatSize(context, new File(bitmap.getFilename())
				                     .length()));
		
		TextView t3 = (TextView) view.findViewById(R.id.image_properties_dialog_type);
		// setText(int) looks up a string resource, so the shown type is whatever resource
		// getFormatStringId picks.
		t3.setText(getFormatStringId(bitmap.getFormat()));

		TextView t4 = (TextView) view.findViewById(R.id.image_properties_dialog_width);
		t4.setText(bitmap.getWidth() + " " + 
		           context.getString(R.string.image_properties_pixels));

		TextView t5 = (TextView) view.findViewById(R.id.image_properties_dialog_height);
		t5.setText(bitmap.getHeight() + " " + 
				   context.getString(R.string.image_properties_pixels));

		TextView t6 = (TextView) view.findViewById(R.id.image_properties_dialog_horizontal_resolution);
		// true selects the horizontal resolution here and false the vertical one in the next
		// field.
		t6.setText(bitmap.getResolution(true) + " " + 
				   context.getString(R.string.image_properties_dpi));

		TextView t7 = (TextView) view.findViewById(R.id.image_properties_dialog_vertical_resolution);
		t7.setText(bitmap.getResolution(false) + " " + 
				   context.getString(R.string.image_properties_dpi));

		TextView t8 = (TextView) view.findViewById(R.id.image_properties_dialog_number_of_pixels);
		// Example: 1920 × 1080 gives 2073600, which the ",###" pattern groups by thousands as
		// 2,073,600, using the locale's grouping separator.
		long numberOfPixels = bitmap.getWidth() * bitmap.getHeight();
		DecimalFormat df = new DecimalFormat(",###");
		t8.setText(df.format(numberOfPixels));
		
		// Load the metadata in the background; the task adds the rows and
		// shows the dialog when it is done.
		new MetadataLoadTask(alert, context, view, bitmap).execute();
	}
	
	// Add a row for the location data with a click listener that enables 
	// users to click the data and be shown a map of the location.
	static void addLocationRow(
			Context context, 
			View view, 
			String latitude,
			String longitude) {
		// Appends to the same table as addMetadataRows, so the link lands directly under whichever
		// block was added last.
		TableLayout tl = (TableLayout) view.findViewById(R.id.tableLayout1);

		TableRow tr = new TableRow(context);
		// The first cell stays empty so that the link sits in the second, value column.
		TextView t1 = new TextView(context);
		tr.addView(t1);
		TextView t2 = new TextView(context);
		// The SPANNABLE buffer type lets getText() be cast to Spannable when the span is attached
		// below.
		t2.setText(R.string.image_properties_view_location, TextView.BufferType.SPANNABLE);
		tr.addView(t2);
		tl.addView(tr);
		
		ClickableSpan cs = new LocationSpan(latitude, longitude, context);
		// LinkMovementMethod delivers taps to the ClickableSpan, which the next statement
		// stretches over the whole text, from 0 to its length.
		t2.setMovementMethod(LinkMovementMethod.getInstance());
		((Spannable) t2.getText()).setSpan(cs, 0, t2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
	
	// Dynamically add a block of metadata rows to the bottom of the table
	// with a bold text header for the metadata model name and then two 
	// columns - one with the tag names, and one with the actual data.
	static void addMetadataRows(
			Context context, 
			View view,
			MetadataModel model,
			TreeMap<String, String> metadata,
			MyBitmap bitmap) {
			
		TableLayout tl = (TableLayout) view.findViewById(R.id.tableLayout1);

		// The header row holds a single bold cell naming the model; being its row's last cell, it
		// later gets no right padding from MetadataLoadTask.
		TableRow tr1 = new TableRow(context);
		TextView t1 = new TextView(context);
		t1.setText(getMetadataStringId(model));
		t1.setTypeface(Typeface.DEFAULT_BOLD);

		tr1.addView(t1);
		tl.addView(tr1);

		// Add some top margin to this row to separate blocks of metadata
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The 10 dp top margin is converted to pixels for the current screen density.
		params.setMargins(0, AndroidUtils.dpToPixels(10, context), 0, 0);
		tr1.setLayoutParams(params);
		tr1.requestLayout();
		
		// Caps the tag-name column at half the table's width as measured at this moment, so long
		// names wrap instead of crowding the value column.
		int maximumWidth = tl.getWidth() / 2;

		// Rows follow the TreeMap's key order, sorted by tag name, e.g. "Make" before "Model".
		for (Map.Entry<String, String> entry : metadata.entrySet()) {
			TableRow tr2 = new TableRow(context);

			TextView key = new TextView(context);
			key.setText(entry.getKey());
			key.setMaxWidth(maximumWidth);
			
			tr2.addView(key);

			TextView value = new TextView(context);
			value.setText(entry.getValue());
			tr2.addView(value);
			
			tl.addView(tr2);
		}
	}

	// Convert a format ID into a descriptive image type string
	private static int getFormatStringId(ImageFormat format) {
		// Stays -1 when no case sets an ID: for FIF_UNKNOWN and for any value without a case, each
		// of which is logged.
		int stringId = -1;
		switch (format) {
		case FIF_UNKNOWN:
			DebugUtils.logMessage("Invalid image format");
			break;
		case FIF_BMP:
			stringId = R.string.image_properties_format_bmp;
			break;
		case FIF_ICO:
			stringId = R.string.image_properties_format_ico;
			break;
		case FIF_JPEG:
			stringId = R.string.image_properties_format_jpg;
			break;
		case FIF_JNG:
			stringId = R.string.image_properties_format_jng;
			break;
		case FIF_KOALA:
			stringId = R.string.image_properties_format_koala;
			break;
		// IFF and LBM share one label, as do the plain and raw pairs of PBM, PGM and PPM below.
		case FIF_IFF:
		case FIF_LBM:
			stringId = R.string.image_properties_format_iff;
			break;
		case FIF_MNG:
			stringId = R.string.image_properties_format_mng;
			break;
		case FIF_PBM:
		case FIF_PBMRAW:
			stringId = R.string.image_properties_format_pbm;
			break;
		case FIF_PCD:
			stringId = R.string.image_properties_format_pcd;
			break;
		case FIF_PCX:
			stringId = R.string.image_properties_format_pcx;
			break;
		case FIF_PGM:
		case FIF_PGMRAW:
			stringId = R.string.image_properties_format_pgm;
			break;
		case FIF_PNG:
			stringId = R.string.image_properties_format_png;
			break;
		case FIF_PPM:
		case FIF_PPMRAW:
			stringId = R.string.image_properties_format_ppm;
			break;
		case FIF_RAS:
			stringId = R.string.image_properties_format_ras;
			break;
		case FIF_TARGA:
			stringId = R.string.image_properties_format_tga;
			break;
		case FIF_TIFF:
			stringId = R.string.image_properties_format_tiff;
			break;
		case FIF_WBMP:
			stringId = R.string.image_properties_format_wbmp;
			break;
		case FIF_PSD:
			stringId = R.string.image_properties_format_psd;
			break;
		case FIF_CUT:
			stringId = R.string.image_properties_format_cut;
			break;
		case FIF_XBM:
			stringId = R.string.image_properties_format_xbm;
			break;
		case FIF_XPM:
			stringId = R.string.image_properties_format_xpm;
			break;
		case FIF_DDS:
			stringId = R.string.image_properties_format_dds;
			break;
		case FIF_GIF:
			stringId = R.string.image_properties_format_gif;
			break;
		case FIF_HDR:
			stringId = R.string.image_properties_format_hdr;
			break;
		case FIF_FAXG3:
			stringId = R.string.image_properties_format_fax_g3;
			break;
		case FIF_SGI:
			stringId = R.string.image_properties_format_sgi;
			break;
		case FIF_EXR:
			stringId = R.string.image_properties_format_exr;
			break;
		case FIF_J2K:
			stringId = R.string.image_properties_format_j2k;
			break;
		case FIF_JP2:
			stringId = R.string.image_properties_format_jp2;
			break;
		case FIF_PFM:
			stringId = R.string.image_properties_format_pfm;
			break;
		case FIF_PICT:
			stringId = R.string.image_properties_format_pict;
			break;
		case FIF_RAW:
			stringId = R.string.image_properties_format_raw;
			break;
		default:
			DebugUtils.logMessage("No format string found");
			break;
		}
		
		return stringId;
	}
	
	// Convert a metadata model into a descriptive string
	private static int getMetadataStringId(MetadataModel model) {
		int stringId = -1;
		switch (model) {
		case FIMD_COMMENTS:
			stringId = R.string.image_properties_fimd_comments;
			break;
		// EXIF_EXIF and EXIF_MAIN share one label; MetadataLoadTask also merges EXIF_EXIF tags
		// into the EXIF_MAIN block, so only one EXIF header appears.
		case FIMD_EXIF_EXIF:
		case FIMD_EXIF_MAIN:
			stringId = R.string.image_properties_fimd_exif;
			break;
		case FIMD_EXIF_GPS:
			stringId = R.string.image_properties_fimd_exif_gps;
			break;
		case FIMD_EXIF_MAKERNOTE:
			stringId = R.string.image_properties_fimd_exif_makernote;
			break;
		case FIMD_EXIF_INTEROP:
			stringId = R.string.image_properties_fimd_exif_interop;
			break;
		case FIMD_IPTC:
			stringId = R.string.image_properties_fimd_iptc;
			break;
		case FIMD_XMP:
			stringId = R.string.image_properties_fimd_xmp;
			break;
		case FIMD_GEOTIFF:
			stringId = R.string.image_properties_fimd_geotiff;
			break;
		case FIMD_ANIMATION:
			stringId = R.string.image_properties_fimd_animation;
			break;
		case FIMD_CUSTOM:
			stringId = R.string.image_properties_fimd_custom;
			break;
		case FIMD_EXIF_RAW:
			stringId = R.string.image_properties_fimd_exif_raw;
			break;
		default:
			DebugUtils.logMessage("No metadata model string found");
			break;
		}
		
		return stringId;
	}
	
	/**
	 * Lists the metadata blocks that MetadataLoadTask reads for a format. Only JPEG, TIFF, RAW,
	 * PNG and GIF have any; every other format yields null, which the task treats as nothing to
	 * read.
	 */
	static MetadataModel[] getMetadataModels(ImageFormat format) {
		MetadataModel metadataModels[] = null;
		
		switch (format) {
		case FIF_JPEG:
			// EXIF_EXIF appears in no list because it is read together with EXIF_MAIN.
			metadataModels = new MetadataModel[] {
					MetadataModel.FIMD_COMMENTS,
					MetadataModel.FIMD_EXIF_MAIN,
					MetadataModel.FIMD_EXIF_GPS,
					MetadataModel.FIMD_EXIF_MAKERNOTE,
					MetadataModel.FIMD_EXIF_INTEROP,
					MetadataModel.FIMD_IPTC,
					MetadataModel.FIMD_XMP 
			};
			break;
		case FIF_TIFF:
			metadataModels = new MetadataModel[] {
					MetadataModel.FIMD_EXIF_MAIN,
					MetadataModel.FIMD_IPTC,
					MetadataModel.FIMD_XMP,
					MetadataModel.FIMD_GEOTIFF 
			};
			break;
		case FIF_RAW:
			metadataModels = new MetadataModel[] {
					MetadataModel.FIMD_EXIF_MAIN,
					MetadataModel.FIMD_EXIF_GPS,
					MetadataModel.FIMD_EXIF_MAKERNOTE,
					MetadataModel.FIMD_EXIF_INTEROP 
			};
			break;
		case FIF_PNG:
			metadataModels = new MetadataModel[] {
					MetadataModel.FIMD_COMMENTS,
					MetadataModel.FIMD_XMP 
			};
			break;
		case FIF_GIF:
			metadataModels = new MetadataModel[] {
					MetadataModel.FIMD_COMMENTS,
					MetadataModel.FIMD_ANIMATION
			};
			break;
		default:
			break;
		}
		
		return metadataModels;
	}
}
