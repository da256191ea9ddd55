/*
 * When a format is picked in the save-type spinner, this rewrites the filename field for that
 * format. It then asks SaveImageDialog to refresh the compression and bit-depth spinners. Every
 * view is looked up under the dialog's root view.
 */
package com.ralsarex.pixstack;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.pixstack.format.ImageFormat;

class SaveTypeSelectedListener implements AdapterView.OnItemSelectedListener {
	private View rootView;
	final SaveImageDialog dialog;
	
	public SaveTypeSelectedListener(SaveImageDialog dialog, View rootView) {
		this.dialog = dialog;
		this.rootView = rootView;
	}
	
	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// The cast only holds while the spinner is filled with SaveTypeItem entries.
		SaveTypeItem item = (SaveTypeItem) parent.getItemAtPosition(position);
		EditText fileNameText = (EditText) rootView.findViewById(ViewIds.fileNameText);
		// The new name is built from the current text in the field and the chosen format.
		String newFileName = dialog.withExtension(fileNameText.getText().toString(), (ImageFormat) item.getValue());
		fileNameText.setText(newFileName);
		
		// Both spinners are refreshed on every selection, so their options follow the chosen
		// format.
		dialog.updateCompressionSpinner(rootView);
		dialog.updateBitDepthSpinner(rootView);
	}
	
	@Override
	public void onNothingSelected(AdapterView parent) {
		DebugUtils.logMessage("No save type selected");
	}
}
