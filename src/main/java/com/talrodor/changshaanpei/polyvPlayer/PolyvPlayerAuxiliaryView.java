package com.talrodor.changshaanpei.polyvPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;

/**
 * Shows an advert (its link) or a teaser (its text) over the video. An advert that comes while
 * the video is paused is a pause advert: the callers close it when the video plays again. The
 * danmu is held while the panel shows and goes on when it closes over a playing video.
 */
public class PolyvPlayerAuxiliaryView extends PolyvPlayerPanelView {
    private PolyvVideoView videoView;
    private PolyvPlayerDanmuFragment danmuFragment;
    private boolean pauseAdvert;

    public PolyvPlayerAuxiliaryView(Context context, AttributeSet attrs) {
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

    public void setDanmakuFragment(PolyvPlayerDanmuFragment danmuFragment) {
        this.danmuFragment = danmuFragment;
    }

    public void show(PolyvADMatterVO adMatter) {
        pauseAdvert = videoView != null && videoView.isInPlaybackState() && !videoView.isPlaying();
        showAuxiliary("广告", adMatter == null ? null : adMatter.getAddrUrl());
    }

    /** A teaser (片尾) with its content, e.g. a link. */
    public void show(String content) {
        pauseAdvert = false;
        showAuxiliary("片尾", content);
    }

    public boolean isPauseAdvert() {
        return pauseAdvert && isShowing();
    }

    private void showAuxiliary(String title, String message) {
        if (danmuFragment != null) {
            danmuFragment.pause(false);
        }
        showPanel(title, message);
    }

    @Override
    public void hide() {
        boolean wasShowing = isShowing();
        super.hide();
        pauseAdvert = false;
        if (wasShowing && danmuFragment != null && videoView != null && videoView.isPlaying()) {
            danmuFragment.resume(false);
        }
    }
}
