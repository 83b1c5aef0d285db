/*
 * A single-request contract in which the presenter fetches teachers with a login token and the
 * view receives them as a list of TeacherBean objects.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.TeacherBean;

import java.util.List;

public interface HevaluateContract {

    interface p extends BasePresenter{

        void  getTeacher(String token);
    }

    interface v extends BaseView{
        void onTeacherResult(List<TeacherBean> listsss);


    }

}
