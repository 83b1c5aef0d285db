/*
 * Binds an IntegrationsRankContact view to a presenter by passing it to BasePresenterImpl, whose
 * getView() the other presenters here use to reach their view.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.IntegrationsRankContact;

public class IntegrationsRankPresenter extends BasePresenterImpl<IntegrationsRankContact.view> implements IntegrationsRankContact.presenter{
    /**
     * 构造方法,添加View
     *
     * @param view
     */
    public IntegrationsRankPresenter(IntegrationsRankContact.view view) {
        super(view);
    }

    @Override
    public void onGetIntegrationsRank() {

    }
}
