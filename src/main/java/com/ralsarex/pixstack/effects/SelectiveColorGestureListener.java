/*
 * Gesture listener that runs on a confirmed single tap. It maps the touch point into bitmap
 * coordinates, reads that pixel's color, and makes it both the swatch color and the stored
 * selective color.
 */
package com.ralsarex.pixstack.effects;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;

import com.ralsarex.pixstack.ViewIds;

class SelectiveColorGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SelectiveColorEffect owner;

    SelectiveColorGestureListener(SelectiveColorEffect owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {
        boolean result;

        PointF mapped = owner.image.mapToImage(new PointF(ev.getX(), ev.getY()));

        // Truncation gives whole pixel coordinates, so 12.7 becomes 12, the pixel that contains
        // the point.
        mapped.x = (int) mapped.x;
        mapped.y = (int) mapped.y;

        // Check if pixel lies within bounds
        if (mapped.x >= 0 && mapped.x < owner.bitmap.getWidth()
                && mapped.y >= 0 && mapped.y < owner.bitmap.getHeight()) {
            int[] pixels = owner.bitmap.getPixels();
            // Row-major index into the flat pixel array: on a 100-pixel-wide bitmap, point (3, 2)
            // gives 2*100+3 = 203.
            int i = (int) mapped.y * owner.bitmap.getWidth() + (int) mapped.x;

            int c = pixels[i];

            // Read color used to select
            Button colorView = (Button) owner.view.findViewById(ViewIds.color);
            colorView.setBackgroundColor(c);
            SelectiveColorSettings.getInstance().color = c;

            result = true;
        } else {
            // Taps outside the bitmap leave the swatch and the stored color unchanged.
            result = false;
        }

        return result;
    }
}
