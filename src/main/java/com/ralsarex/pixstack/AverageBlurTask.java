/*
 * Runs a box blur of the given radius on the owner's bitmap as a background effect task, recorded
 * under the average blur type.
 */
package com.ralsarex.pixstack;

public class AverageBlurTask extends EffectTask {
	
	final EffectsDialog owner;

	private int radius;

	public AverageBlurTask(EffectsDialog owner, int radius) {
		super(owner);
		this.owner = owner;
		this.radius = radius;
	}

	@Override
	protected EffectType getEffectType() {
		return EffectType.AVERAGE_BLUR;
	}

	@Override
	protected Boolean runEffect() {
		return ImageEffects.boxBlur(this.owner.bitmap, this.radius);
	}

}
