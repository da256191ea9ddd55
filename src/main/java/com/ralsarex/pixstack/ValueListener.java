/*
 * Callback that receives the new integer whenever a value changes.
 */
package com.ralsarex.pixstack;

public interface ValueListener {
  void onValueChanged(int value);
}
