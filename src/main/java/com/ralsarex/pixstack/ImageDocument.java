/*
 * Holds the open image, its edit history and an unsaved flag. reset releases the bitmap's
 * resources, clears the history and marks the document as saved.
 */
package com.ralsarex.pixstack;

import android.content.Context;

import com.ralsarex.pixstack.mybitmap.MyBitmap;

public class ImageDocument {
  public MyBitmap bitmap;
  public ImageHistory history;
  public boolean unsaved;

  public ImageDocument(Context context) {
    this.history = new ImageHistory(context);
    this.unsaved = false;
  }
  
  public void reset() {
    // The check lets reset run on a fresh document whose bitmap was never set.
    if (this.bitmap != null) {
      this.bitmap.free();
    }
    this.bitmap = null;
    this.unsaved = false;
    this.history.clear();
  }
}
