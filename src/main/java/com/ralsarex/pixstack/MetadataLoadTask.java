/*
 * Reads an image's metadata off the UI thread and then completes the properties dialog.
 * onPreExecute shows a spinner that cannot be cancelled. doInBackground fills metadataByModel with
 * one tag map per model chosen by ImagePropertiesDialog.getMetadataModels. onPostExecute, back on
 * the UI thread, turns the non-empty maps into table rows, adds a map link after a GPS block, pads
 * the columns and shows the dialog. metadataByModel is written only in the background step and
 * read only after it.
 */
package com.ralsarex.pixstack;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.ralsarex.androidhelper.AndroidUtils;
import com.ralsarex.androidhelper.ui.DelayedProgressDialog;
import com.ralsarex.pixstack.format.MetadataModel;
import com.ralsarex.pixstack.format.MetadataTag;
import com.ralsarex.pixstack.mybitmap.MyBitmap;

import java.util.Map;
import java.util.TreeMap;

class MetadataLoadTask extends AsyncTask<Void, Void, Void> {
	private AlertDialog resultDialog;
	private Context context;
	private View rootView;
	private MyBitmap bitmap;

	private DelayedProgressDialog progressDialog;
	/**
	 * Enum keys sort by declaration order, so blocks appear in MetadataModel's order, not in the
	 * order of getMetadataModels' list.
	 */
	private TreeMap<MetadataModel, TreeMap<String, String>> metadataByModel;

	public MetadataLoadTask(
			AlertDialog resultDialog,
			Context context,
			View rootView,
			MyBitmap bitmap) {
		this.resultDialog = resultDialog;
		this.context = context;
		this.rootView = rootView;
		this.bitmap = bitmap;
		this.metadataByModel = 
				new TreeMap<MetadataModel, TreeMap<String, String>>();
	}
	
	// Show the progress dialog before loading metadata.
	@Override
	protected final void onPreExecute() {
		progressDialog = new DelayedProgressDialog(context);
 
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loading_image_properties));
		progressDialog.setCancelable(false);
 
		progressDialog.show();
	}
	
	@Override
	protected Void doInBackground(Void ... params) {
		MetadataModel[] metadataModels = 
				ImagePropertiesDialog.getMetadataModels(bitmap.getFormat());
		
		if (metadataModels != null) {
			for (MetadataModel metadataModel : metadataModels) {
				// Each model is read separately, and its result is kept even when empty; empty
				// maps are filtered out when the rows are built.
				TreeMap<String, String> metadata = 
						bitmap.readMetadata(metadataModel);
				
				// Merge the FIMD_EXIF_EXIF tags into the FIMD_EXIF_MAIN block.
				if (metadataModel == MetadataModel.FIMD_EXIF_MAIN) {
					// TreeMap.putAll overwrites, so a tag present in both blocks keeps its
					// FIMD_EXIF_EXIF value.
					metadata.putAll(
							bitmap.readMetadata(MetadataModel.FIMD_EXIF_EXIF));
				}
				
				metadataByModel.put(metadataModel, metadata);
			}
		}
		
		return null;
	}
	
	protected final void showMetadata(Void result) {
		progressDialog.dismiss();
		
		for (Map.Entry<MetadataModel, TreeMap<String, String>> entry : 
				metadataByModel.entrySet()) {
			// Empty blocks are skipped, so no header appears for a model that has no tags.
			if (entry.getValue().size() > 0) {
				ImagePropertiesDialog.addMetadataRows(
						context, 
						rootView, 
						entry.getKey(),
						entry.getValue(),
						bitmap);
				
				// The location link needs both coordinates; if either is missing, only the GPS
				// rows are shown.
				if (entry.getKey() == MetadataModel.FIMD_EXIF_GPS) {
					String latitude = bitmap.getMetadataString(MetadataTag.LATITUDE);
					String longitude = bitmap.getMetadataString(MetadataTag.LONGITUDE);
					if (latitude != null && longitude != null) {
						ImagePropertiesDialog.addLocationRow(
								context,
								rootView,
								latitude,
								longitude);
					}
				}
			}
		}
		
		// Add right padding to every cell but the last in each row so that
		// the columns are separated.
		TableLayout tl = (TableLayout) rootView.findViewById(R.id.tableLayout1);
		for (int i = 0; i < tl.getChildCount(); i++) {
			TableRow tr = (TableRow) tl.getChildAt(i);
			// j stops before the last cell, so single-cell header rows get no padding and two-cell
			// rows pad only their left cell, such as a tag name or the empty cell of the location
			// row.
			for (int j = 0; j < tr.getChildCount() - 1; j++) {
				View v = tr.getChildAt(j);
				if (v != null) {
					v.setPadding(
							v.getPaddingLeft(), 
							v.getPaddingTop(), 
							AndroidUtils.dpToPixels(10, context),
							v.getPaddingBottom());
				}
			}
		}
		
		resultDialog.show();
	}
	
	@Override
	protected void onPostExecute(Void result) {
		showMetadata(result);
	}
}
