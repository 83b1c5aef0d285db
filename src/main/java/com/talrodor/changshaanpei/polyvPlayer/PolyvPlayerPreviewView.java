package com.talrodor.changshaanpei.polyvPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The cover over the video before its first start. The callers only ever hide it, and nothing
 * shows it, so it starts hidden.
 */
public class PolyvPlayerPreviewView extends FrameLayout {

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        setVisibility(GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
