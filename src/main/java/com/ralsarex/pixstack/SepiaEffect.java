/*
 * Sepia task. The integer intensity is passed unchanged to ImageEffects.sepia on the host's
 * bitmap, read when runEffect runs.
 */
package com.ralsarex.pixstack;

public class SepiaEffect extends EffectTask {

  final EffectsDialog host;
  private int intensity;
  public SepiaEffect(EffectsDialog host, int intensity) {
    super(host);
    this.host = host;
    this.intensity = intensity;
  }
  
  @Override
  protected EffectType getEffectType() {
    return EffectType.SEPIA;
  }
  
  @Override
  protected Boolean runEffect() {
    return ImageEffects.sepia(host.bitmap, intensity);
  }
}
