/*
 * Presenter for the advertisement contract that only forwards its view to the base class and
 * defines no requests of its own.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.AdvertisementContact;

public class AdvertisementPresenter extends BasePresenterImpl<AdvertisementContact.view> implements AdvertisementContact.presenter {

    public AdvertisementPresenter(AdvertisementContact.view view) {
        super(view);
    }
}
