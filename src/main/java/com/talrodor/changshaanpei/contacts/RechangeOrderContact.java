/*
 * Declares three order requests but only one view callback, onGetOrderInfo with a
 * RechangeOrderEntity, so nothing in the callback signature tells which request it answers.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.RechangeOrderEntity;

public interface RechangeOrderContact {
    interface presenter extends BasePresenter{
        //普通充值
       void getOrderInfo(String deptCode,String amountStr,String channel,String userInfoId,String openId);
            //保险
        void getPublicOrderInfo(String deptCode, String amountStr, String channel, String userInfoId, String openId,String hsId,String cfcIds);
        //选择其他充值方式继续支付
        void continueBuy(String outTradeNo,String openId);
    }

    interface view extends BaseView{
        void onGetOrderInfo(RechangeOrderEntity data);
    }
}
