/*
 * Owner of a panel; CropPanel calls hide before starting its slide-out animation.
 */
package com.ralsarex.pixstack;

public interface PanelHost {
	void hide();
}
