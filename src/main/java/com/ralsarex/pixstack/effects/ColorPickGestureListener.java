/*
 * On a confirmed single tap, samples a color from the image, shows it on the source color button
 * and stores it as the color to replace.
 */
package com.ralsarex.pixstack.effects;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;

import com.ralsarex.pixstack.ViewIds;

class ColorPickGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ReplaceColorEffect owner;

    ColorPickGestureListener(ReplaceColorEffect owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        PointF point = new PointF(e.getX(), e.getY());
        point = this.owner.imageView.mapToImage(point);
        // Coordinates are truncated before the bounds check, so the image point (3.7, 2.2) reads
        // pixel (3, 2).
        point.x = (int) point.x;
        point.y = (int) point.y;
        // A tap that maps outside the bitmap returns false, so the event is not consumed and the
        // color stays unchanged.
        if (point.x < 0 || point.x >= this.owner.bitmap.getWidth() || point.y < 0 || point.y >= this.owner.bitmap.getHeight())
            return false;

        final int[] pixels = this.owner.bitmap.getPixels();
        // Pixels are stored row by row: with width 100, pixel (3, 2) is at 3 + 2*100 = 203.
        final int colorValue = pixels[(int) point.x + (int) point.y * this.owner.bitmap.getWidth()];
        final Button color = (Button) this.owner.panelView.findViewById(ViewIds.color);
        color.setBackgroundColor(colorValue);
        ReplaceColorSettings.getInstance().color = colorValue;

        return true;
    }
}
