/*
 * Pairs an empty presenter contract with an empty view contract; both only inherit BasePresenter
 * and BaseView.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

public interface AdvertisementContact {
    interface presenter extends BasePresenter{

    }
    interface view extends BaseView{

    }
}
