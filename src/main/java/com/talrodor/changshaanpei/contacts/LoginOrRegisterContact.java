/*
 * A contract for login or registration covering oneLogin, bindWx, image and SMS codes, login from
 * a JSON string, and experience login. The view's callbacks deliver an InputStream image, a uGuid
 * string, a UserInfoEntity or a BindWxEntity.
 */
package com.talrodor.changshaanpei.contacts;

import android.content.Context;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.BindWxEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;

import java.io.InputStream;

public interface LoginOrRegisterContact {
    interface p extends BasePresenter{
        /**
         * oneLogin is the only method here that takes an Android Context, and v declares no
         * callback named for it.
         */
        void oneLogin(Context context);
        void bindWx(String bindWXCode, String token);
        void getVerficationImage(String typeInfo);
        void login(String json);
        /**
         * The SMS request passes a uGuid, and onGetSMSVerificationCode hands a uGuid string back
         * to the view.
         */
        void getSMSVerificationCode(String mobile, String uGuid, String typeInfo, int sysNo);
        void postExperienceLogin(String phone, int deviceType, String openID, String unionID, String pwdCode, String sessionCode);
    }
    interface v extends BaseView{
        void onGetVerficationImage(InputStream result);
        void onGetSMSVerificationCode(String uGuid);
        void onLogin(UserInfoEntity data);
        void onPostExperienceLogin(UserInfoEntity data);
        void onBindWx(BindWxEntity data);

    }
    /**
     * LoginOrRegisterView and LoginOrRegisterPresenter add nothing to v and p and only give
     * implementers longer type names.
     */
    interface LoginOrRegisterView extends v {}
    interface LoginOrRegisterPresenter extends p {}
}
