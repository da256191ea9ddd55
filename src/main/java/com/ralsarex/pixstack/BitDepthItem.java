/*
 * Spinner entry that wraps one BitDepth; its toString supplies the displayed label through the
 * owning dialog's context.
 */
package com.ralsarex.pixstack;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.androidhelper.ui.SpinnerItem;
import com.ralsarex.pixstack.mybitmap.BitDepth;

class BitDepthItem extends SpinnerItem {
  public BitDepthItem(SaveImageDialog saveImageDialog, BitDepth v) {
    super(v);
    this.outer = saveImageDialog;
  }

  @Override
  public String toString() {
    String string = "";

    // Each of the four known depths maps to its own string resource. Any other value logs a
    // message and leaves the label as the empty string.
    switch ((BitDepth) getValue()) {
      case BIT_DEPTH_8:
        string = outer.context.getString(StringRes.save_bit_depth_8);
        break;
      case BIT_DEPTH_16:
        string = outer.context.getString(StringRes.save_bit_depth_16);
        break;
      case BIT_DEPTH_24:
        string = outer.context.getString(StringRes.save_bit_depth_24);
        break;
      case BIT_DEPTH_32:
        string = outer.context.getString(StringRes.save_bit_depth_32);
        break;
      default:
        DebugUtils.logMessage("No bit depth string found");
    }

    return string;
  }

  /**
   * Gives this entry access to the dialog's context for the resource lookup.
   */
  final SaveImageDialog outer;
}
