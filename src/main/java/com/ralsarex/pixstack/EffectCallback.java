/*
 * Callback handing a ResettablePanel to its implementer through onResult.
 */
package com.ralsarex.pixstack;

public interface EffectCallback {
  public void onResult(ResettablePanel panel);
}
