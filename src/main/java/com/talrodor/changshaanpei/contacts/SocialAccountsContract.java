package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

public interface SocialAccountsContract {
    interface v extends BaseView {
        /**
         * 解绑微信的结果
         * @param userInfo
         */
        void onUnbindWx(String userInfo);
    }

    interface p extends BasePresenter{
        /**
         * 解绑微信
         * @param name
         * @param table
         * @param unionId
         * @param wid
         * @param openId
         * @param id
         */
        void unBindWx(String name, String table, String unionId, Integer wid, String openId, String id);
    }
}
