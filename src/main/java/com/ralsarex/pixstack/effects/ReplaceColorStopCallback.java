/*
 * Passed to show on cancel or reset; it detaches the touch listener so taps on the image stop
 * picking colors.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;

class ReplaceColorStopCallback implements Callback {

    final ReplaceColorEffect owner;

    ReplaceColorStopCallback(ReplaceColorEffect owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        this.owner.imageView.setOnTouchListener(null);
    }
}
