/*
 * List adapter for history rows that greys out entries not yet applied and keeps the original text
 * colours for the rest.
 */
package com.ralsarex.pixstack;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

class HistoryAdapter extends ArrayAdapter<HistoryEntry> {
  final HistoryDialog historyDialog;
  private ColorStateList normalColors;

  HistoryAdapter(HistoryDialog historyDialog, Context context, int textViewResourceId, List<HistoryEntry> objects) {
    super(context, textViewResourceId, objects);
    this.historyDialog = historyDialog;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // The base adapter fills the row text from HistoryEntry.toString and may reuse convertView, so
    // the colour must be set in both branches.
    View view = super.getView(position, convertView, parent);
    HistoryEntry entry = getItem(position);
    TextView textView = (TextView)view.findViewById(android.R.id.text1);
    // Captured once, from the first row shown and before any row is greyed, so applied rows can be
    // restored after reusing a grey view.
    if (normalColors == null) {
      normalColors = textView.getTextColors();
    }
    // Entries not yet applied (the redo rows) are shown in grey, the applied ones in the normal colour.
    if (!entry.isApplied()) {
      textView.setTextColor(Color.GRAY);
    } else {
      textView.setTextColor(normalColors);
    }
    return view;
  }
}
