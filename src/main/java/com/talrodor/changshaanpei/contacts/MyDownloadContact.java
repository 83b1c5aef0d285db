/*
 * Carries one request keyed by a userInfoId String and one view callback taking a
 * VideoPlayRateEntity list, each side extending the shared MVP base interfaces.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.VideoPlayRateEntity;

import java.util.List;

public interface MyDownloadContact {
    interface presenter extends BasePresenter{
        void getVideoPlayRate(String userInfoId);//获取视频学习进度
    }

    interface view extends BaseView{
        void onGetVideoPlayRate(List<VideoPlayRateEntity> data);//获取视频学习进度回调
    }
}
