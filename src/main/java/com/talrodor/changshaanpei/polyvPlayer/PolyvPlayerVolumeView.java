package com.talrodor.changshaanpei.polyvPlayer;

import android.content.Context;
import android.util.AttributeSet;

/** Shows the volume (0..100) while the right side of the video is swiped up or down. */
public class PolyvPlayerVolumeView extends PolyvPlayerTipView {

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewVolumeValue(int volume, boolean touchFinish) {
        showTip("音量 " + volume + "%", touchFinish);
    }
}
