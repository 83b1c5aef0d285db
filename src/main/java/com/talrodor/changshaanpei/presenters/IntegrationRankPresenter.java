/*
 * Produces the weekly and all-time point ranking lists for an IntegrationRankListContact view
 * without any network call: each method builds its list in memory and hands it straight to the
 * matching view callback, synchronously on the caller's thread.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.IntegrationRankListContact;
import com.talrodor.changshaanpei.entity.IntegrationRankEntity;

import java.util.ArrayList;
import java.util.List;

public class IntegrationRankPresenter extends BasePresenterImpl<IntegrationRankListContact.view> implements IntegrationRankListContact.presenter{
    /**
     * 构造方法,添加View
     *
     * @param view
     */
    public IntegrationRankPresenter(IntegrationRankListContact.view view) {
        super(view);
    }

    /**
     * 获取本周积分排名
     */
    @Override
    public void getIntegrationWeekRank() {
        // The loop runs for i = 1..19, so the list holds 19 entries; rank is the number plus a
        // trailing space, e.g. "1 ", and every entry gets score "1000".
        List<IntegrationRankEntity> rankEntities=new ArrayList<>();
        for(int i=1;i<20;i++){
            IntegrationRankEntity entity=new IntegrationRankEntity();
            entity.rank=i+" ";
            entity.phone="13000000000";
            entity.local="北京";
            entity.score="1000";
            rankEntities.add(entity);
        }

        getView().onGetIntegrationWeekRank(rankEntities);
    }
    /**
     * 获取积分总排行榜
     */
    @Override
    public void getExchangeIntegrationTotalRank() {
        // Built the same way as the weekly list, with 19 entries; only the score differs, "100"
        // here.
        List<IntegrationRankEntity> rankEntities=new ArrayList<>();
        for(int i=1;i<20;i++){
            IntegrationRankEntity entity=new IntegrationRankEntity();
            entity.rank=i+" ";
            entity.phone="13000000000";
            entity.local="北京";
            entity.score="100";
            rankEntities.add(entity);
        }

        getView().onGetExchangeIntegrationTotalRank(rankEntities);
    }
}
