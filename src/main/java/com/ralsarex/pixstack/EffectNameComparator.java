/*
 * Orders effect entries by their host-supplied names using String.compareTo, which is
 * case-sensitive: "Zoom" sorts before "blur".
 */
package com.ralsarex.pixstack;

import java.util.Comparator;

class EffectNameComparator implements Comparator<EffectEntry> {
  final EffectsDialog host;
  EffectNameComparator(EffectsDialog host) {
    this.host = host;
  }
  
  @Override
  public int compare(EffectEntry e1, EffectEntry e2) {
    return e1.toString().compareTo(e2.toString());
  }
}
