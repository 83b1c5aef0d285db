package com.talrodor.changshaanpei.interfc;

/**
 * Told when a scrolled list wants a floating view hidden or shown again.
 */
public interface HideScrollListener {
    void onHide();

    void onShow();
}
