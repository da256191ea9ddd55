/*
 * Threshold task. The integer threshold is passed unchanged to ImageEffects.threshold with the
 * host's bitmap, read when runEffect runs.
 */
package com.ralsarex.pixstack;

public class ThresholdEffect extends EffectTask {

  final EffectsDialog host;
  private int threshold;
  public ThresholdEffect(EffectsDialog host, int threshold) {
    super(host);
    this.host = host;
    this.threshold = threshold;
  }
  
  @Override
  protected EffectType getEffectType() {
    return EffectType.THRESHOLD;
  }
  
  @Override
  protected Boolean runEffect() {
    return ImageEffects.threshold(host.bitmap, threshold);
  }
}
