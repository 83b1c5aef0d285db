/*
 * Declares a login request taking loginName and psw and a check request keyed only by loginName,
 * with v callbacks receiving a UserInfoEntity or a String.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.UserInfoEntity;

public interface PasswordLoginContact {
    interface p extends BasePresenter {
        void login(String loginName, String psw);
        void getIsCheckInfor(String loginName);//验证信息
    }
    interface v extends BaseView {
        void onLogin(UserInfoEntity data);
        void onIsCheckInfor(String data);//验证信息回调
    }
}
