/*
 * Handles spinner choices in the convolution panel. A preset is written into the matrix fields
 * through applyFilterType, while CUSTOM leaves the fields as typed. This keeps the move back to
 * position 0 from resetSelection from changing any values.
 */
package com.ralsarex.pixstack.effects;

import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.androidhelper.DebugUtils;

class FilterSelectionListener implements AdapterView.OnItemSelectedListener {
    final ConvolutionPanel panel;

    FilterSelectionListener(ConvolutionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        ConvolutionTypeItem filter = (ConvolutionTypeItem) parent.getItemAtPosition(position);
        ConvolutionType filterType = (ConvolutionType) filter.getValue();
        if (filterType != ConvolutionType.CUSTOM) {
            panel.applyFilterType(filterType);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        DebugUtils.logMessage("No filter type selected");
    }
}
