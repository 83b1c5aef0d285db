/*
 * Tells a HideScrollListener to hide or show a floating element as a RecyclerView scrolls.
 * Scrolling down while visible, or up while hidden, adds to distance. Once the total passes 20 px,
 * the state flips and the count resets to zero.
 */
package com.talrodor.changshaanpei.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.changshaanpei.interfc.HideScrollListener;

public class FabScrollListener extends RecyclerView.OnScrollListener{

    private HideScrollListener listener;
    private static final int THRESHOLD = 20;

    private int distance = 0;
    private boolean visible = true;

    public FabScrollListener(HideScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The threshold is checked before this event's dy is added, so the flip happens on the
        // event after the total passes 20. For example, while visible, dy 15 then 10 makes 25, and
        // the third event hides.
        if (distance > THRESHOLD && visible) {
            visible = false;
            listener.onHide();
            distance = 0;
        } else if (distance < -THRESHOLD && !visible) {
            visible = true;
            listener.onShow();
            distance = 0;
        }
        // Only movement toward the opposite state is counted; scrolling the other way neither adds
        // to distance nor resets it.
        if (visible && dy > 0 || (!visible && dy < 0)) {
            distance += dy;
        }
    }


}
