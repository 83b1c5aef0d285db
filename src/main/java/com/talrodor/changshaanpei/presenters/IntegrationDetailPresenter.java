/*
 * Builds integration-detail lists in memory and hands them straight to the view, with no request
 * or scheduler involved, so the callbacks run synchronously on the caller's thread before the
 * method returns.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.IntegrationDetailContact;
import com.talrodor.changshaanpei.entity.IntegrationDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class IntegrationDetailPresenter extends BasePresenterImpl<IntegrationDetailContact.view> implements IntegrationDetailContact.presenter {
    public IntegrationDetailPresenter(IntegrationDetailContact.view view) {
        super(view);
    }

    @Override
    public void getIntegrationDetail() {
        // Each call creates a fresh list of 20 entries with indexes 0 to 19, and each field is the
        // index prefixed to a fixed text; for i = 3, count becomes "3 +20".
        List<IntegrationDetailEntity> mIntegrationDetailEntities = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            IntegrationDetailEntity mIntegrationDetailEntity = new IntegrationDetailEntity();
            mIntegrationDetailEntity.title = i + " 每日一题";
            mIntegrationDetailEntity.time = i + " 2018/04/05 09:20";
            mIntegrationDetailEntity.count = i + " +20";
            mIntegrationDetailEntities.add(mIntegrationDetailEntity);
        }
        getView().onGetIntegrationDetail(mIntegrationDetailEntities);
    }

    @Override
    public void getExchangeIntegrationDetail() {
        // Exchange details are built with the same loop and the same field values; only the view
        // callback that receives them differs.
        List<IntegrationDetailEntity> mIntegrationDetailEntities = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            IntegrationDetailEntity mIntegrationDetailEntity = new IntegrationDetailEntity();
            mIntegrationDetailEntity.title = i + " 每日一题";
            mIntegrationDetailEntity.time = i + " 2018/04/05 09:20";
            mIntegrationDetailEntity.count = i + " +20";
            mIntegrationDetailEntities.add(mIntegrationDetailEntity);
        }
        getView().onGetExchangeIntegrationDetail(mIntegrationDetailEntities);
    }
}
