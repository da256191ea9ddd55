/*
 * Applies a clicked history row: undo for applied rows, redo for the others, both to the row's
 * stored position. It then refreshes the image view and closes the dialog.
 */
package com.ralsarex.pixstack;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.pixstack.mybitmap.MyBitmap;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
  private final MyBitmap bitmap;
  private final ImageHistory history;
  private final MyImageView imageView;
  private final Dialog dialog;
  final HistoryDialog historyDialog;

  HistoryItemClickListener(HistoryDialog historyDialog, MyBitmap bitmap, ImageHistory history, MyImageView imageView, Dialog dialog) {
    this.historyDialog = historyDialog;
    this.bitmap = bitmap;
    this.history = history;
    this.imageView = imageView;
    this.dialog = dialog;
  }

  public void onItemClick(AdapterView parent, View view, int position, long id) {
    HistoryEntry action = (HistoryEntry)parent.getItemAtPosition(position);
    // The size is recorded before the change. The view is re-fitted only if width or height differ
    // afterwards; otherwise the current zoom is kept.
    int prevWidth = bitmap.getWidth();
    int prevHeight = bitmap.getHeight();
    if (action.isApplied()) {
      history.undo(bitmap, action.getPosition());
    }
    else {
      history.redo(bitmap, action.getPosition());
    }
    if (bitmap.getWidth() != prevWidth || bitmap.getHeight() != prevHeight) {
      imageView.zoomToFit();
    }
    imageView.invalidate();
    dialog.dismiss();
  }
}
