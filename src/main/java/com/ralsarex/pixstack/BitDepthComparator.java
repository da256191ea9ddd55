/*
 * Sorts bit-depth spinner entries in ascending order of bits per pixel by subtracting the two
 * counts. For example, 24 against 32 gives -8, so 24 comes first.
 */
package com.ralsarex.pixstack;

import com.ralsarex.pixstack.mybitmap.BitDepth;

import java.util.Comparator;

class BitDepthComparator implements Comparator<BitDepthItem> {

  BitDepthComparator(SaveImageDialog saveImageDialog) {
    this.outer = saveImageDialog;
  }

  final SaveImageDialog outer;

  public int compare(BitDepthItem a, BitDepthItem b) {
    return SaveImageDialog.bitsPerPixel((BitDepth) a.getValue())
        - SaveImageDialog.bitsPerPixel((BitDepth) b.getValue());
  }
}
