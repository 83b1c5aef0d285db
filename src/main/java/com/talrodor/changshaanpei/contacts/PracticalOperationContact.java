/*
 * Repeats the getVideoList(userInfoId) request found in the home contract, with a single v
 * callback taking a PublicCourseEntity list.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.PublicCourseEntity;

import java.util.List;

public interface PracticalOperationContact {
    interface p extends BasePresenter {
        void getVideoList(String userInfoId);//获取视频列表
    }
    interface v extends BaseView {
        void onGetVideoList(List<PublicCourseEntity> data);
    }
}
