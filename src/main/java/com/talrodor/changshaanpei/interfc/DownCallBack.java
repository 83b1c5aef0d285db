package com.talrodor.changshaanpei.interfc;

/**
 * Download progress of one video, keyed by its vid.
 */
public interface DownCallBack {
    void update(String vid, int progress);
}
