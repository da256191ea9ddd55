/*
 * Shows a MyBitmap scaled by zoom and placed at offsetX and offsetY within the view, with the
 * view's own scroll panning it further. applyZoom clamps the zoom, recomputes both offsets from a
 * focus point, clamps the scroll and notifies the listener. setZoom, zoomToFit, resizes and new
 * images all go through it. Touches feed the pinch and gesture listeners, or drag a crop rectangle
 * kept in image pixels while the selection is shown. onDraw paints a tiled background under the
 * image area, then the bitmap through a scale-and-translate matrix and the selection overlay, and
 * continues any fling from scrollHelper.
 */
package com.ralsarex.pixstack;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.androidhelper.ui.ScrollHelper;
import com.ralsarex.pixstack.mybitmap.MyBitmap;

public class MyImageView extends View {
    /**
     * Told the clamped zoom after every applyZoom; while null, no one is told.
     */
    private ZoomCallback zoomListener;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    /**
     * View pixels per image pixel, kept within 0.1 to 10 by clampZoom.
     */
    float zoom;
    /**
     * Position of the image's left edge in view pixels before scrolling; offsetY is the same for
     * the top edge.
     */
    float offsetX;
    float offsetY;
    MyBitmap bitmap;

    /**
     * Advanced once per draw in onDraw to move the scroll along its path.
     */
    ScrollHelper scrollHelper;

    public MyImageView(Context context) {
        super(context);
        initView(context);
    }

    public MyImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public MyImageView(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        initView(context);
    }

    private void initView(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
        gestureDetector = new GestureDetector(context, new ImageGestureListener(this));
        scrollHelper = ScrollHelper.create(context);

        selectionRect = new Rect();
        showSelectionRectangle = false;

        zoomListener = null;
        matrixValues = new float[9];
        matrix = new Matrix();
        clipRect = new Rect();

        dimPaint = new Paint();
        dimPaint.setColor(Color.argb(120, 60, 60, 60));

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inScaled false the tile is decoded at its own pixel size, without density scaling.
        options.inScaled = false;
        Bitmap tile = BitmapFactory.decodeResource(context.getResources(),
                DrawableRes.tiled_background, options);
        tileBackground = new BitmapDrawable(tile);
        // Repeats in both directions; drawBackground sets its bounds to the scaled image area on
        // each frame.
        tileBackground.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes occur before the first layout; a real resize with an image loaded refits it.
        if (w != 0 && h != 0) {
            if (bitmap != null) {
                zoomToFit();
            }
        }
    }

    /**
     * Takes the smaller of the width and height ratios, each capped at 10. A 4000x3000 image in a
     * 1080x1920 view gives 0.27 and 0.64, so 0.27; a 50x40 image gives 21.6 and 48, both capped,
     * so 10. Needs a bitmap.
     */
    final float getZoomFitScale() {
        final float max = 10;
        return Math.min(Math.min(getWidth() / (float) bitmap.getWidth(), max),
                Math.min(getHeight() / (float) bitmap.getHeight(), max));
    }

    public void zoomToFit() {
        float newZoom = getZoomFitScale();
        zoomAroundCenter(newZoom);
    }

    public float getZoom() {
        return zoom;
    }

    /**
     * Keeps the image point under the view centre fixed, the scroll included, then clears the
     * scroll as a double tap does; integer division rounds the centre down for odd sizes.
     */
    public void setZoom(float newZoom) {
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        // The image point under the view centre. With offsetX 250, scroll 0, zoom 2 and a
        // 1000-wide view, focusX is (500 - 250) / 2 = 125.
        float focusX = (centerX - offsetX + getScrollX()) / zoom;
        float focusY = (centerY - offsetY + getScrollY()) / zoom;
        applyZoom(newZoom, focusX, focusY);
        scrollTo(0, 0);
        invalidate();
    }

    public void setOnZoomChangedListener(ZoomCallback listener) {
        zoomListener = listener;
    }

