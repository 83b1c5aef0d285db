/*
 * Scan-to-login contract: postLoginPC sends a stuId and a sessionKey, and the view's onPostLoginPC
 * receives a pcId String.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

/**
 * 扫码登录接口
 * */

public interface ConfirmPCLoginContact {
    interface presenter extends BasePresenter{
        void postLoginPC(String stuId, String sessionKey);
    }
    interface view extends  BaseView{
        void onPostLoginPC(String pcId);
    }
}
