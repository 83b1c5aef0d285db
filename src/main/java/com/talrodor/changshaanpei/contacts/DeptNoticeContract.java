/*
 * Notice contract: presenter p's getNotices takes mParam and an int, and view v receives a list of
 * DeptNoticeEntity in onGetNotices.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.DeptNoticeEntity;

import java.util.List;

public interface DeptNoticeContract {
    interface v extends BaseView{
        void onGetNotices(List<DeptNoticeEntity> list);
    }
    interface p extends BasePresenter{
        void getNotices(String mParam, int i);
    }
}
