/*
 * Selective-color task. An integer hue and a double range are passed unchanged to
 * ImageEffects.selectiveColor on the host's bitmap, read at run time.
 */
package com.ralsarex.pixstack;

public class SelectiveColorEffect extends EffectTask {

  final EffectsDialog host;
  private int hue;
  private double range;
  public SelectiveColorEffect(EffectsDialog host, int hue, double range) {
    super(host);
    this.host = host;
    this.hue = hue;
    this.range = range;
  }

  @Override
  protected EffectType getEffectType() {
    return EffectType.SELECTIVE_COLOR;
  }
  
  @Override
  protected Boolean runEffect() {
    return ImageEffects.selectiveColor(host.bitmap, hue, range);
  }
}
