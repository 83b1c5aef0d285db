/*
 * Declares a SelectCourseEntity list request by userInfoId and a video play log post taking a
 * prebuilt OkHttp RequestBody, the same log request and Integer callback pair that
 * NewFullStaffContract declares.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.SelectCourseEntity;

import java.util.List;

import okhttp3.RequestBody;

public interface SelectCourseContact {
    interface presenter extends BasePresenter{
        void getCourses(String userInfoId);//获取视频列表
        void postVideoPlayLog(RequestBody requestBody);//视频记录上传接口
    }

    interface view extends BaseView{
        void onGetCourses(List<SelectCourseEntity> data);//获取视频列表回调
        void onPostVideoPlayLog(Integer code);//视频记录上传回调
    }
}
