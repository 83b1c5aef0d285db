/*
 * A contract for the public home fragment with five presenter requests, each paired with a view
 * callback: a video list, the user type, a video log, a banner and an exam-activity switch. Only
 * getUserType, postVideoLog and getExamActivitySwitch take a token, and getBanner takes no
 * arguments at all.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ExamActivitySwitchEntity;
import com.talrodor.changshaanpei.entity.PortraitEntity;
import com.talrodor.changshaanpei.entity.PublicCourseEntity;

import java.util.List;

public interface HomeFragmentPublicContact {
    interface v extends BaseView{
        void onGetVideoList(List<PublicCourseEntity> list);
        void onGetUserType(PortraitEntity result);
        void onPostVideoLog(String success);
        void onGetBanner(List<String> list);
        void onGetExamActivitySwitch(ExamActivitySwitchEntity result);
    }
    interface p extends BasePresenter{
        void getVideoList(String flag);
        void getUserType(String token);
        void postVideoLog(String token,int sysEvn);
        void getBanner();
        void getExamActivitySwitch(String token);
    }
}
