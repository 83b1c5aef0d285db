/*
 * Draws a horizontal progress bar in three layers. A full-width rounded track sits at the bottom,
 * with a rounded fill over it whose width is the progress fraction of the view width. On top is a
 * rounded label box that shows the percentage and follows the fill's right edge. setProgress
 * stores a fraction and a capped display value, then invalidates so that onDraw repaints. The
 * colour setters update both the field and its Paint, which works because every constructor chains
 * into the three-argument one that builds the Paints.
 */
package com.talrodor.changshaanpei.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.talrodor.changshaanpei.utils.DeviceUtils;

/**
 * 教学进度条
 */

public class CostomProgress extends View {
    private int mInnerColor = Color.WHITE;
    /**
     * The fill and the label box share this default colour.
     */
    private int mOuterColor = 0xFFFFCC49;
    private int mTextColor = Color.BLACK;
    private int mTextRectColor = 0xFFFFCC49;

    /**
     * Holds the fraction of the width to fill, progress/100; unlike mProgressText it is not
     * capped.
     */
    private float mProgress = 0;
    /**
     * Holds the percentage shown in the label, capped at 100 by setProgress.
     */
    private float mProgressText = 0;

    /*进度条的高度*/
    private int mProgressHeight = 24;
    /*进度显示的矩形的大小*/
    private int mProgressTextViewWidth = 56;
    /**
     * These sizes are used directly as pixels. The bar starts a third of this height below the
     * top, so the label box sticks out above and below it.
     */
    private int mProgressTextViewheight = 32;
    /*内部画笔*/
    private Paint mInnerPaint;
    /*外圈画笔*/
    private Paint mOuterPaint;
    /*文本间画笔*/
    private Paint mTextRectPaint;
    /*文字画笔*/
    private Paint mTextPaint;


    /*设置内环的颜色*/
    public void setInnerColor(int mInnerColor) {
        this.mInnerColor = mInnerColor;
        mInnerPaint.setColor(mInnerColor);
        invalidate();
    }

    /*设置外环的颜色*/
    public void setOuterColor(int mOuterColor) {
        this.mOuterColor = mOuterColor;
        mOuterPaint.setColor(mOuterColor);
        invalidate();
    }

    /*设置显示文本的颜色*/
    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        mTextPaint.setColor(mTextColor);
        invalidate();
    }

    /*设置显示矩形的颜色*/
    public void setTextRectColor(int mTextRectColor) {
        this.mTextRectColor = mTextRectColor;
        mTextRectPaint.setColor(mTextRectColor);
        invalidate();
    }


    public CostomProgress(Context context) {
        this(context, null);
    }

    public CostomProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CostomProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /*构造内环的画笔*/
        mInnerPaint = new Paint();
        mInnerPaint.setColor(mInnerColor);
        mInnerPaint.setAntiAlias(true);
        /*构造外环的画笔*/
        mOuterPaint = new Paint();
        mOuterPaint.setColor(mOuterColor);
        mOuterPaint.setAntiAlias(true);
        /*构造文本间矩形的画笔*/
        mTextRectPaint = new Paint();
        mTextRectPaint.setColor(mTextRectColor);
        mTextRectPaint.setAntiAlias(true);
        /*构建文字画笔*/
        mTextPaint = new Paint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w_mode = MeasureSpec.getMode(widthMeasureSpec);
        int h_mode = MeasureSpec.getMode(heightMeasureSpec);
        int w_size = MeasureSpec.getSize(widthMeasureSpec);
        int h_size = MeasureSpec.getSize(heightMeasureSpec);
        int real_width = w_size, real_height = h_size;
        if (w_mode == MeasureSpec.AT_MOST) {
            Log.e("CostomProgress", "AT_MOST_width" + getWidth());
            // With wrap_content width, the view takes the full screen width rather than the size
            // the parent offers.
            real_width = DeviceUtils.getScreenWidthPixels(getContext());
        }
        // With wrap_content the height is the drawn label box height, which also covers the bar.
        if (h_mode == MeasureSpec.AT_MOST) {
            Log.e("CostomProgress", "AT_MOST_height" + getHeight());
            // With the defaults this is 24 + 64/3 = 24 + 21 = 45 px, since integer division drops
            // the remainder.
            real_height = mProgressHeight + mProgressTextViewheight * 2 / 3;
        }
        setMeasuredDimension(real_width, real_height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /*先画底部的圆角矩形*/
        RectF inner = new RectF(0, mProgressTextViewheight / 3, getMeasuredWidth(),
                mProgressHeight + mProgressTextViewheight / 3);
        // With the defaults the track spans from 32/3 = 10 to 10 + 24 = 34; a corner radius of
        // half the bar height gives fully rounded ends.
        canvas.drawRoundRect(inner, mProgressHeight / 2, mProgressHeight / 2, mInnerPaint);
        /*再画进度的圆角矩形*/
        RectF outter = new RectF(0, mProgressTextViewheight / 3, getMeasuredWidth() * mProgress,
                mProgressHeight + mProgressTextViewheight / 3);
        // Uses the same vertical band as the track, with the right edge at width times fraction;
        // at zero progress it has no width.
        canvas.drawRoundRect(outter, mProgressHeight / 2, mProgressHeight / 2, mOuterPaint);
        /*再画文本*/
        float left = 0;
        // Once the fill end comes within one box width of the right side, the box is pinned to the
        // right edge so it stays inside the view.
        if (getMeasuredWidth() * mProgress >= (getMeasuredWidth()
                - mProgressTextViewWidth)) {
            left = getMeasuredWidth() - mProgressTextViewWidth;
        } else if (getMeasuredWidth() * mProgress > mProgressTextViewWidth) {
            // Otherwise the box's right edge follows the fill end. E.g. width 560 and fraction 0.5
            // put the fill end at 280 and the box from 224 to 280.
            left = getMeasuredWidth() * mProgress - mProgressTextViewWidth;
        } else {
            // Near the start, a box ending at the fill end would run off the left side, so it
            // starts at the fill end instead.
            left = getMeasuredWidth() * mProgress;
        }
        float right = left + mProgressTextViewWidth;


        // The box runs from the top down to 24 + 21 = 45 px, which is 11 px below the track bottom
        // of 34 with the defaults.
        RectF mTextRect = new RectF(left, 0, right, mProgressHeight + mProgressTextViewheight * 2 / 3);
        canvas.drawRoundRect(mTextRect, mProgressTextViewheight / 2, mProgressTextViewheight / 2, mTextRectPaint);
        // Concatenating a float prints a decimal part, so 50 shows as 50.0%.
        String text = mProgressText + "%";
        Rect textbounds = new Rect();
        mTextPaint.getTextBounds(text, 0, text.length(), textbounds);
        // Centres the text horizontally inside the box using the measured bounds width.
        float textX = left + mProgressTextViewWidth / 2 - textbounds.width() / 2;
        Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
        // Gives the offset from the vertical middle to the baseline: half the font's top-to-bottom
        // span minus its bottom, which centres the glyphs vertically.
        float base_y = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        // The box top is 0, so half its height is the box's vertical middle in canvas coordinates.
        canvas.drawText(text, textX, mTextRect.height() / 2 + base_y, mTextPaint);

    }

    /*设置进度*/
    public void setProgress(float progress) {
        // E.g. setProgress(120) stores a fraction of 1.2, but the label shows 100.
        mProgress = progress / 100;
        mProgressText = progress;
        if (mProgressText >= 100) {
            mProgressText = 100;
        }
        invalidate();

    }
}
