/*
 * A contract for the full-staff screen that pairs eleven presenter requests with eleven view
 * callbacks of matching names. Most requests take only the login token, but getWeeklyQuestion,
 * getNotices and getMonthlyExam take selector or paging values instead of it or beside it. Results
 * arrive as typed entities, lists of entities, or a list of strings for the banner.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ChangeDeptEmpEntity;
import com.talrodor.changshaanpei.entity.DeptEmpInfoEntity;
import com.talrodor.changshaanpei.entity.DeptNoticeEntity;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MonthlyQuestionInfoEntity;
import com.talrodor.changshaanpei.entity.StudyRateEntity;
import com.talrodor.changshaanpei.entity.TaskEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.entity.WeeklyQuestionBean;

import java.util.List;

public interface FullStaffContact {

    interface p extends BasePresenter {
        void getPresentation(String token);
        /**
         * headerId is an int here but getWeeklyQuestion takes it as a String, so callers must
         * convert between the two forms.
         */
        void changeClass(int headerId,String token);
        void getMonthlyQuestion(String token);
        /**
         * This request takes no token, unlike most requests here. Its boolean flag travels with
         * headerId.
         */
        void getWeeklyQuestion(String headerId, boolean weekly);
        void getTask(String token);
        /**
         * Notices are paged by a lastSeconds string and an int size. getMonthlyExam instead pages
         * by pageIndex and pageSize, both passed as strings.
         */
        void getNotices(String lastSeconds, int size);
        void getDeptEmp(String token);
        void changeDeptEmp(String token);
        void getMonthlyExam(String token, String pageIndex, String pageSize);
        void getStudyRate(String token);
        void getPicBanner(String token);
    }

    interface v extends BaseView {
        void onGetPresentation(String data);
        /**
         * This callback receives the same UserInfoEntity type as onChangeClass in
         * HomeFragmentContact.
         */
        void onChangeClass(UserInfoEntity data);
        void onGetMonthlyQuestion(MonthlyQuestionInfoEntity data);
        void onGetWeeklyQuestion(List<WeeklyQuestionBean> list);
        void onGetTask(TaskEntity data);
        void onGetNotices(List<DeptNoticeEntity> list);
        void onGetDeptEmp(DeptEmpInfoEntity data);
        void onChangeDeptEmp(ChangeDeptEmpEntity data);
        void onGetMonthlyExam(List<ExamInfoEntity> list);
        void onGetStudyRate(StudyRateEntity data);
        void onGetPicBanner(List<String> list);
    }
}
