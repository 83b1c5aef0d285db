package com.talrodor.changshaanpei.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar out of 100, as the download and profile screens use it: they only set a
 * whole percentage with setProgress.
 */
public class BGAProgressBar extends ProgressBar {

    public BGAProgressBar(Context context) {
        this(context, null);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }

    /**
     * Values outside 0..100 are clamped, so a bad ratio never draws past either end.
     */
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(Math.max(0, Math.min(getMax(), progress)));
    }
}
