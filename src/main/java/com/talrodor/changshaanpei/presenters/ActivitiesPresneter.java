/*
 * Presenter for the activities contract that adds nothing beyond passing its view to the base
 * class.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.ActivitiesContact;

public class ActivitiesPresneter extends BasePresenterImpl<ActivitiesContact.v> implements ActivitiesContact.p {
    public ActivitiesPresneter(ActivitiesContact.v view) {
        super(view);
    }
}
