/*
 * A contract for points history in which the presenter loads earned and exchanged points without
 * arguments. Both view callbacks receive lists of the same IntegrationDetailEntity type.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.IntegrationDetailEntity;

import java.util.List;

public interface IntegrationDetailContact {
    interface presenter extends BasePresenter {
        void getIntegrationDetail();
        void getExchangeIntegrationDetail();
    }
    interface view extends BaseView {
        void onGetIntegrationDetail(List<IntegrationDetailEntity> data);
        void onGetExchangeIntegrationDetail(List<IntegrationDetailEntity> data);
    }
}
