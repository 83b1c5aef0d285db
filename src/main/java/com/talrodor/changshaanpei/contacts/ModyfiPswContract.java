/*
 * Declares a single two-String request on p, while v adds nothing beyond BaseView.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

public interface ModyfiPswContract {
    interface p extends BasePresenter{
        void modifyPsw(String loginName, String psw);//修改密码
    }
    interface v extends BaseView{
    }
}
