/*
 * A login contract in which the presenter requests an identity code by login code and posts an
 * experience login. That login takes a phone number, an int device type, open and union ids, and
 * two code strings. The view receives a string or a UserInfoEntity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.UserInfoEntity;

public interface LoginContact {
    interface presenter extends BasePresenter {
        void getIdentifyCode(String uLoginCode);
        void postExperienceLogin(String phone, int deviceType, String openID, String unionID, String pwdCode, String sessionCode);
    }
    interface view extends BaseView {
        void onGetIdentityCode(String result);
        void onPostExperienceLogin(UserInfoEntity result);
    }
}
