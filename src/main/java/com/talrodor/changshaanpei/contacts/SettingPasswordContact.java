package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

/**
 * Two password flows share one view, each with its own callback: bindPsw and setPassword.
 */
public interface SettingPasswordContact {
    interface v extends BaseView {
        /**
         * 绑定密码状态
         * @param userState
         */
        void onBindPsw(String userState);
        /**
         * 登入成功之后去设置账号的密码
         * @param userState
         */
        void onSettingPassworld(String userState);
    }

    interface p extends BasePresenter{
        /**
         * 绑定密码
         * @param passWorld
         * @param rePassWorld
         */
        void bindPsw(String passWorld, String rePassWorld, String phone);
        /**
         * 更新账户密码
         * @param passWorld
         * @param userId
         */
        void setPassword(String userId, String passWorld);
    }
}
