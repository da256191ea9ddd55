package com.ralsarex.pixstack;

/**
 * Edge fade run in the background with a strength fixed at construction, recorded in history under
 * FADE_EDGES.
 */
public class FadeEdgesTask extends EffectTask {
	
	final EffectsDialog owner4;

	private int strength;

	public FadeEdgesTask(EffectsDialog owner, int strength) {
		super(owner);
		this.owner4 = owner;
		this.strength = strength;
	}

	@Override
	protected EffectType getEffectType() {
		return EffectType.FADE_EDGES;
	}

	@Override
	protected Boolean runEffect() {
		return ImageEffects.fadeEdges(this.owner4.bitmap, this.strength);
	}

}
