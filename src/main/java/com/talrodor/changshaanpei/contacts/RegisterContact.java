/*
 * Declares one request taking a phoneNumber and a type String, and one v callback receiving a
 * String.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

public interface RegisterContact {
    interface p extends BasePresenter {
        void getVerificode(String phoneNumber, String type);
    }
    interface v extends BaseView {
        void onGetVerificode(String data);
    }
}
