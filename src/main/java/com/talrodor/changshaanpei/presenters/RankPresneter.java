/*
 * Binds the rank view to the base presenter; it adds no requests or state of its own.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.RankContact;

public class RankPresneter extends BasePresenterImpl<RankContact.v> implements RankContact.p {


    public RankPresneter(RankContact.v view) {
        super(view);
    }
}
