/*
 * Compression spinner entry that pairs an image format with one option value; save() later reads
 * that value back through getDepth and uses it as the quality argument.
 */
package com.ralsarex.pixstack;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.pixstack.format.CompressionKey;
import com.ralsarex.pixstack.format.CompressionMap;
import com.ralsarex.pixstack.format.ImageFormat;

class CompressionItem {

  public CompressionItem(SaveImageDialog saveImageDialog, ImageFormat imageFormat, int depth) {
    this.outer = saveImageDialog;
    this.format = imageFormat;
    this.depth = depth;
  }

  final SaveImageDialog outer;

  private ImageFormat format;
  private int depth;

  public int getDepth() {
    return depth;
  }

  @Override
  public String toString() {
    // The label's string resource is looked up by format and option together. A missing pair logs
    // a message and yields an empty label.
    Integer stringId = CompressionMap.compressionMethods.get(new CompressionKey(format, depth));

    if (stringId == null) {
      DebugUtils.logMessage("No compression string found");
      return "";
    } else {
      return (outer.context.getString((int)stringId));
    }
  }
}
