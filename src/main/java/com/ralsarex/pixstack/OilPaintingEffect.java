/*
 * Oil-painting task. Brush size and level count are stored here and passed in that order to
 * ImageEffects.oilPainting with the host's bitmap, read when runEffect runs.
 */
package com.ralsarex.pixstack;

public class OilPaintingEffect extends EffectTask {

  final EffectsDialog host;
  private int brushSize;
  private int levels;
  public OilPaintingEffect(EffectsDialog host, int brushSize, int levels) {
    super(host);
    this.host = host;
    this.brushSize = brushSize;
    this.levels = levels;
  }
  
  @Override
  protected EffectType getEffectType() {
    return EffectType.OIL_PAINTING;
  }
  
  @Override
  protected Boolean runEffect() {
    return ImageEffects.oilPainting(host.bitmap, brushSize, levels);
  }
}
