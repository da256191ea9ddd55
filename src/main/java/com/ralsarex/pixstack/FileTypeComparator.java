/*
 * Orders file-type entries alphabetically by their displayed label, using case-sensitive String
 * comparison.
 */
package com.ralsarex.pixstack;

import java.util.Comparator;

class FileTypeComparator implements Comparator<SaveTypeItem> {

  FileTypeComparator(SaveImageDialog saveImageDialog) {
    this.outer = saveImageDialog;
  }

  final SaveImageDialog outer;

  public int compare(SaveTypeItem a, SaveTypeItem b) {
    return a.toString().compareTo(b.toString());
  }
}
