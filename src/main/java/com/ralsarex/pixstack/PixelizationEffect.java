/*
 * Pixelization task. The block size is passed unchanged to ImageEffects.pixelate on the host's
 * bitmap, read when runEffect runs.
 */
package com.ralsarex.pixstack;

public class PixelizationEffect extends EffectTask {

  final EffectsDialog host;
  private int blockSize;
  public PixelizationEffect(EffectsDialog host, int blockSize) {
    super(host);
    this.host = host;
    this.blockSize = blockSize;
  }
  
  @Override
  protected EffectType getEffectType() {
    return EffectType.PIXELIZATION;
  }
  
  @Override
  protected Boolean runEffect() {
    return ImageEffects.pixelate(host.bitmap, blockSize);
  }
}
