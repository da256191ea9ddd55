/*
 * Panel that can be reset; CropPanel treats reset the same as cancel.
 */
package com.ralsarex.pixstack;

public interface ResettablePanel {
	void reset();
}
