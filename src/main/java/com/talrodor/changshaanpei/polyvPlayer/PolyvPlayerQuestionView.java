package com.talrodor.changshaanpei.polyvPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;

/**
 * An in-video question (PolyvQuestionVO type 0): pauses the video and shows the panel; "继续播放"
 * closes it and plays on. The SDK's answer tips are shown in the same panel.
 */
public class PolyvPlayerQuestionView extends PolyvPlayerPanelView {
    private PolyvVideoView videoView;

    public PolyvPlayerQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButton("继续播放", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (videoView != null) {
                    videoView.start();
                }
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
        showPanel("视频问答", "请回答问题后继续观看");
    }

    public void showAnswerTips(String tips) {
        showPanel("答题提示", tips);
    }
}
