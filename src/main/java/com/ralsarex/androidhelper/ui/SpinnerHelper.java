/*
 * Fills a Spinner found under parentView with the given items, using the stock platform row
 * layouts, and preselects the item whose value is the selected object.
 */
package com.ralsarex.androidhelper.ui;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class SpinnerHelper {
	public static void setupSpinner(Context context, View parentView, int resId, SpinnerItem[] items, Object selected) {
		Spinner spinner = (Spinner) parentView.findViewById(resId);
	    // ArrayAdapter labels each row with the item's toString().
	    ArrayAdapter<SpinnerItem> spinnerAdapter = new ArrayAdapter<SpinnerItem>(
	    	context, 
	    	android.R.layout.simple_spinner_item, items);
	    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spinner.setAdapter(spinnerAdapter);
	    
	    // figure out where the current setting is
	    int i = 0;
	    for (SpinnerItem item : items) {
	    	// Compares by reference, not equals(), so an equal but distinct object such as a
	    	// separately boxed Integer will not match. With no match, the spinner keeps its
	    	// default first position.
	    	if (item.getValue() == selected) {
	    		spinner.setSelection(i);
	    		break;
	    	}
	    	i++;
	    }
	}
}
