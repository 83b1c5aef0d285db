/*
 * Draws a square progress ring: a full circle stroked in the inner colour, then an arc in the
 * outer colour that starts at twelve o'clock and sweeps clockwise in proportion to mProgress out
 * of 100. The progress text is centred just above the middle, and a fixed label is centred below
 * it. The constructor reads colours, sizes, the starting progress and the starting text from the
 * view's styled attributes into the four paints. setProgress redraws at once, while
 * setProgressText only stores the text for the next draw.
 */
package com.talrodor.changshaanpei.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talrodor.changshaanpei.R;

/**
 * Square circular progress view whose ring and arc share the stroke width in mCircleWidth.
 */
public class ProgressCircleView extends View {
    private Paint mInterCirclePaint = new Paint();
    private Paint mOuterCirclePaint = new Paint();
    private Paint mProgressPaint = new Paint();
    private Paint mTextPaint = new Paint();
    private int mProgress;
    private String mProgressText;
    private int mCircleWidth;

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setProgressText(String progressText) {
        mProgressText = progressText;
    }

    public ProgressCircleView(Context context) {
        this(context, null);
    }

    public ProgressCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressCircleView);
        // Attribute indices within R.styleable.ProgressCircleView
        int interCircleColor = ta.getColor(1, Color.BLACK);
        int outerCircleColor = ta.getColor(2, Color.BLACK);
        // Progress is read as a plain integer, and onDraw treats it as a percentage of a full
        // turn.
        mProgress = ta.getInteger(3, 0);
        int progressTextSize = (int) ta.getDimension(6, dip2px(context, 14));
        int progressColor = ta.getColor(5, Color.BLACK);
        mCircleWidth = (int) ta.getDimension(0, dip2px(context, 4));
        // A missing text attribute becomes an empty string, so the text measuring in onDraw never
        // gets null.
        mProgressText = ta.getString(4) != null ? ta.getString(4) : "";
        mInterCirclePaint.setColor(interCircleColor);
        mInterCirclePaint.setStrokeWidth(mCircleWidth);
        mInterCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        mInterCirclePaint.setAntiAlias(true);
        mInterCirclePaint.setStyle(Paint.Style.STROKE);
        mOuterCirclePaint.setColor(outerCircleColor);
        mOuterCirclePaint.setStrokeWidth(mCircleWidth);
        mOuterCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        mOuterCirclePaint.setStyle(Paint.Style.STROKE);
        mOuterCirclePaint.setAntiAlias(true);
        mProgressPaint.setColor(progressColor);
        mProgressPaint.setTextSize(progressTextSize);
        mProgressPaint.setAntiAlias(true);
        mTextPaint.setColor(0xff666666);
        mTextPaint.setTextSize(dip2px(context, 13));
        mTextPaint.setAntiAlias(true);
        // The TypedArray is recycled only after every attribute has been read.
        ta.recycle();
    }

    /**
     * Adds 0.5 before truncating, so the result rounds to the nearest pixel, e.g. 14dp at density
     * 2.75 gives 38.5 + 0.5 = 39.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Both sides get the smaller of the two offered sizes, which keeps the view square; onDraw
     * relies on this by using the width for both centre coordinates.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(Math.min(mWidth, mHeight), Math.min(mWidth, mHeight));
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int px = getWidth() / 2;
        int py = getWidth() / 2;
        // The stroke is centred on the path, so the radius is shrunk by half a stroke on each
        // side; a width of 200 with a stroke of 8 gives radius 96, whose outer edge touches the
        // bounds.
        int radius = (getWidth() - mCircleWidth) / 2;
        canvas.drawCircle(px, py, radius, mInterCirclePaint);

        // The arc's oval is inset by half a stroke so it lies exactly on the inner circle.
        RectF oval = new RectF(mCircleWidth / 2, mCircleWidth / 2, getWidth() - mCircleWidth / 2, getHeight() - mCircleWidth / 2);
        // -90 degrees is the top; a progress of 25 sweeps 25 * 360 / 100 = 90 degrees.
        canvas.drawArc(oval, -90f, mProgress * 360 / 100f, false, mOuterCirclePaint);

        Rect mRect = new Rect();
        mProgressPaint.getTextBounds(mProgressText, 0, mProgressText.length(), mRect);
        // Measured text width centres the string horizontally.
        float mStart = (getWidth() - mRect.width()) / 2;
        float mBaseY = 0;
        Paint.FontMetricsInt mFontMetricsInt = mProgressPaint.getFontMetricsInt();
        // Half the font's full height minus its bottom gives the distance from the vertical centre
        // down to the baseline, so the text is centred on the chosen y before the dp shift.
        mBaseY = (mFontMetricsInt.bottom - mFontMetricsInt.top) / 2 - mFontMetricsInt.bottom;
        // The progress text sits 10dp above the view's centre.
        float mProgressTextBaseY = getHeight() / 2 - dip2px(getContext(), 10) + mBaseY;
        canvas.drawText(mProgressText, mStart, mProgressTextBaseY, mProgressPaint);

        Rect mTextRect = new Rect();
        String s = "当前进度";
        // The range 0 to 4 covers the whole four-character label.
        mTextPaint.getTextBounds(s, 0, 4, mTextRect);
        float mTextPaintStart = (getWidth() - mTextRect.width()) / 2;
        Paint.FontMetricsInt mTextPaintFontMetricsInt = mTextPaint.getFontMetricsInt();
        float mTextBaseY = (mTextPaintFontMetricsInt.bottom - mTextPaintFontMetricsInt.top) / 2 - mTextPaintFontMetricsInt.bottom;
        // The label is centred 23dp below the view's centre, under the progress text.
        float mTextPaintBaseY = getHeight() / 2 + dip2px(getContext(), 23) + mTextBaseY;
        canvas.drawText(s, mTextPaintStart, mTextPaintBaseY, mTextPaint);

    }
}
