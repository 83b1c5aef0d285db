/*
 * Gathers the requests behind one staff-facing screen: notices, unit employees, monthly and weekly
 * questions, tasks, safety news, banners, study progress, exams, unit switching and video play
 * logging. Ten of the twelve requests on p take a userInfoId String; getNotices and getPicBanner
 * are keyed by deptCode instead. Each request on p has a callback on v named by prefixing it with
 * on, and the two unit-changing requests report different entity types. The video log takes a
 * prebuilt OkHttp RequestBody, so building that payload is left to the caller.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ChangeDeptEmpEntity;
import com.talrodor.changshaanpei.entity.DeptEmpInfoEntity;
import com.talrodor.changshaanpei.entity.DeptNoticeEntity;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MonthlyQuestionInfoEntity;
import com.talrodor.changshaanpei.entity.SafetyNewsEntity;
import com.talrodor.changshaanpei.entity.StudyRateEntity;
import com.talrodor.changshaanpei.entity.TaskEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.entity.WeeklyQuestionBean;

import java.util.List;

import okhttp3.RequestBody;

public interface NewFullStaffContract {
    interface p extends BasePresenter{
        void getNotices(String deptCode,int info);//获取公告通知
        void getDeptEmp(String userInfoId);//单位员工
        void getMonthlyQuestion(String userInfoId);//查询每月一题
        void getTask(String userInfoId);//获取单位任务（通知 培训 活动...）
        void getWeeklyQuestion(String userInfoId, boolean getAll);//每周一课，获取单位信息信息
        void getSafetyNewsList(String userInfoId);//获取安全资讯
        void getPicBanner(String deptCode);//轮播图
        void getStudyRate(String userInfoId);//个人学习进度
        void getMonthlyExam(String model,String userInfoId,String pageCode);//获取考试
        void changeDeptEmp(String userInfoId);//切换单位
        void changeClass(int flag, String userInfoId);//加入离开单位
        void postVideoPlayLog(RequestBody requestBody);//视频记录上传接口
    }
    interface v extends BaseView{
        void onGetNotices(List<DeptNoticeEntity> data, int code);//公告通知回调
        void onGetPicBanner(List<String> data);//轮播
        void onGetDeptEmp(DeptEmpInfoEntity data);//单位员工
        void onChangeDeptEmp(ChangeDeptEmpEntity data);//切换单位
        void onChangeClass(UserInfoEntity data);//加入离开单位
        void onGetMonthlyQuestion(MonthlyQuestionInfoEntity data);//每月一题
        void onGetTask(TaskEntity data);//单位任务（通知 培训 活动...）
        void onGetSafetyNewsList(List<SafetyNewsEntity> data);//安全资讯
        void onGetWeeklyQuestion(List<WeeklyQuestionBean> data);//每周一课
        void onGetStudyRate(StudyRateEntity data);//个人学习进度
        void onGetMonthlyExam(List<ExamInfoEntity> data);//查询所有考试
        /**
         * Takes a boxed Integer, so an implementation has to allow for null before unboxing it.
         */
        void onPostVideoPlayLog(Integer code);
    }
}
