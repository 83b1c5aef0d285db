/*
 * Draws an ImageSpan's drawable so that its vertical centre lines up with the middle of the line's
 * ascent-to-descent range, rather than sitting on the baseline.
 */
package com.talrodor.changshaanpei.customView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 使文字与图片居中对齐
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }

    public CenterAlignImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(
            Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text centre is the mean of y+descent and y+ascent, and subtracting half the drawable
        // height gives its top. E.g. y=40, ascent=-30, descent=8 gives a centre of 29, so a
        // drawable 20 high starts at 19.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        // Saving and restoring the canvas keeps this translate from shifting anything drawn after
        // the span.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
