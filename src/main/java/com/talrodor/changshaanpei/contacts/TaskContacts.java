/*
 * Contract for fetching practice sets by user id: daily, weekly and monthly questions, plus the
 * mock exams for a given month. The view has one callback for each fetch. Weekly questions arrive
 * as a list while monthly ones arrive as a single info entity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.EveryDayQuestionEntity;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MonthlyQuestionInfoEntity;
import com.talrodor.changshaanpei.entity.WeeklyQuestionBean;

import java.util.List;

public interface TaskContacts {
    interface v extends BaseView {
        void onGetEveryDayQuestion(EveryDayQuestionEntity data);//每日一练
        void onGetWeeklyQuestion(List<WeeklyQuestionBean> data);//周
        void onGetMonthlyQuestion(MonthlyQuestionInfoEntity data);//月
        void onGetMonthlyExam(List<ExamInfoEntity> data);//模拟考
    }
    interface p extends BasePresenter{
        void getEveryDayQuestion(String id);
        /**
         * The flag is passed through with the weekly request; WeeklyExeciseDetailContract declares
         * the same call.
         */
        void getWeeklyQuestion(String id, boolean isPractisicing);
        void getMonthlyQuestion(String id);
        /**
         * Month and year are passed as strings, and the matching exams arrive as a list in
         * onGetMonthlyExam.
         */
        void getMonthlyExam(String id, String month, String year);
    }
}
