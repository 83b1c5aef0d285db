/*
 * A mobile-verification contract in which the presenter requests an image code, delivered as an
 * InputStream, and an SMS code for a mobile number, token and int user type. The view receives the
 * code as a string.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

import java.io.InputStream;

public interface GetMobileVerifCodeContact {
    interface p extends  BasePresenter{
        void getVerficationImage();
        void getMobileCode(String mobile, String token, int userType);
    }
    interface v extends BaseView{
        void onGetVerficationImage(InputStream result);
        void onGetMobileCode(String verifyCode);
    }
}
