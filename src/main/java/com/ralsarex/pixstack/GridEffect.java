/*
 * Grid task. The three constructor arguments are stored in order and passed in that order to
 * ImageEffects.grid, along with the host's bitmap read at run time.
 */
package com.ralsarex.pixstack;

public class GridEffect extends EffectTask {

  final EffectsDialog host;
  private int width;
  private int height;
  private int cellSize;
  public GridEffect(EffectsDialog host, int minorGridWidth, int majorGridWidth, int gridIntensity) {
    super(host);
    this.host = host;
    this.width = minorGridWidth;
    this.height = majorGridWidth;
    this.cellSize = gridIntensity;
  }
  
  @Override
  protected EffectType getEffectType() {
    return EffectType.GRID;
  }
  @Override
  protected Boolean runEffect() {
    return ImageEffects.grid(host.bitmap, width, height, cellSize);
  }
}
