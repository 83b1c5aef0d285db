package com.talrodor.changshaanpei.polyvPlayer;

import android.content.Context;
import android.util.AttributeSet;

/** Shows the brightness (0..100) while the left side of the video is swiped up or down. */
public class PolyvPlayerLightView extends PolyvPlayerTipView {

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewLightValue(int brightness, boolean touchFinish) {
        showTip("亮度 " + brightness + "%", touchFinish);
    }
}
