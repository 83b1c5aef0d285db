/*
 * Contract for bindWx, check codes and login. Presenter p binds an openID together with a phone
 * and profile fields, requests a check code for a phone and logs in by phone. View v has one
 * callback for each, and the login callback receives a UserInfoEntity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.UserInfoEntity;

public interface BindWxContract {
    interface p extends BasePresenter{
        void bindWx(String openID, String phone, String nickName, Integer gender, String headurl, String conutry);

        void getCheckCode(String Phone);
        void login(String Phone);
    }
    interface v extends BaseView{
        void onBindWx(String string);
        void onGetCheckCode(String string);
        void onLogin(UserInfoEntity userInfoEntity);
    }
}
