/*
 * p holds one userInfoId request and extends BasePresenter, and v holds one callback taking a
 * GradeEntity list and extends BaseView.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.GradeEntity;

import java.util.List;

public interface MyGradesContacts {
    interface p extends BasePresenter{
        void getMyGrades(String userInfoId);//获取我的成绩
    }

    interface v extends BaseView{
        void onMyGrades(List<GradeEntity> data);
    }
}
