/*
 * Pairs a view of result callbacks with a presenter of requests. The requests load courses, exam
 * and authentication info, banners and study time, and they submit certification, card binding,
 * class changes and activity logs. Most requests take a user id or code string. The two log posts
 * instead take a prebuilt OkHttp body, and their results come back as an Integer. Callback names
 * do not always mirror request names: getDailyStudyEntity answers in onPostDailyStudyEntity, and
 * getNotarize answers in onGetNotarize with a plain string.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.AuthenticationEntity;
import com.talrodor.changshaanpei.entity.DailyStudyEntity;
import com.talrodor.changshaanpei.entity.OnlineExamInfoEntity;
import com.talrodor.changshaanpei.entity.OrderSubsEntity;
import com.talrodor.changshaanpei.entity.RefreshHomeData;
import com.talrodor.changshaanpei.entity.SelectCourseEntity;
import com.talrodor.changshaanpei.entity.TrainClassCodeEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;

import java.util.List;

import okhttp3.RequestBody;

public interface ThreePostsContract {
    interface v extends BaseView {
        void onGetCourses(List<SelectCourseEntity> data);//课程
        void onGetOnlineExamInfo(OnlineExamInfoEntity data);//在线考试
        void onGetAuthentication(AuthenticationEntity data);//认证
        void onGetBanner(List<String> data);//banner
        void onPostDailyStudyEntity(DailyStudyEntity entity);//累计学习时间
        void onGetNotarize(String data);//认证提交数据

        void onBindCardSuccess();//绑定银行卡成功
        void onChangeClass(UserInfoEntity userInfo);
        void getTrainClassCodeSuccess(List<TrainClassCodeEntity> data);
        void onRefreshHomeData(RefreshHomeData data);//刷新主页login

        void onPostVideoPlayLog(Integer data);
        void onPostAnswerLog(Integer data);
        void onFindQuestionsAll(OrderSubsEntity data);
    }

    interface p extends BasePresenter{
        void getCourses(String id);
        void getOnlineExamInfo(String id);
        void getAuthentication(String id);
        void getPicBanner(String code);
        void getDailyStudyEntity(String id);
        void getNotarize(String unitCode,String unitName,String userId,String videoStudyTime);//提交认证

        /**
         * The three strings are passed through as named; success is reported by onBindCardSuccess,
         * which carries no data.
         */
        void postBindCardInfo(String prefix,String parentId,String sun);//绑定银行卡
        /**
         * Unlike the other ids here, the class code is an int; the updated user info arrives in
         * onChangeClass.
         */
        void changeClass(int classCode,String id);
        /**
         * TypeOfWorkContract declares the same success callback, which returns the same entity
         * list.
         */
        void getTrainClassCode(String operation_way);
        void getHomeData(String id);

        void postVideoPlayLog(RequestBody body);
        void postAnswerLog(RequestBody body);
        void findQuestionsAll(String uid, String coures);
    }
}
