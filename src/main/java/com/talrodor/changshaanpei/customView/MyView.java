package com.talrodor.changshaanpei.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Score dial: a 300-degree arc whose coloured part is set with change(degrees), with the score
 * and its unit in the middle and a level line under it. The callers pass three degrees per point,
 * so a score of 100 fills the arc.
 */
public class MyView extends FrameLayout {
    private static final float START_ANGLE = 120f;
    private static final float MAX_SWEEP = 300f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final TextView scoreTv;
    private final TextView levelTv;
    private String score = "";
    private String needshowType = "";
    private float sweep;

    public MyView(Context context) {
        this(context, null);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#E6E6E6"));
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.parseColor("#2F7CF6"));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        scoreTv = new TextView(context);
        scoreTv.setTextColor(Color.parseColor("#333333"));
        levelTv = new TextView(context);
        levelTv.setTextColor(Color.parseColor("#666666"));
        texts.addView(scoreTv);
        texts.addView(levelTv);
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Unit drawn after the score, e.g. "分" or "道"; may be empty. */
    public void setNeedshowType(String needshowType) {
        this.needshowType = needshowType == null ? "" : needshowType;
        scoreTv.setText(score + this.needshowType);
    }

    public void setTextPaintSize(int size) {
        scoreTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setScore(String score) {
        this.score = score == null ? "" : score;
        scoreTv.setText(this.score + needshowType);
    }

    /** The line under the score, e.g. "合格" or "合格率". */
    public void setSesameLevel(String level) {
        levelTv.setText(level);
    }

    /** Colours degrees of the arc, clamped to 0..300. */
    public void change(float degrees) {
        sweep = Math.max(0f, Math.min(MAX_SWEEP, degrees));
        invalidate();
    }

    public float getSweep() {
        return sweep;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        arcRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(arcRect, START_ANGLE, MAX_SWEEP, false, trackPaint);
        if (sweep > 0) {
            canvas.drawArc(arcRect, START_ANGLE, sweep, false, progressPaint);
        }
    }
}
