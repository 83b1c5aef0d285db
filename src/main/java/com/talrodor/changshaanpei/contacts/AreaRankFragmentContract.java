/*
 * Ranking contract with two parallel paths: presenter p fetches area or industry rankings for a
 * page and a compID, and view v gets each as a list of AreaRankEntity through the callback of the
 * same kind.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.AreaRankEntity;

import java.util.List;

/**
 * 排行榜
 *
 */


public interface AreaRankFragmentContract {
    interface v extends BaseView{
        void onGetAreaRank(List<AreaRankEntity> list);

        void onGetIndusRank(List<AreaRankEntity> list);
    }
    interface p extends BasePresenter{
        void getAreaRank(Integer page, String compID);

        void getIndusRank(Integer page, String compID);
    }
}
