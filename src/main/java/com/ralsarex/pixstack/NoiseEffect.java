/*
 * Noise task. The float amount is passed unchanged to ImageEffects.noise with the host's bitmap,
 * read at run time.
 */
package com.ralsarex.pixstack;

public class NoiseEffect extends EffectTask {

  final EffectsDialog host;
  private float amount;
  public NoiseEffect(EffectsDialog host, float amount) {
    super(host);
    this.host = host;
    this.amount = amount;
  }
  
  @Override
  protected EffectType getEffectType() {
    return EffectType.NOISE;
  }
  
  @Override
  protected Boolean runEffect() {
    return ImageEffects.noise(host.bitmap, amount);
  }
}
