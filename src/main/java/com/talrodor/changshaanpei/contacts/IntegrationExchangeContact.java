/*
 * A points-exchange contract in which every presenter and view method takes no arguments, so no
 * data passes through the interface itself.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

public interface IntegrationExchangeContact {
    interface presenter extends BasePresenter {
        void getMyIntegrationInfo();
        void postMyIntegrationExchangeInfo();
    }
    interface view extends BaseView {
        void onGetMyIntegrationInfo();
        void onPostMyIntegrationExchangeInfo();
    }
}
