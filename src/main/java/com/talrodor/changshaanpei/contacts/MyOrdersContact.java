/*
 * Declares an order request keyed by a single userInfoId String and a view callback receiving a
 * MyOrdersEntity list, on top of BasePresenter and BaseView.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.MyOrdersEntity;

import java.util.List;

public interface MyOrdersContact {
    interface presenter extends BasePresenter{
        void getOrders(String userInfoId);
    }

    interface view extends BaseView{
        void onGetOrders(List<MyOrdersEntity> data);
    }
}
