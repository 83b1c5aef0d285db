/*
 * A contract for the home fragment with eight presenter requests and eight view callbacks. They
 * cover banners, class switching, course lists, card binding, daily study, a home refresh and two
 * logging posts. Every request except the two logging posts takes the token among plain values;
 * those two take a prebuilt OkHttp RequestBody from the caller.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.DailyStudyEntity;
import com.talrodor.changshaanpei.entity.RefreshHomeData;
import com.talrodor.changshaanpei.entity.SelectCourseEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;

import java.util.List;

import okhttp3.RequestBody;

public interface HomeFragmentContact {
    interface view extends BaseView{
        void onGetPicBanner(List<String> list);
        void onChangeClass(UserInfoEntity data);
        void onGetCourses(List<SelectCourseEntity> data);
        /**
         * Card binding signals success with no argument, so no result data reaches the view
         * through this callback.
         */
        void onBindCardSuccess();
        void onPostDailyStudyEntity(DailyStudyEntity data);
        void onRefreshHomeData(RefreshHomeData data);
        /**
         * Both logging callbacks receive a boxed Integer rather than a string.
         */
        void onPostVideoPlayLog(Integer data);
        void onPostAnswerLog(Integer data);
    }
    interface presenter extends BasePresenter{
        void getPicBanner(String token, String appKbn);
        void changeClass(int headerId,String token);
        void getCourses(String token);
        void postBindCardInfo(String isexitcard,String token, String cardNo);
        void getDailyStudyEntity(String token);
        void getHomeData(String token);
        void postVideoPlayLog(RequestBody json);
        void postAnswerLog(RequestBody json);
    }
}
