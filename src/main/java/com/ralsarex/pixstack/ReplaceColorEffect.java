/*
 * Color-replacement task. The source color, target color and double tolerance are passed in that
 * order to ImageEffects.replaceColor. The host's bitmap is read when runEffect runs.
 */
package com.ralsarex.pixstack;

public class ReplaceColorEffect extends EffectTask {

  final EffectsDialog host;
  private int fromColor;
  private int toColor;
  private double tolerance;
  public ReplaceColorEffect(EffectsDialog host, int fromColor, int toColor,
      double tolerance) {
    super(host);
    this.host = host;
    this.fromColor = fromColor;
    this.toColor = toColor;
    this.tolerance = tolerance;
  }
  
  @Override
  protected EffectType getEffectType() {
    return EffectType.REPLACE_COLOR;
  }
  
  @Override
  protected Boolean runEffect() {
    return ImageEffects.replaceColor(host.bitmap, fromColor, toColor, tolerance);
  }
}
