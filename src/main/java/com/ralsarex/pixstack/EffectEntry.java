/*
 * Pairs an EffectType with the dialog that names it. toString asks the host for the display name,
 * so lists show that name.
 */
package com.ralsarex.pixstack;

class EffectEntry {
  final EffectsDialog host;
  private EffectType type;
  
  public EffectEntry(EffectsDialog host, EffectType type) {
    this.host = host;
    this.type = type;
  }
  
  public EffectType getType() {
    return type;
  }
  
  @Override
  public String toString() {
    return host.getEffectName(type);
  }
}
