/*
 * Touch listener that forwards every event on the image to the selective color effect's gesture
 * detector and returns the detector's result.
 */
package com.ralsarex.pixstack.effects;

import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {
    final SelectiveColorEffect owner;
    ImageTouchListener(final SelectiveColorEffect owner) {
        this.owner = owner;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return owner.gestureDetector.onTouchEvent(event);
    }
}
