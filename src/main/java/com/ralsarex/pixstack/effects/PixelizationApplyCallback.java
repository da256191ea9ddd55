/*
 * Passed to show by the pixelization panel; when called, it builds the effect from the block size
 * in the shared settings at that moment and executes it.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;

/**
 * Runs the pixelization effect with the stored block size.
 */
class PixelizationApplyCallback implements Callback {

    final PixelizationEffect owner;

    PixelizationApplyCallback(PixelizationEffect owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        final com.ralsarex.pixstack.PixelizationEffect effect =
                new com.ralsarex.pixstack.PixelizationEffect(owner.editor, PixelizationSettings.getInstance().blockSize);
        effect.execute();
    }
}
