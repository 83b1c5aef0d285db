/*
 * Pairs a view that receives the password-change result as a status string with a presenter that
 * takes the old and new password to make the change.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

public interface SettingNewPswContact {
    interface v extends BaseView {
        /**
         * 修改密码状态
         * @param userState
         */
        void onModifyPassword(String userState);
    }

    interface p extends BasePresenter{
        /**
         * 修改密码
         * @param oldPsw
         * @param newPsw
         */
        void modifyPassword(String oldPsw,String newPsw);
    }
}