    /**
     * Focusing on the image centre keeps the image centred along each axis, whether it fits the
     * view or is larger.
     */
    private void zoomAroundCenter(float newZoom) {
        applyZoom(newZoom, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
    }

    /**
     * The zoom is clamped before the offsets are computed, since computeOffset and clampScroll
     * both read the new zoom.
     */
    void applyZoom(float newZoom, float focusX, float focusY) {
        zoom = clampZoom(newZoom);
        offsetX = computeOffset(zoom, focusX, Axis.X);
        offsetY = computeOffset(zoom, focusY, Axis.Y);
        clampScroll();
        if (zoomListener != null) {
            zoomListener.onZoomChanged(zoom);
        }
    }

    /**
     * 12 becomes 10, 0.05 becomes 0.1, and values within range pass through.
     */
    static float clampZoom(float value) {
        float minZoom = 0.1f;
        float maxZoom = 10;

        if (value < minZoom) {
            value = minZoom;
        } else if (value > maxZoom) {
            value = maxZoom;
        }
        return value;
    }

    /**
     * Centres the image on an axis it fits. Otherwise it puts the focus point at the view centre,
     * limited so that no gap shows at either end. With a 1000-wide view and a 500-wide bitmap,
     * zoom 1 gives 250. At zoom 4, focus 100 gives 100, which is pinned to 0; focus 450 gives
     * -1300, which is held at -1000; focus 250 gives -500.
     */
    private float computeOffset(float currentZoom, float focusPoint, Axis axis) {
        float offset = 0;
        float imageSize = 0;
        float viewSize = 0;
        switch (axis) {
            case X:
                imageSize = currentZoom * bitmap.getWidth();
                viewSize = getWidth();
                break;
            case Y:
                imageSize = currentZoom * bitmap.getHeight();
                viewSize = getHeight();
                break;
        }

        if (imageSize <= viewSize) {
            offset = (viewSize - imageSize) / 2;
        } else {
            float position = viewSize / 2 - currentZoom * focusPoint;
            if (position > 0f) {
                offset = 0;
            } else {
                float maxPosition = -(imageSize - viewSize);
                if (position < maxPosition) {
                    offset = maxPosition;
                } else {
                    offset = position;
                }
            }
        }
        return offset;
    }

    /**
     * Keeps the visible edge offsetX - scrollX between -(scaled size - view size) and 0. For
     * example, offsetX -500, scaled width 2000 and view width 1000 allow scrollX from -500 to 500.
     * On an axis the image fits, the scroll is set to zero.
     */
    private void clampScroll() {
        if (getScaledImageWidth() <= getWidth()) {
            scrollTo(0, getScrollY());
        } else {
            if ((offsetX - getScrollX()) > 0) {
                scrollTo((int) offsetX, getScrollY());
            } else {
                if ((offsetX - getScrollX()) < -(getScaledImageWidth() - getWidth())) {
                    scrollTo((int) (getScaledImageWidth() - getWidth() + offsetX),
                            getScrollY());
                }
            }
        }

        if (getScaledImageHeight() <= getHeight()) {
            scrollTo(getScrollX(), 0);
        } else {
            if ((offsetY - getScrollY()) > 0) {
                scrollTo(getScrollX(), (int) (offsetY));
            } else {
                if ((offsetY - getScrollY()) < -(getScaledImageHeight() - getHeight())) {
                    scrollTo(getScrollX(),
                            (int) (getScaledImageHeight() - getHeight() + offsetY));
                }
            }
        }
    }

    /**
     * Null clears the image without refitting; the selection is hidden either way.
     */
    public void setImage(MyBitmap newBitmap) {
        bitmap = newBitmap;
        if (bitmap != null) {
            zoomToFit();
        }
        showSelectionRectangle = false;
        invalidate();
    }

    /**
     * Both need a non-null bitmap.
     */
    final float getScaledImageWidth() {
        return zoom * bitmap.getWidth();
    }

    final float getScaledImageHeight() {
        return zoom * bitmap.getHeight();
    }

    /**
     * Not clamped, so points outside the image map to negative or too-large values.
     */
    public PointF mapToImage(PointF point) {
        float imageX = mapCoordinate(point.x, Axis.X, false);
        float imageY = mapCoordinate(point.y, Axis.Y, false);
        return new PointF(imageX, imageY);
    }

    /**
     * Inverse of the drawing transform: with offsetX 250, scroll 0 and zoom 2, coordinate 450 maps
     * to 100. With clamping on, results fall within 0 to size - 1.
     */
    float mapCoordinate(float coordinate, Axis axis, boolean clampToBounds) {
        float offset = 0;
        int maxValue = 0;

        switch (axis) {
            case X:
                offset = offsetX - getScrollX();
                maxValue = bitmap.getWidth();
                break;
            case Y:
                offset = offsetY - getScrollY();
                maxValue = bitmap.getHeight();
                break;
        }

        float mapped = (coordinate - offset) / zoom;

        if (clampToBounds) {
            if (mapped < 0) {
                return 0;
            } else if (mapped >= maxValue) {
                return maxValue - 1;
            }
        }

        return mapped;
    }

    /**
     * Kept in image pixels, so it follows the image through zoom and scroll.
     */
    private Rect selectionRect;
    private boolean showSelectionRectangle;

    public boolean getShowSelectionRectangle() {
        return showSelectionRectangle;
    }

    public void showSelection() {
        if (bitmap == null) {
            DebugUtils
                    .logMessage("Selection rectangle can not be shown while there is no image");
            return;
        }

        showSelectionRectangle = true;
        // Starts 10% in from every side: a 1000x800 image gives (100, 80, 900, 720).
        selectionRect.set((int) (bitmap.getWidth() * 0.1f), (int) (bitmap.getHeight() * 0.1f),
                (int) (bitmap.getWidth() - (bitmap.getWidth() * 0.1f)),
                (int) (bitmap.getHeight() - (bitmap.getHeight() * 0.1f)));
        // Refits so the whole image, and so the whole selection, is in view.
        zoomToFit();
        invalidate();
    }

    public void hideSelection() {
        showSelectionRectangle = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored without an image, but true is returned anyway so the view keeps
        // receiving the rest of each gesture.
        if (bitmap != null) {
            if (showSelectionRectangle) {
                handleSelectionTouch(event);
            } else {
                scaleDetector.onTouchEvent(event);
                // The gesture detector is skipped during a pinch so that scaling does not also
                // pan.
                if (!scaleDetector.isInProgress()) {
                    gestureDetector.onTouchEvent(event);
                }
            }
        }
        return true;
    }

    /**
     * Set on ACTION_DOWN to the part grabbed and cleared after ACTION_UP; dragOffsetX and
     * dragOffsetY keep the grab point inside the rectangle during whole-rectangle moves.
     */
    private CropEdge dragEdge;
    private int dragOffsetX, dragOffsetY;

    private void handleSelectionTouch(MotionEvent event) {
        // Unclamped image coordinates, truncated to whole pixels.
        int touchX = (int) mapCoordinate(event.getX(), Axis.X, false);
        int touchY = (int) mapCoordinate(event.getY(), Axis.Y, false);

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Tests run in the order left, right, top, bottom, inside, with a margin of 50 image
            // pixels, which is only 25 screen pixels at zoom 0.5. A corner therefore grabs its
            // side edge, and left wins when both side edges are within reach. A down outside all
            // of them leaves dragEdge as it was.
            if (touchX >= selectionRect.left - 50 && touchX <= selectionRect.left + 50
                    && touchY >= selectionRect.top - 50
                    && touchY <= selectionRect.bottom + 50) {
                dragEdge = CropEdge.LEFT_EDGE;
            } else if (touchX >= selectionRect.right - 50 && touchX <= selectionRect.right + 50
                    && touchY >= selectionRect.top - 50
                    && touchY <= selectionRect.bottom + 50) {
                dragEdge = CropEdge.RIGHT_EDGE;
            } else if (touchY >= selectionRect.top - 50 && touchY <= selectionRect.top + 50
                    && touchX >= selectionRect.left - 50
                    && touchX <= selectionRect.right + 50) {
                dragEdge = CropEdge.TOP_EDGE;
            } else if (touchY >= selectionRect.bottom - 50
                    && touchY <= selectionRect.bottom + 50
                    && touchX >= selectionRect.left - 50
                    && touchX <= selectionRect.right + 50) {
                dragEdge = CropEdge.BOTTOM_EDGE;
            } else if (selectionRect.contains(touchX, touchY)) {
                dragEdge = CropEdge.ENTIRE_RECTANGLE;
                dragOffsetX = touchX - selectionRect.left;
                dragOffsetY = touchY - selectionRect.top;
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragEdge != null) {
            switch (dragEdge) {
                case LEFT_EDGE:
                    // Dragging past the opposite edge moves that edge instead and switches the
                    // drag to it, so left never exceeds right. A touch exactly on the opposite
                    // edge is ignored, so the width never reaches zero. For example, with left 100
                    // and right 300, a move to 350 sets right to 350 and leaves left at 100.
                    if (touchX != selectionRect.right) {
                        if (touchX > selectionRect.right) {
                            selectionRect.right = touchX;
                            dragEdge = CropEdge.RIGHT_EDGE;
                        } else {
                            selectionRect.left = touchX;
                        }
                    }
                    break;

                case RIGHT_EDGE:
                    if (touchX != selectionRect.left) {
                        if (touchX < selectionRect.left) {
                            selectionRect.left = touchX;
                            dragEdge = CropEdge.LEFT_EDGE;
                        } else {
                            selectionRect.right = touchX;
                        }
                    }
                    break;

                case TOP_EDGE:
                    if (touchY != selectionRect.bottom) {
                        if (touchY > selectionRect.bottom) {
                            selectionRect.bottom = touchY;
                            dragEdge = CropEdge.BOTTOM_EDGE;
                        } else {
                            selectionRect.top = touchY;
                        }
                    }
                    break;

                case BOTTOM_EDGE:
                    if (touchY != selectionRect.top) {
                        if (touchY < selectionRect.top) {
                            selectionRect.top = touchY;
                            dragEdge = CropEdge.TOP_EDGE;
                        } else {
                            selectionRect.bottom = touchY;
                        }
                    }
                    break;

                case ENTIRE_RECTANGLE:
                    // Keeps the grab point under the finger; the size is unchanged.
                    selectionRect.offsetTo(touchX - dragOffsetX, touchY - dragOffsetY);
                    break;
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            dragEdge = null;
        }

        // Redraws after every event.
        invalidate();
    }

    /**
     * Returns the live rectangle, not a copy, so later drags change what callers hold.
     */
    public Rect getSelectionRectangle() {
        return selectionRect;
    }

    private Rect clipRect;
    private Paint dimPaint, borderPaint;

    private void drawSelectionOverlay(Canvas canvas) {
        // Grown by a pixel and cut to the image, so the dim bands stop just outside the border
        // line. A selection wholly outside the image skips the dimming but still gets its border.
        clipRect.set(selectionRect);
        clipRect.inset(-1, -1);
        if (clipRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            // Drawn in image pixels, since onDraw has already set the matrix. The four bands are a
            // full-height left strip, a top strip from the selection's left edge, a right strip
            // below that top strip, and a bottom strip under the selection.
            canvas.drawRect(0, 0, clipRect.left, bitmap.getHeight(), dimPaint);
            canvas.drawRect(clipRect.left, 0, bitmap.getWidth(), clipRect.top, dimPaint);
            canvas.drawRect(clipRect.right, clipRect.top, bitmap.getWidth(),
                    bitmap.getHeight(), dimPaint);
            canvas.drawRect(clipRect.left, clipRect.bottom, clipRect.right,
                    bitmap.getHeight(), dimPaint);
        }
        canvas.drawRect(selectionRect, borderPaint);
    }

    private Matrix matrix;
    private float[] matrixValues;
    private BitmapDrawable tileBackground;

    private void drawBackground(Canvas canvas) {
        // Bounds are in view pixels and cover the scaled image, so only the image area is tiled.
        tileBackground.setBounds(Math.round(offsetX), Math.round(offsetY),
                Math.round(offsetX + getScaledImageWidth()),
                Math.round(offsetY + getScaledImageHeight()));
        tileBackground.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            drawBackground(canvas);

            // Reads the canvas's current translation, which carries the view scroll, because
            // setMatrix replaces the whole matrix; entries 2 and 5 are the x and y translation.
            // Scaling then translating draws image pixel x at zoom * x + offsetX, plus that
            // translation.
            canvas.getMatrix().getValues(matrixValues);
            matrix.reset();
            matrix.postScale(zoom, zoom);
            matrix.postTranslate(matrixValues[2] + offsetX, matrixValues[5] + offsetY);
            canvas.setMatrix(matrix);
            // Draws the int pixel array with the image width as the row stride, keeping alpha.
            canvas.drawBitmap(bitmap.getPixels(), 0, bitmap.getWidth(), 0f, 0f,
                    bitmap.getWidth(), bitmap.getHeight(), true, null);

            if (showSelectionRectangle) {
                drawSelectionOverlay(canvas);
            }

            // Each frame moves the scroll one step along a running fling; scrollTo invalidates the
            // view, which brings the next step.
            if (scrollHelper.computeScrollOffset()) {
                scrollTo(scrollHelper.getCurrX(), scrollHelper.getCurrY());
            }
        }
    }
}
