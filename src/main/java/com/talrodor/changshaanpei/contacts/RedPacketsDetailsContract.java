/*
 * Uses the generic name getData for a single userInfoId request, paired with a v callback taking a
 * RedPacketsDetailEntity list.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.RedPacketsDetailEntity;

import java.util.List;

public interface RedPacketsDetailsContract {
    interface p extends BasePresenter {
        void getData(String userInfoId);
    }
    interface v extends BaseView {
        void onGetData(List<RedPacketsDetailEntity> data);
    }
}
