/*
 * Callback interface with one method, onFinished; CropPanel passes it to the slide-out animation
 * of its confirm bar.
 */
package com.ralsarex.pixstack;

public interface AnimationEndCallback {
	void onFinished();
}
