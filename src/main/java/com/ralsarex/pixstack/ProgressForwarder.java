/*
 * Passes each progress value from ImageEffects to its task's reportProgress, which republishes it
 * to the progress dialog.
 */
package com.ralsarex.pixstack;

class ProgressForwarder implements ValueListener {
	
	final EffectTask owner;

	ProgressForwarder(EffectTask owner) {
		this.owner = owner;
	}

	@Override
	public void onValueChanged(int value) {
		this.owner.reportProgress(value);
	}
	
}
