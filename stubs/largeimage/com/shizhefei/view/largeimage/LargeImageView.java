/* Stand-in for LargeImageView (com.shizhefei.view.largeimage), not served: an ImageView that shows a long
   image fitted to its width and scrolled by dragging; double tap zooms between the minimum and maximum
   scale (1 = image width fills the view), which the app may fix through a CriticalScaleValueHook. */
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class LargeImageView extends ImageView {
    private static final float SUGGESTED_MAX_SCALE = 4f;
    private final GestureDetector gestures;
    private CriticalScaleValueHook hook;
    private float scale = 1f;
    private float minScale = 1f;
    private float maxScale = SUGGESTED_MAX_SCALE;
    private float offsetX;
    private float offsetY;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        // Only drag and double tap are handled in this stub, while the library's LargeImageView
        // also zooms by pinch and flings after a drag.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                offsetX += distanceX;
                offsetY += distanceY;
                layoutImage();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                scale = scale < maxScale ? maxScale : minScale;
                layoutImage();
                return true;
            }
        });
        layoutImage();
    }

    public void setCriticalScaleValueHook(CriticalScaleValueHook hook) {
        this.hook = hook;
        layoutImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        scale = 1f;
        offsetX = 0;
        offsetY = 0;
        layoutImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Clamps scale and scroll to what the image allows and sets the matrix that draws it. */
    private void layoutImage() {
        Drawable drawable = getDrawable();
        if (gestures == null || drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        float fitWidth = (float) getWidth() / imageWidth;
        float suggestedMin = Math.min(1f, getHeight() / (imageHeight * fitWidth));
        minScale = hook != null ? hook.getMinScale(this, imageWidth, imageHeight, suggestedMin) : suggestedMin;
        maxScale = hook != null ? hook.getMaxScale(this, imageWidth, imageHeight, SUGGESTED_MAX_SCALE) : SUGGESTED_MAX_SCALE;
        scale = Math.max(minScale, Math.min(scale, maxScale));
        float pixels = fitWidth * scale;
        float width = imageWidth * pixels;
        float height = imageHeight * pixels;
        offsetX = Math.max(0, Math.min(offsetX, width - getWidth()));
        offsetY = Math.max(0, Math.min(offsetY, height - getHeight()));
        // The whole drawable is drawn through one image matrix in this stub, while the library's
        // view decodes a large image in tiles (BitmapRegionDecoder), so it never holds all of it
        // at full size.
        Matrix matrix = new Matrix();
        matrix.setScale(pixels, pixels);
        matrix.postTranslate(width < getWidth() ? (getWidth() - width) / 2 : -offsetX,
                height < getHeight() ? (getHeight() - height) / 2 : -offsetY);
        setImageMatrix(matrix);
    }

    /** Lets the app set the smallest and largest scale for an image (1 = image width fills the view). */
    public interface CriticalScaleValueHook {
        float getMinScale(LargeImageView largeImageView, int imageWidth, int imageHeight, float suggestMinScale);

        float getMaxScale(LargeImageView largeImageView, int imageWidth, int imageHeight, float suggestMaxScale);
    }
}
