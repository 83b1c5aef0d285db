/*
 * A contract for verification-code login in which the presenter requests a code, fetches user
 * info, and binds or changes a mobile number. The view receives a string, a UserInfoEntity or a
 * BindMobileEntity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.BindMobileEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;

public interface IdentifyCodeContact {
    interface presenter extends BasePresenter {
        void getVerificode(String phone, String token);
        /**
         * getUserIn and getUserInfo have no callbacks of their own, and onResult is the only view
         * method that takes a UserInfoEntity.
         */
        void getUserIn(String uLoginCode, String imeICode, String token);
        void bindMobile(String mobile, String token, String pwdCode);
        void modifyMobile(String mobile, String token, String pwdCode);
        /**
         * This request takes eight values: an int appkbn and seven strings, so the order of
         * arguments matters.
         */
        void getUserInfo(String phone, String salesNo, String userCode, int appkbn,String appid, String unionID, String openID, String phone_Gps);
    }
    interface view extends BaseView {
        void onGetVerificode(String result);
        void onResult(UserInfoEntity result);
        void onbindMobile(BindMobileEntity result);
        void onModifyMobile(String result);
    }
}
