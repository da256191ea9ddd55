/*
 * Runs the fade-edges effect with the given strength on the owner's bitmap as a background effect
 * task; the flag returned by ImageEffects.fadeEdges decides success.
 */
package com.ralsarex.pixstack;

public class FadeEdgesTask extends EffectTask {
	
	final EffectsDialog owner;

	private int strength;

	public FadeEdgesTask(EffectsDialog owner, int strength) {
		super(owner);
		this.owner = owner;
		this.strength = strength;
	}

	@Override
	protected EffectType getEffectType() {
		return EffectType.FADE_EDGES;
	}

	@Override
	protected Boolean runEffect() {
		return ImageEffects.fadeEdges(this.owner.bitmap, this.strength);
	}

}
