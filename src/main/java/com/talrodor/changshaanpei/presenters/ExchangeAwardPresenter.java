/*
 * Binds an ExchangeAwardContract view through the base presenter; postData has an empty body, so
 * calling it sends no request and leaves the view unchanged.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.ExchangeAwardContract;

public class  ExchangeAwardPresenter extends BasePresenterImpl<ExchangeAwardContract.v> implements ExchangeAwardContract.p {
    public ExchangeAwardPresenter(ExchangeAwardContract.v view) {
        super(view);
    }

    @Override
    public void postData() {

    }
}
