/*
 * Pairs a parameterless presenter request with a view callback taking a FindCourseEntity list, so
 * no user identifier passes through this contract.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.FindCourseEntity;

import java.util.List;

public interface MyCourseContact {
    interface presenter extends BasePresenter{
        void getMyCourseList();
    }
    interface view extends BaseView{
        void onGetMyCourseList(List<FindCourseEntity> data);
    }
}
