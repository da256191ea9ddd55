/*
 * Posterize task. The level count is passed unchanged to ImageEffects.posterize on the host's
 * bitmap, read at run time.
 */
package com.ralsarex.pixstack;

public class PosterizeEffect extends EffectTask {

  final EffectsDialog host;
  private int levels;
  public PosterizeEffect(EffectsDialog host, int levels) {
    super(host);
    this.host = host;
    this.levels = levels;
  }
  
  @Override
  protected EffectType getEffectType() {
    return EffectType.POSTERIZE;
  }

  @Override
  protected Boolean runEffect() {
    return ImageEffects.posterize(host.bitmap, levels);
  }
}
