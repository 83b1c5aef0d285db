/*
 * Contract for fetching a video list by id. The presenter's getVideoList result reaches the view
 * as a list of entries through onGetVideoList.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.VideoListEn;

import java.util.List;

public interface VideoConmmendContacts {
    interface v extends BaseView {
        void onGetVideoList(List<VideoListEn> data);
    }
    interface p extends BasePresenter{
        void getVideoList(String id);
    }
}
