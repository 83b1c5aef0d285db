package com.talrodor.changshaanpei.interfc;

import com.talrodor.changshaanpei.dao.VideoDownloadEntity;

/**
 * A tap on a row of a download list.
 */
public interface RvItemCallBack {
    void rvItemClickListener(VideoDownloadEntity bean, int position);
}
