/*
 * Mandelbrot task. The chosen OutputMode is passed to ImageEffects.mandelbrot along with the
 * host's bitmap, which is read when runEffect runs.
 */
package com.ralsarex.pixstack;

public class MandelbrotEffect extends EffectTask {

  final EffectsDialog host;
  private OutputMode palette;
  public MandelbrotEffect(EffectsDialog host, OutputMode palette) {
    super(host);
    this.host = host;
    this.palette = palette;
  }
  
  @Override
  protected EffectType getEffectType() {
    return EffectType.MANDELBROT;
  }
  
  @Override
  protected Boolean runEffect() {
    return ImageEffects.mandelbrot(host.bitmap, palette);
  }
}
