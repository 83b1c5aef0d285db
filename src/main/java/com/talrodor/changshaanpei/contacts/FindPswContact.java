/*
 * A password-recovery contract in which the presenter asks for an image code, an SMS code and a
 * code check, each with a matching view callback. The image arrives as a raw InputStream for the
 * view to read, and the code check returns a BindMobileEntity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.BindMobileEntity;

import java.io.InputStream;

public interface FindPswContact {

    interface p extends BasePresenter {
        void getVerficationImage();
        void getVerification(String mobile, String type, int sysNo);
        void checkPwdCode(String mobile, String pwdCode);
    }

    interface v extends BaseView {
        void onGetVerficationImage(InputStream result);
        void onGetVerification(String result);
        void onCheckPwdCode(BindMobileEntity result);
    }
}
