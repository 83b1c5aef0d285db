/*
 * Prize exchange contract with a postData request and an onPostData callback, neither of which
 * takes arguments.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

/**
 * 兑换奖，提交积分
 */

public interface ExchangeAwardContract {
    interface v extends BaseView{
        void onPostData();
    }
    interface p extends BasePresenter{
        void postData();
    }
}
