/*
 * Panel contract with apply and cancel, which CropPanel uses to crop or discard.
 */
package com.ralsarex.pixstack;

public interface EditPanel {
	void apply();

	void cancel();
}
