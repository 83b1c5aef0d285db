/*
 * The whole picture transform lives in mMatrix. fitToView rebuilds it to the fitted, centred state
 * whenever the drawable or the view size changes. The gesture callbacks only post further scales
 * and translations onto that matrix. Every zoom passes through zoomBy's clamp, and every change
 * ends in keepInBounds, which applies the matrix to the view.
 */
package com.talrodor.changshaanpei.viewmodle;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is fitted to the view and can then be zoomed with two fingers
 * (1x to 4x), toggled between 1x and 2x by a double tap, and dragged while zoomed. A single tap is
 * a click, so an OnClickListener still works.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mMatrix = new Matrix();
    private float mBaseScale = 1f;
    /**
     * Kept between 1 and MAX_SCALE; the picture's on-screen scale is mBaseScale times this value.
     */
    private float mScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX is the only scale type under which setImageMatrix takes effect.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only after the double-tap timeout passes, so a double tap never also
                // counts as a click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The factor is the target zoom divided by the current one. At 1x it is 2/1, which
                // goes to 2x; at 3x it is 1/3, which goes back to the fit.
                zoomBy((mScale > 1f ? 1f : DOUBLE_TAP_SCALE) / mScale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (mScale > 1f) {
                    // Scroll distances run opposite to the finger's movement, so they are negated
                    // to make the picture follow the finger.
                    mMatrix.postTranslate(-dx, -dy);
                    keepInBounds();
                }
                return true;
            }
        });
    }

    /** The current zoom, 1 being the picture fitted to the view. */
    public float getScale() {
        return mScale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private void fitToView() {
        if (mMatrix == null) {
            // Called from the super constructor, before this view's fields exist.
            return;
        }
        Drawable d = getDrawable();
        int vw = getWidth();
        int vh = getHeight();
        // Before layout the size is 0, and a drawable without an intrinsic size can't be fitted;
        // in both cases the matrix stays as it was.
        if (d == null || vw == 0 || vh == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // For example, a 480x640 picture in a 1080x1920 view gives min(2.25, 3.0) = 2.25: the
        // image becomes 1080x1440 and is moved down by 240.
        mBaseScale = Math.min((float) vw / dw, (float) vh / dh);
        mScale = 1f;
        mMatrix.reset();
        mMatrix.postScale(mBaseScale, mBaseScale);
        mMatrix.postTranslate((vw - dw * mBaseScale) / 2f, (vh - dh * mBaseScale) / 2f);
        setImageMatrix(mMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
        // Recomputing the factor after the clamp scales the matrix only as far as allowed: at
        // 3.5x, a pinch of 1.5 becomes 4/3.5, about 1.14.
        factor = target / mScale;
        mScale = target;
        mMatrix.postScale(factor, factor, focusX, focusY);
        keepInBounds();
    }

    /** Centres the picture where it is smaller than the view and closes gaps at the edges. */
    private void keepInBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Maps the drawable's bounds through the matrix to find where the picture now sits on
        // screen.
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(r);
        float dx = shift(r.left, r.right, getWidth());
        float dy = shift(r.top, r.bottom, getHeight());
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    /**
     * In a 1080-wide view, a 600-wide picture spanning 50..650 moves by 190 and is centred. A
     * 1440-wide picture spanning 100..1540 moves by -100, which closes the gap on the left.
     */
    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
