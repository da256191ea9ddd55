/*
 * Runs one of the parameterless effects on the owner's bitmap in the background, choosing the
 * ImageEffects call by the type given at construction. The flag it returns drives EffectTask: true
 * adds a history state and false shows the error dialog.
 */
package com.ralsarex.pixstack;

import com.ralsarex.androidhelper.DebugUtils;

class ImageEffectTask extends EffectTask {
	
	final EffectsDialog owner;

	private EffectType effectType;

	public ImageEffectTask(EffectsDialog owner, EffectType effectType) {
		super(owner);
		this.owner = owner;
		this.effectType = effectType;
	}
	
	@Override
	protected EffectType getEffectType() {
		return this.effectType;
	}

	@Override
	protected Boolean runEffect() {
		Boolean changed;
		
		// Edge detect and sketch both use the sobel routines, with sketch taking the inverted
		// form.
		switch (this.effectType) {
		case GRAYSCALE:
			changed = ImageEffects.grayscale(this.owner.bitmap);
			break;
		case INVERT:
			changed = ImageEffects.invert(this.owner.bitmap);
			break;
		case EMBOSS:
			changed = ImageEffects.emboss(this.owner.bitmap);
			break;
		case EDGE_DETECT:
			changed = ImageEffects.sobel(this.owner.bitmap);
			break;
		case SKETCH:
			changed = ImageEffects.sobelInverted(this.owner.bitmap);
			break;
		case FLIP_HORIZONTAL:
			changed = ImageEffects.flipHorizontal(this.owner.bitmap);
			break;
		case FLIP_VERTICAL:
			changed = ImageEffects.flipVertical(this.owner.bitmap);
			break;
		case NIGHT_VISION:
			changed = ImageEffects.nightVision(this.owner.bitmap);
			break;
		case CYANOTYPE:
			changed = ImageEffects.cyanotype(this.owner.bitmap);
			break;
		case SPHERIZE:
			changed = ImageEffects.spherize(this.owner.bitmap);
			break;
		case AUTO_LEVEL:
			changed = ImageEffects.autoLevel(this.owner.bitmap);
			break;
		case MOTION_BLUR:
			changed = ImageEffects.motionBlur(this.owner.bitmap);
			break;
		case MIRROR_HORIZONTAL:
			changed = ImageEffects.mirrorHorizontal(this.owner.bitmap);
			break;
		case MIRROR_VERTICAL:
			changed = ImageEffects.mirrorVertical(this.owner.bitmap);
			break;
		// Any other type counts as unchanged, so EffectTask shows an error instead of adding a
		// history state.
		default: 
			changed = false;
			DebugUtils.logMessage("No action for effect");
			break;
		}
		
		return changed;
	}

}
