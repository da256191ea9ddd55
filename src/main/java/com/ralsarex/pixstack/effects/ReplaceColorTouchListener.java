/*
 * Forwards every touch on the image view to the effect's gesture detector and returns the
 * detector's result as whether the event was consumed.
 */
package com.ralsarex.pixstack.effects;

import android.view.MotionEvent;
import android.view.View;

class ReplaceColorTouchListener implements View.OnTouchListener {

    final ReplaceColorEffect owner;

    ReplaceColorTouchListener(ReplaceColorEffect owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return owner.gestureDetector.onTouchEvent(event);
    }
}
