/*
 * Draws centred white text on a rounded, half-transparent box that subclasses fill through
 * showTip. One shared Runnable does the delayed hiding. Every showTip first cancels any pending
 * hide, so only a value marked as ending the swipe schedules one.
 */
package com.talrodor.changshaanpei.polyvPlayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A centred text tip over the video for a swipe gesture (light, volume, progress). Hidden until a
 * value comes; the value that ends the swipe stays shown for HIDE_DELAY_MS.
 */
public abstract class PolyvPlayerTipView extends FrameLayout {
    /**
     * In milliseconds, for postDelayed.
     */
    private static final long HIDE_DELAY_MS = 500;

    private final TextView tipText;
    /**
     * A single instance, because removeCallbacks only cancels the exact Runnable object that was
     * posted.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public PolyvPlayerTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tipText = new TextView(context);
        tipText.setTextColor(Color.WHITE);
        tipText.setTextSize(16);
        tipText.setGravity(Gravity.CENTER);
        // 12 dp sideways and 6 dp vertically, in pixels; e.g. density 3.0 gives 36 px and 18 px.
        int padding = (int) (12 * density);
        tipText.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(6 * density);
        tipText.setBackground(background);
        addView(tipText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    protected void showTip(String text, boolean touchFinish) {
        // Without this, a hide still pending from the last swipe's end would close the tip partway
        // through a new swipe.
        removeCallbacks(hideRunnable);
        tipText.setText(text);
        setVisibility(VISIBLE);
        if (touchFinish) {
            postDelayed(hideRunnable, HIDE_DELAY_MS);
        }
    }

    public void hide() {
        // Cancelling here keeps a later pending hide from firing on a tip that was already hidden
        // and may have been shown again.
        removeCallbacks(hideRunnable);
        setVisibility(GONE);
    }
}
