/*
 * Shows the image history as a clickable list: undo names first, marked applied, then redo names,
 * marked not applied. Clicking a row hands it to HistoryItemClickListener, which undoes or redoes
 * to that row's position and closes the dialog.
 */
package com.ralsarex.pixstack;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;

import com.ralsarex.pixstack.mybitmap.MyBitmap;

import java.util.ArrayList;

public class HistoryDialog {
  public HistoryDialog(Context context, final MyImageView imageView, final ImageHistory history, final MyBitmap bitmap) {
    Dialog dialog = new Dialog(context);
    dialog.setContentView(LayoutIds.list_dialog);
    dialog.setTitle(StringRes.history_dialog_title);

    // Build up the array of actions (undos first, then redos).
    final ArrayList<HistoryEntry> actionNames = new ArrayList<HistoryEntry>();
    addEntries(actionNames, history.getUndoNames(), true);
    addEntries(actionNames, history.getRedoNames(), false);

    final ListView listView = (ListView)dialog.findViewById(ViewIds.list);
    listView.setTextFilterEnabled(true);
    listView.setAdapter(new HistoryAdapter(this, context, android.R.layout.simple_list_item_1, actionNames));
    listView.setOnItemClickListener(new HistoryItemClickListener(this, bitmap, history, imageView, dialog));

    dialog.show();
  }

  private void addEntries(ArrayList<HistoryEntry> entries, ArrayList<String> names, boolean applied) {
    // Each entry's position counts back from the end of the name list.
    for (int i = 0; i < names.size(); i++) {
      // With three names, the entries get positions 2, 1 and 0, so the first name in the list
      // receives the largest position.
      entries.add(new HistoryEntry(this, names.size() - i - 1, names.get(i), applied));
    }
  }
} // class
