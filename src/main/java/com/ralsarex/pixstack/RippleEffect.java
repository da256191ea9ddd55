package com.ralsarex.pixstack;

/**
 * Ripple task with five settings: a WaveType, an Orientation, and integer amplitude, wavelength
 * and phase. They are passed in that order to ImageEffects.ripple together with the host's bitmap.
 * The bitmap is read when runEffect runs, so it is whatever the dialog holds then.
 */
public class RippleEffect extends EffectTask {

  final EffectsDialog host;
  private WaveType center;
  private Orientation direction;
  private int amplitude;
  private int wavelength;
  private int phase;
  public RippleEffect(EffectsDialog host, WaveType center, Orientation direction, int amplitude,
      int wavelength, int phase) {
    super(host);
    this.host = host;
    this.center = center;
    this.direction = direction;
    this.amplitude = amplitude;
    this.wavelength = wavelength;
    this.phase = phase;
  }
  
  @Override
  protected EffectType getEffectType() {
    return EffectType.RIPPLE;
  }
  
  @Override
  protected Boolean runEffect() {
    return ImageEffects.ripple(host.bitmap, center, direction, amplitude, wavelength, phase);
  }
}
