/*
 * Passes each spinner selection to the histogram dialog so it redraws. It then stores the chosen
 * channel in the shared ChannelState singleton, so the next dialog opens on that channel.
 */
package com.ralsarex.pixstack;

import android.view.View;
import android.widget.AdapterView;

class ChannelSelectListener implements AdapterView.OnItemSelectedListener {
  final HistogramDialog dialog;

  ChannelSelectListener(HistogramDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onItemSelected(AdapterView parent, View view, int position, long id) {
    ChannelItem item = (ChannelItem)parent.getItemAtPosition(position);
    dialog.onChannelSelected((ChannelType)item.getValue());
    ChannelState.getInstance().selectedType = (ChannelType)item.getValue();
  }

  @Override
  public void onNothingSelected(AdapterView parent) {
    // Do nothing.
  }
}
