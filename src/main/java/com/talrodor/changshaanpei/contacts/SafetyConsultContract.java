/*
 * Like PublicSafetyConsultContract, hands a SmartRefreshLayout to the presenter, here with a
 * newsClasscode instead of a userInfoId, and its v callback takes a SafetyNewsEntity list.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.SafetyNewsEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface SafetyConsultContract {
    interface p extends BasePresenter {
        void getNewsList(String newsClasscode, SmartRefreshLayout refreshLayout);
    }

    interface v extends BaseView {
        void onGetNewsList(List<SafetyNewsEntity> data);
    }
}
