package com.talrodor.changshaanpei.polyvPlayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The danmu (comment) layer over the video: a transparent overlay that follows the player's
 * start / pause / resume / seek. A pause by the user (pause()) is only undone by the user
 * (resume()), not by the end of buffering (resume(false)); a seek clears the shown comments. The
 * video SDK stand-in supplies no comments, so the layer stays empty and a pause has nothing to
 * hold.
 */
public class PolyvPlayerDanmuFragment extends Fragment {
    private FrameLayout danmuLayout;
    private boolean started;
    private boolean pausedByUser;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        danmuLayout = new FrameLayout(inflater.getContext());
        danmuLayout.setVisibility(started ? View.VISIBLE : View.GONE);
        return danmuLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        danmuLayout = null;
    }

    /** The video's first play: the layer shows and runs. */
    public void start() {
        started = true;
        pausedByUser = false;
        if (danmuLayout != null) {
            danmuLayout.setVisibility(View.VISIBLE);
        }
    }

    public void pause() {
        pause(true);
    }

    /** fromUser false is a pause for buffering or an overlay. */
    public void pause(boolean fromUser) {
        if (fromUser) {
            pausedByUser = true;
        }
    }

    public void resume() {
        resume(true);
    }

    public void resume(boolean fromUser) {
        if (!fromUser && pausedByUser) {
            return;
        }
        pausedByUser = false;
    }

    /** The shown comments belong to the old position. */
    public void seekTo() {
        if (danmuLayout != null) {
            danmuLayout.removeAllViews();
        }
    }
}
