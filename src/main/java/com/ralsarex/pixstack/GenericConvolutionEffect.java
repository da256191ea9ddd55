/*
 * Convolution task with a caller-supplied kernel, a normalize flag and a divisor. All three are
 * passed unchanged to ImageEffects.convolve with the host's bitmap. The bitmap is read when
 * runEffect runs, not at construction.
 */
package com.ralsarex.pixstack;

public class GenericConvolutionEffect extends EffectTask {

  final EffectsDialog host;
  private int[][] kernel;
  private boolean normalize;
  private int divisor;

  public GenericConvolutionEffect(EffectsDialog host, int[][] kernel, boolean normalize,
      int divisor) {
    super(host);
    this.host = host;
    this.kernel = kernel;
    this.normalize = normalize;
    this.divisor = divisor;
  }

  @Override
  protected EffectType getEffectType() {
    return EffectType.GENERIC_CONVOLUTION;
  }

  @Override
  protected Boolean runEffect() {
    return ImageEffects.convolve(host.bitmap, kernel, normalize, divisor);
  }

}
