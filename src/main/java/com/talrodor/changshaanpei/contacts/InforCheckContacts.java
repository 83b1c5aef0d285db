/*
 * A contract for checking personal information. The presenter validates with a token, submits
 * changes as a prebuilt RequestBody and loads check work, and the view receives a string, a
 * CheckBean or an InforCheckBean.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.CheckBean;
import com.talrodor.changshaanpei.entity.InforCheckBean;

import okhttp3.RequestBody;

public interface InforCheckContacts {


    interface p extends BasePresenter {
        void getInforValidation(String token);
        void getInforChange(RequestBody requestBody);
        void getInforCheckWork(String token);
    }

    interface v extends BaseView {

        void onInforCheck(InforCheckBean result);
        void onInforValidation(String result);
        void onInforChange(CheckBean result);

    }

}
