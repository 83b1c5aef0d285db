/*
 * Binds an IntegrationExchangeContact view to BasePresenterImpl; both contract methods have empty
 * bodies, so calling them sends no request and leaves the view untouched.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.IntegrationExchangeContact;

public class IntegrationExchangePresneter extends BasePresenterImpl<IntegrationExchangeContact.view> implements IntegrationExchangeContact.presenter {
    public IntegrationExchangePresneter(IntegrationExchangeContact.view view) {
        super(view);
    }

    @Override
    public void getMyIntegrationInfo() {

    }

    @Override
    public void postMyIntegrationExchangeInfo() {

    }
}
