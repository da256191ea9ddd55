/*
 * Gaussian blur task. The radius captured here is passed unchanged to ImageEffects.gaussianBlur on
 * the host's bitmap, read at run time.
 */
package com.ralsarex.pixstack;

public class GaussianBlurEffect extends EffectTask {

  final EffectsDialog host;
  private int radius;
  public GaussianBlurEffect(EffectsDialog host, int radius) {
    super(host);
    this.host = host;
    this.radius = radius;
  }
  
  @Override
  protected EffectType getEffectType() {
    return EffectType.GAUSSIAN_BLUR;
  }

  @Override
  protected Boolean runEffect() {
    return ImageEffects.gaussianBlur(host.bitmap, radius);
  }
}
