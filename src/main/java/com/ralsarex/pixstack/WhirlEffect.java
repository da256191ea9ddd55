/*
 * Whirl task. A double angle and an integer strength are passed in that order to
 * ImageEffects.whirl on the host's bitmap, read at run time.
 */
package com.ralsarex.pixstack;

public class WhirlEffect extends EffectTask {

  final EffectsDialog host;
  private double angle;
  private int strength;
  public WhirlEffect(EffectsDialog host, double angle, int strength) {
    super(host);
    this.host = host;
    this.angle = angle;
    this.strength = strength;
  }
  
  @Override
  protected EffectType getEffectType() {
    return EffectType.WHIRL;
  }
  
  @Override
  protected Boolean runEffect() {
    return ImageEffects.whirl(host.bitmap, angle, strength);
  }
}
