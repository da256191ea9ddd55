/*
 * Handles a tap in the effects list by reading the EffectEntry at the tapped position and asking
 * the EffectsDialog to apply its type. The list dialog is dismissed only after the effect has been
 * started.
 */
package com.ralsarex.pixstack;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class EffectClickListener implements AdapterView.OnItemClickListener {
	
	final EffectsDialog owner;

	private final Dialog dialog;

	EffectClickListener(EffectsDialog owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EffectEntry entry = (EffectEntry) parent.getItemAtPosition(position);
		owner.applyEffect(entry.getType());
		dialog.dismiss();
	}

}
