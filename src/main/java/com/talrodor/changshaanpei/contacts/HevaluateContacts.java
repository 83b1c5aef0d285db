/*
 * A single-request contract in which the presenter checks an evaluation status by phone number and
 * the view receives the result as a HevalueBean.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.HevalueBean;

public interface HevaluateContacts {

    interface p extends BasePresenter{
        void getIsEvaluate(String phone);
    }

    interface v extends BaseView{
        void onIsEvaluate(HevalueBean bean);
    }

}
