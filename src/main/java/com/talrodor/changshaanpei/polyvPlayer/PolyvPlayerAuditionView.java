package com.talrodor.changshaanpei.polyvPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;

/**
 * The end of an audition (PolyvQuestionVO type 1): pauses the video and says so; "关闭" only
 * closes the panel, the video stays paused.
 */
public class PolyvPlayerAuditionView extends PolyvPlayerPanelView {
    private PolyvVideoView videoView;

    public PolyvPlayerAuditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButton("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void setPolyvVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    public void show(PolyvQuestionVO questionVO) {
        if (videoView != null) {
            videoView.pause();
        }
        showPanel("试听结束", "试听部分已播放完毕");
    }
}
