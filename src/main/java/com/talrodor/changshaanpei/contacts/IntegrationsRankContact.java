/*
 * Both the presenter and the view declare one argument-free method, and both are named
 * onGetIntegrationsRank.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

public interface IntegrationsRankContact {
    interface presenter extends BasePresenter {
        void onGetIntegrationsRank();
    }
    interface view extends BaseView {
        void onGetIntegrationsRank();
    }
}
