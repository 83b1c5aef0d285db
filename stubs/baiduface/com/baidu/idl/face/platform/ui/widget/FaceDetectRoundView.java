/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the detect frame: a circle (centre at 45 % of the height, radius a third of the width) over
 * the preview, optionally with the outside shaded, and two tip lines above it. The tips are
 * TextViews so they show up like any text on the page. */
package com.baidu.idl.face.platform.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FaceDetectRoundView extends FrameLayout {
    private final TextView tipTop;
    private final TextView tipSecond;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isActiveLive = true;
    private boolean isShowShade = true;
    private float centerX;
    private float centerY;
    private float round;

    public FaceDetectRoundView(Context context) {
        super(context);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(Color.rgb(0x2E, 0x7C, 0xF6));
        shadePaint.setColor(Color.argb(0x99, 0xFF, 0xFF, 0xFF));
        LinearLayout tips = new LinearLayout(context);
        tips.setOrientation(LinearLayout.VERTICAL);
        tips.setGravity(Gravity.CENTER_HORIZONTAL);
        tips.setPadding(0, (int) (56 * density), 0, 0);
        tipTop = new TextView(context);
        tipTop.setTextSize(20);
        tipTop.setTextColor(Color.BLACK);
        tipSecond = new TextView(context);
        tipSecond.setTextColor(Color.DKGRAY);
        tips.addView(tipTop);
        tips.addView(tipSecond);
        addView(tips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /**
     * The part of the preview picture (previewHeight wide, previewWidth high, as the portrait
     * preview is turned) that the circle covers: a centred square of 80 % of the picture width.
     */
    public static Rect getPreviewDetectRect(int displayWidth, int previewHeight, int previewWidth) {
        int size = (int) (previewHeight * 0.8f);
        int left = (previewHeight - size) / 2;
        int top = (previewWidth - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        centerY = h * 0.45f;
        round = w / 3f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (round <= 0) {
            return;
        }
        if (isShowShade) {
            Path shade = new Path();
            shade.setFillType(Path.FillType.EVEN_ODD);
            shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            shade.addCircle(centerX, centerY, round, Path.Direction.CW);
            canvas.drawPath(shade, shadePaint);
        }
        ringPaint.setAlpha(isActiveLive ? 0xFF : 0xCC);
        canvas.drawCircle(centerX, centerY, round, ringPaint);
    }

    public float getCircleCenterY() {
        return centerY;
    }

    /** The circle radius in pixels; 0 until the view has been laid out. */
    public float getRound() {
        return round;
    }

    public void setIsActiveLive(boolean isActiveLive) {
        this.isActiveLive = isActiveLive;
        invalidate();
    }

    public void setIsShowShade(boolean isShowShade) {
        this.isShowShade = isShowShade;
        invalidate();
    }

    public void setTipTopText(String text) {
        tipTop.setText(text);
    }

    public void setTipSecondText(String text) {
        tipSecond.setText(text);
        tipSecond.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }
}
