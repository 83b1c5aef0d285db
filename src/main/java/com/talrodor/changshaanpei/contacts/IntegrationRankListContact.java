/*
 * A points-ranking contract in which the presenter loads a weekly and a total ranking without
 * arguments. Both callbacks receive lists of IntegrationRankEntity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.IntegrationRankEntity;

import java.util.List;

public interface IntegrationRankListContact {
    interface presenter extends BasePresenter {
        void getIntegrationWeekRank();
        void getExchangeIntegrationTotalRank();
    }
    interface view extends BaseView {
        void onGetIntegrationWeekRank(List<IntegrationRankEntity> list);
        void onGetExchangeIntegrationTotalRank(List<IntegrationRankEntity> data);
    }
}
