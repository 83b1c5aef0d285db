/*
 * Passes a SmartRefreshLayout into the presenter request alongside userInfoId, tying the presenter
 * to that view widget, and its v callback takes one ConslutMsgEntity rather than a list.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ConslutMsgEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface PublicSafetyConsultContract {
    interface p extends BasePresenter {
        void getNewsList(String userInfoId, SmartRefreshLayout refreshLayout);
    }

    interface v extends BaseView {
        void onGetNewsList(ConslutMsgEntity data);
    }
}
