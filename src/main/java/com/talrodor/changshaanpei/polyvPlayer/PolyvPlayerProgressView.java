package com.talrodor.changshaanpei.polyvPlayer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows the target position of a horizontal swipe, e.g. "快进 01:30 / 10:00". Positions are in
 * milliseconds; a negative one (the callers' "at the start" mark) shows as 00:00.
 */
public class PolyvPlayerProgressView extends PolyvPlayerTipView {

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewProgressValue(int position, int duration, boolean touchFinish, boolean isForward) {
        String text = (isForward ? "快进 " : "快退 ") + PolyvPlayerMediaController.formatTime(Math.max(0, position))
                + " / " + PolyvPlayerMediaController.formatTime(duration);
        showTip(text, touchFinish);
    }
}
