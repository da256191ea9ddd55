/*
 * Runs the replace color effect after the panels slide out, using the target color, replacement
 * color and tolerance held in the shared settings when it is called.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;

class ReplaceColorApplyCallback implements Callback {

    final ReplaceColorEffect owner;

    ReplaceColorApplyCallback(ReplaceColorEffect owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        // Removed first so taps no longer change the color once the effect runs.
        owner.imageView.setOnTouchListener(null);
        final com.ralsarex.pixstack.ReplaceColorEffect effect =
                new com.ralsarex.pixstack.ReplaceColorEffect(owner.editor, ReplaceColorSettings.getInstance().color, ReplaceColorSettings.getInstance().replacementColor, ReplaceColorSettings.getInstance().tolerance);
        effect.execute();
    }
}
