/*
 * Contract for the second settling-in step, where a company name and a picture string are posted
 * for a user. The view gets back either the resulting entity or a failure call.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.EnterpriseAuthEntity;

public interface SettledInStep2Contract {
    interface v extends BaseView {
        void onPostData(EnterpriseAuthEntity s);
        void onPostDataFailed();
    }

    interface p extends BasePresenter{
        void postData(String companyName, String pic, String userId);
    }
}
