/*
 * Contract that repeats the weekly request from TaskContacts. An id and a practising flag go to
 * the presenter, and the question list comes back to the view.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.WeeklyQuestionBean;

import java.util.List;

public interface WeeklyExeciseDetailContract {
    interface v extends BaseView {
        void onGetWeeklyQuestion(List<WeeklyQuestionBean> data);
    }

    interface p extends BasePresenter{
        void getWeeklyQuestion(String id, boolean isPractisicing);
    }
}
